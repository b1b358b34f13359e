/*
 * Advances the spinner's colour offset each time the rotation animator repeats, so every cycle
 * continues the colour sequence where the previous one left off.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SpinnerRepeatListener extends AnimatorListenerAdapter {
    private SpinnerAnimator spinner;

    SpinnerRepeatListener(SpinnerAnimator spinnerAnimator) {
        spinner = spinnerAnimator;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        SpinnerAnimator spinnerAnimator = spinner;
        // Each cycle has four colour fades, so the offset moves by 4; with 3 colours it goes 0, 1,
        // 2, 0.
        spinnerAnimator.colorIndex = (spinnerAnimator.colorIndex + 4) % spinner.spec.indicatorColors.length;
    }
}
