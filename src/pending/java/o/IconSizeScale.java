/*
 * Sets up a transition set when constructed: ordering 1, then FadeTransition(2), Palette and
 * FadeTransition(1), chained in that order, the same for instances created in code and from XML.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

public final class IconSizeScale extends Scale {
    public IconSizeScale() {
        setupTransitions();
    }

    public IconSizeScale(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupTransitions();
    }

    private void setupTransitions() {
        setOrdering(1);
        addTransition(new FadeTransition(2)).addTransition(new Palette()).addTransition(new FadeTransition(1));
    }
}
