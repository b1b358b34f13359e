/*
 * Builds an animator that moves a view's translation to an end point, starting either from the
 * given start or from where an interrupted earlier animation stopped, as recorded in the
 * transition view's position tag. The PositionListener built alongside it writes the stopped
 * position back into that tag on cancel, so the next call resumes there. On pause and on registry
 * reset it restores the translation the view had before the call, and resume puts back the paused
 * value. A null result means the view already sits at the end.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.os.Build;
import android.view.View;

final class PositionAnimations {
    static Animator animateToPosition(View view, TransitionHolder transitionHolder, int viewPosX, int viewPosY, float startX, float startY, float endX, float endY, TimeInterpolator timeInterpolator, AnimationRegistry animationRegistry) {
        float fromX;
        float fromY;
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        // The tag holds an absolute position: the view's position plus its displacement from its
        // original translation.
        int[] position = (int[]) transitionHolder.view.getTag(androidx.transition.R.id.transition_position);
        if (position != null) {
            // Continue from the position an interrupted animation left behind.
            fromX = (position[0] - viewPosX) + translationX;
            fromY = (position[1] - viewPosY) + translationY;
        } else {
            fromX = startX;
            fromY = startY;
        }
        // Rounded distance from the original translation to the start; the listener uses it to
        // work out its offset.
        int deltaX = Math.round(fromX - translationX);
        int deltaY = Math.round(fromY - translationY);
        view.setTranslationX(fromX);
        view.setTranslationY(fromY);
        // The start translation has already been applied even when no animator is returned.
        if (fromX == endX && fromY == endY) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, endX), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, endY));
        // Passing deltaX + viewPosX makes the listener's offset roughly viewPosX minus the
        // original translation, because the view now sits at fromX.
        PositionListener positionListener = new PositionListener(view, transitionHolder.view, deltaX + viewPosX, deltaY + viewPosY, translationX, translationY);
        animationRegistry.register(positionListener);
        animator.addListener(positionListener);
        // Pause listeners need API level 19 or later.
        if (Build.VERSION.SDK_INT >= 19) {
            animator.addPauseListener(positionListener);
        }
        animator.setInterpolator(timeInterpolator);
        return animator;
    }

    static final class PositionListener extends AnimatorListenerAdapter implements AnimationRegistry.Listener {
        private final int offsetX;
        private final int offsetY;
        private int[] position;
        private float pausedX;
        private float pausedY;
        private final float transitionPositionX;
        private final float transitionPositionY;
        private final View transitionView;
        private final View view;

        /**
         * These registry callbacks do nothing; onReset is the only registry callback that acts.
         */
        @Override
        public final void onEnd() {
        }

        @Override
        public final void onRegister(AnimationRegistry animationRegistry) {
        }

        @Override
        public final void onRemoved() {
        }

        @Override
        public final void onStart() {
        }

        PositionListener(View view, View transitionView, int positionX, int positionY, float transitionPositionX, float transitionPositionY) {
            this.view = view;
            this.transitionView = transitionView;
            // With positionX 130 and a current translation of 30, offsetX is 100, the view
            // position before any translation.
            this.offsetX = positionX - Math.round(this.view.getTranslationX());
            this.offsetY = positionY - Math.round(this.view.getTranslationY());
            this.transitionPositionX = transitionPositionX;
            this.transitionPositionY = transitionPositionY;
            // Takes over an array left by an earlier cancel and clears the tag, so the array is
            // reused rather than read again.
            this.position = (int[]) this.transitionView.getTag(androidx.transition.R.id.transition_position);
            if (this.position != null) {
                this.transitionView.setTag(androidx.transition.R.id.transition_position, null);
            }
        }

        // Stores where the view stopped so a following animation can resume from there.
        @Override
        public final void onAnimationCancel(Animator animator) {
            // An array is allocated only when none was taken over from the tag.
            if (this.position == null) {
                this.position = new int[2];
            }
            // Offset plus the current translation gives the absolute position that
            // animateToPosition reads back on its next call.
            this.position[0] = Math.round(this.offsetX + this.view.getTranslationX());
            this.position[1] = Math.round(this.offsetY + this.view.getTranslationY());
            this.transitionView.setTag(androidx.transition.R.id.transition_position, this.position);
        }

        @Override
        public final void onAnimationPause(Animator animator) {
            // Saves the paused translation and shows the view at its pre-animation translation
            // while paused.
            this.pausedX = this.view.getTranslationX();
            this.pausedY = this.view.getTranslationY();
            this.view.setTranslationX(this.transitionPositionX);
            this.view.setTranslationY(this.transitionPositionY);
        }

        @Override
        public final void onAnimationResume(Animator animator) {
            this.view.setTranslationX(this.pausedX);
            this.view.setTranslationY(this.pausedY);
        }

        @Override
        public final void onReset(AnimationRegistry animationRegistry) {
            // Puts the view back at its pre-animation translation and drops this listener from the
            // registry.
            this.view.setTranslationX(this.transitionPositionX);
            this.view.setTranslationY(this.transitionPositionY);
            animationRegistry.unregister(this);
        }
    }
}
