package internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The layout's own pressed state changes without pressing its children; see dispatchSetPressed.
 */
public class PressableLinearLayout extends LinearLayout {

    public PressableLinearLayout(Context context) {
        this(context, null);
    }

    public PressableLinearLayout(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        // The pressed state is intentionally not passed on to the children.
    }
}
