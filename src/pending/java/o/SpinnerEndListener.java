/*
 * Runs when the completion sweep ends: it stops the endlessly repeating rotation animator and then
 * notifies any registered completion callback with the spinner's drawable.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SpinnerEndListener extends AnimatorListenerAdapter {
    private SpinnerAnimator spinner;

    SpinnerEndListener(SpinnerAnimator spinnerAnimator) {
        spinner = spinnerAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Needed because rotation repeats indefinitely and would otherwise keep driving frames
        // after completion.
        if (spinner.rotationAnimator != null) {
            spinner.rotationAnimator.cancel();
        }
        if (spinner.callback != null) {
            spinner.callback.onAnimationComplete(spinner.drawable);
        }
    }
}
