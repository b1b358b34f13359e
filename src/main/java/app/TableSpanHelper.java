package app;
import io.noties.markwon.ext.tables.TableRowSpan;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

abstract class TableSpanHelper {

    static Object[] getTableSpans(TextView textView) {
        CharSequence text = textView.getText();
        // Returns null for empty or unstyled text, so callers must check for null as well as
        // empty.
        if (TextUtils.isEmpty(text) || !(text instanceof Spanned)) {
            return null;
        }
        return ((Spanned) text).getSpans(0, text.length(), TableRowSpan.class);
    }

    static void clearTableSpans(TextView textView) {
        Object[] tableSpans = getTableSpans(textView);
        if (tableSpans == null || tableSpans.length <= 0) {
            return;
        }
        // Clearing the invalidator stops spans from scheduling refreshes on this view.
        for (Object obj : tableSpans) {
            ((TableRowSpan) obj).invalidator(null);
        }
    }
}
