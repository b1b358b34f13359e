/*
 * Animator listener that invalidates the given toolbar coordinator layout on every animation
 * frame, so the layout redraws as the animated value changes.
 */
package o;

import android.animation.ValueAnimator;

import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public final class ToolbarInvalidator implements ValueAnimator.AnimatorUpdateListener {
    private ToolbarCoordinatorLayout layout;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.layout.invalidate();
    }

    public ToolbarInvalidator(ToolbarCoordinatorLayout toolbarCoordinatorLayout) {
        this.layout = toolbarCoordinatorLayout;
    }
}
