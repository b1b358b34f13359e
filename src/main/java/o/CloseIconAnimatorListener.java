/*
 * Forwards each integer frame value of a ValueAnimator to the owner's setProgress.
 */
package o;

import android.animation.ValueAnimator;

final class CloseIconAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private ProgressAnimationTarget owner;

    CloseIconAnimatorListener(ProgressAnimationTarget owner) {
        this.owner = owner;
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs an animator built with int values, such as ValueAnimator.ofInt; a float
        // animator would throw ClassCastException here.
        this.owner.setProgress(((Integer) animator.getAnimatedValue()).intValue());
    }
}
