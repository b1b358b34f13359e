/*
 * Deprecated view that adds nothing to BaseView; the one-argument constructor forwards with null
 * attributes.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public final class LegacyView extends BaseView {
    public LegacyView(final Context context) {
        this(context, null);
    }

    public LegacyView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
