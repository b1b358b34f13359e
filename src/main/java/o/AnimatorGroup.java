/*
 * Declares a contract for grouping Animator objects behind an AnimatorSet, with start, cancel,
 * end, running-state, child-count and listener access.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;

public interface AnimatorGroup {
   void addAnimator(Animator animator);

   void cancel();

   void end();

   AnimatorSet getAnimatorSet();

   int getChildCount();

   List<Animator.AnimatorListener> getListeners();

   boolean isRunning();

   void start();

   void start(AnimationStartInfo info);
}
