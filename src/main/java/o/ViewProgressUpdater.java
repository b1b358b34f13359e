/*
 * Animator listener that copies each animated value into ProgressView.progress and invalidates the
 * view to redraw it. The animator must yield Float values, or the cast fails.
 */
package o;

import android.animation.ValueAnimator;

public final class ViewProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    private ProgressView progressView;

    public ViewProgressUpdater(ProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ProgressView progressView = this.progressView;
        progressView.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        progressView.invalidate();
    }
}
