/*
 * Holds state-dependent animators: each State pairs a state spec with its ValueAnimator, along
 * with the selected state and the animator now running. A shared listener clears runningAnimator
 * when that animator ends.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class StateAnimatorHolder {
    public final ArrayList<State> states = new ArrayList<>();
    public State currentState = null;
    public ValueAnimator runningAnimator = null;
    public final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public final void onAnimationEnd(Animator animator) {
            // Only the animator still recorded as running is cleared, so a late end event from a
            // replaced animator cannot clear a newer one.
            if (runningAnimator == animator) {
                runningAnimator = null;
            }
        }
    };

    public static final class State {
        public final ValueAnimator animator;
        public final int[] stateSpec;

        public State(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }
}
