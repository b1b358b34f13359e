/*
 * Links a Spannable back to the TextView showing it through a span that holds only a weak
 * reference, so the text does not keep the view alive. attachTo replaces any earlier spans of this
 * type with one covering the whole text, and getTextView reads the first one found.
 */
package o;

import android.text.Spannable;
import android.text.Spanned;

public class WeakTextViewSpan {
    private final java.lang.ref.WeakReference<android.widget.TextView> textViewRef;

    private WeakTextViewSpan(android.widget.TextView textView) {
        this.textViewRef = new java.lang.ref.WeakReference<>(textView);
    }

    public static android.widget.TextView getTextView(Spanned spanned) {
        WeakTextViewSpan[] spans = spanned.getSpans(0, spanned.length(), WeakTextViewSpan.class);
        if (spans == null || spans.length <= 0) {
            return null;
        }
        // Returns null once the view has been garbage-collected.
        return spans[0].textViewRef.get();
    }

    public static void attachTo(Spannable spannable, android.widget.TextView textView) {
        // Earlier spans are removed first so that at most one link exists per text.
        WeakTextViewSpan[] spans = spannable.getSpans(0, spannable.length(), WeakTextViewSpan.class);
        if (spans != null) {
            for (WeakTextViewSpan span : spans) {
                spannable.removeSpan(span);
            }
        }
        // 18 = Spanned.SPAN_INCLUSIVE_INCLUSIVE
        spannable.setSpan(new WeakTextViewSpan(textView), 0, spannable.length(), 18);
    }
}
