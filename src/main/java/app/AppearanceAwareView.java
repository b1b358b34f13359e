/*
 * View base class that runs onAppearanceChanged after every setVisibility and setElevation call,
 * once the superclass has applied the new value, so subclasses can react to both kinds of change
 * in one place.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

public abstract class AppearanceAwareView extends CustomView {
    private boolean elevationChanged;
    private boolean visibilityChanged;

    public AppearanceAwareView(Context context) {
        super(context);
    }

    public AppearanceAwareView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AppearanceAwareView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        // Called after super so the hook sees the updated visibility; setElevation below follows
        // the same order.
        onAppearanceChanged();
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        onAppearanceChanged();
    }
}
