/*
 * ImageButton that remembers a visibility value separately from the one actually applied. The
 * constructor records the starting visibility, and the overloaded setter can apply a change
 * without updating it.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityImageButton extends ImageButton {
    /**
     * Last remembered visibility, which can differ from the current one after a call to
     * setVisibility(i, false).
     */
    public int visibility;

    public VisibilityImageButton(Context context) {
        this(context, null);
    }

    public VisibilityImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VisibilityImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.visibility = getVisibility();
    }

    // Changes the visibility, remembering it only when asked to.
    public final void setVisibility(int i, boolean remember) {
        super.setVisibility(i);
        if (remember) {
            this.visibility = i;
        }
    }

    @Override
    public void setVisibility(int i) {
        // Every plain visibility change is also remembered, unlike the two-argument form.
        super.setVisibility(i);
        this.visibility = i;
    }
}
