package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The horizontal progress of an activation's loading screen. */
public class ActivationProgressView extends ProgressBar {
    public ActivationProgressView(Context context) {
        super(context);
    }

    public ActivationProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
