/*
 * Forwards each animation frame's value to a Flusher as its progress.
 */
package o;

import android.animation.ValueAnimator;

public final class FlusherUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Flusher flusher;

    public FlusherUpdateListener(Flusher flusher) {
        this.flusher = flusher;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Assumes a float animator; a non-Float animated value throws ClassCastException.
        this.flusher.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
