/*
 * Helpers for caption cue builders. reset puts a builder's size fields back to marker values and
 * strips spans matching AllSpansPredicate from its text; scale converts a size according to a
 * mode.
 */
package o;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

final class SpannableHelper {
    public static void reset(CaptionCue.Builder measure) {
        // -Float.MAX_VALUE is the same marker that scale passes through unchanged.
        measure.size = -3.4028235E38f;
        measure.sizeType = Integer.MIN_VALUE;
        if (measure.text instanceof Spanned) {
            // Spanned text that cannot be edited is first copied into a SpannableString so its
            // spans can be removed.
            if (!(measure.text instanceof Spannable)) {
                measure.text = SpannableString.valueOf(measure.text);
            }
            removeSpans((Spannable) measure.text, new AllSpansPredicate());
        }
    }

    static void removeSpans(Spannable spannable, SpanPredicate<Object> predicate) {
        // The spans are fetched into an array before any removal, so removing them inside the loop
        // does not disturb the iteration.
        Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
        int length = spans.length;
        int i = 0;
        while (i < length) {
            Object span = spans[i];
            if (predicate.test(span)) {
                spannable.removeSpan(span);
            }
            i++;
        }
    }

    public static float scale(int mode, float value, int firstDimension, int secondDimension) {
        if (value == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        // Mode 0 multiplies by secondDimension, mode 1 by firstDimension, and mode 2 keeps the
        // value; for example, mode 1 with value 0.5 and firstDimension 720 gives 360. Any other
        // mode returns -Float.MAX_VALUE.
        switch (mode) {
            case 0:
                return value * ((float) secondDimension);
            case 1:
                return value * ((float) firstDimension);
            case 2:
                return value;
            default:
                return -3.4028235E38f;
        }
    }
}
