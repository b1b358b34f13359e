/*
 * Deprecated BaseRatingBar subclass that only adds the two standard view constructors. The
 * one-argument form passes a null attribute set.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public final class LegacyRatingBar extends BaseRatingBar {
    public LegacyRatingBar(Context context) {
        this(context, null);
    }

    public LegacyRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
