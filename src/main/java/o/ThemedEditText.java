/*
 * An AppCompatEditText that, when built with XML attributes, reads the text and hint resource ids
 * through the theme and sets each one from com.pspdfkit.internal.ye.a rather than from the raw
 * resource. The constructor that takes only a Context skips this lookup.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ThemedEditText extends androidx.appcompat.widget.AppCompatEditText {
    private void applyAttributes(Context context, AttributeSet attributeSet, int i) {
        // Without an attribute set there is no text or hint id to resolve, so the current text and
        // hint stay as they are.
        if (attributeSet == null) {
            return;
        }
        // Result index 0 is android.R.attr.text and index 1 is android.R.attr.hint, following the
        // array order; the style attribute i is passed through and the default style resource is
        // 0.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, new int[]{android.R.attr.text, android.R.attr.hint}, i, 0);
        // The -1 default marks an unset attribute, so only a text id that is actually present is
        // applied.
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        if (resourceId >= 0) {
            setText(com.pspdfkit.internal.ye.a(context, resourceId, this));
        }
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        if (resourceId2 >= 0) {
            setHint(com.pspdfkit.internal.ye.a(context, resourceId2, this));
        }
        // Recycling hands the TypedArray back to the framework, so it must come after both reads.
        obtainStyledAttributes.recycle();
    }

    public ThemedEditText(Context context) {
        super(context);
    }

    public ThemedEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(context, attributeSet, 0);
    }

    public ThemedEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyAttributes(context, attributeSet, i);
    }
}
