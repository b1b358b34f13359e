package app;

import android.animation.ValueAnimator;

/** Lays out a player's controls; shows and hides its overflow row with two animators. */
public class ControlLayoutManager {
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
    private final Runnable hideCallback;
    private final android.view.View controls;
    private final long hideDelayMs;

    public ControlLayoutManager(android.view.View controls, Runnable hideCallback, long hideDelayMs) {
        this.controls = controls;
        this.hideCallback = hideCallback;
        this.hideDelayMs = hideDelayMs;
    }

    /** Starts the hide countdown again. */
    public void resetHideCallbacks() {
        controls.removeCallbacks(hideCallback);
        if (hideDelayMs > 0) {
            controls.postDelayed(hideCallback, hideDelayMs);
        }
    }
}
