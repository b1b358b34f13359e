/*
 * An input view that hooks into focus changes. On gaining focus it passes 16 to ce.a and keeps the
 * value returned. On losing focus it passes that saved value back to ce.a and then calls ce.c with
 * this view.
 */
package app;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

public class FocusAwareInputView extends BaseInputView {
    /**
     * Starts at 48, so a focus loss that is not preceded by a gain still passes a defined value to
     * ce.a.
     */
    private int previousMode = 48;

    /**
     * All three constructors hand their arguments unchanged to BaseInputView.
     */
    public FocusAwareInputView(Context context) {
        super(context);
    }

    public FocusAwareInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FocusAwareInputView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The base focus handling runs before either ce call.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Applies mode 16 while focused and restores the saved mode once focus is lost.
        if (gainFocus) {
            this.previousMode = com.pspdfkit.internal.ce.a(getContext(), 16);
        } else {
            com.pspdfkit.internal.ce.a(getContext(), this.previousMode);
            com.pspdfkit.internal.ce.c(this);
        }
    }
}
