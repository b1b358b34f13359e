/*
 * Attaches a Layout to a Spannable as a span that covers the whole text and reads it back later.
 * The layout is held only weakly, so the span does not stop it from being garbage collected.
 */
package app;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;

import java.lang.ref.WeakReference;

public class LayoutSpan {
    private final WeakReference<Layout> layoutRef;

    public static Layout getLayout(Spanned spanned) {
        LayoutSpan[] layoutSpanArr = spanned.getSpans(0, spanned.length(), LayoutSpan.class);
        // Returns null when no span is attached or the layout has already been collected; only the
        // first span found is used.
        if (layoutSpanArr != null && layoutSpanArr.length > 0) {
            return layoutSpanArr[0].layoutRef.get();
        }
        return null;
    }

    public static void setLayout(Spannable spannable, Layout layout) {
        // Existing LayoutSpans are removed first, so after this call the text carries exactly one.
        LayoutSpan[] layoutSpanArr = spannable.getSpans(0, spannable.length(), LayoutSpan.class);
        if (layoutSpanArr != null) {
            for (LayoutSpan layoutSpan : layoutSpanArr) {
                spannable.removeSpan(layoutSpan);
            }
        }
        // 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either end still falls
        // inside the span.
        spannable.setSpan(new LayoutSpan(layout), 0, spannable.length(), 18);
    }

    private LayoutSpan(Layout layout) {
        this.layoutRef = new WeakReference<>(layout);
    }
}
