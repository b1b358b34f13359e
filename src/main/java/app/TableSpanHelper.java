package app;

import android.text.Spanned;
import android.widget.TextView;
import io.noties.markwon.ext.tables.TableRowSpan;

/** Drops the redraw hooks of the table rows a text view shows. */
final class TableSpanHelper {
    private TableSpanHelper() {
    }

    static void clearTableSpans(TextView view) {
        CharSequence text = view.getText();
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (TableRowSpan span : spanned.getSpans(0, spanned.length(), TableRowSpan.class)) {
                span.invalidator(null);
            }
        }
    }
}
