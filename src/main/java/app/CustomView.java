package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view that is told when its appearance (visibility, elevation) changes. */
public abstract class CustomView extends View {
    public CustomView(Context context) {
        super(context);
    }

    public CustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /** Called after the visibility or the elevation changed. */
    protected abstract void onAppearanceChanged();
}
