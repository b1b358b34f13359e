/*
 * A transition that animates a TextView's scale between two scene states. Both capture methods
 * record the view's horizontal scale under one key. createAnimator then builds a ValueAnimator
 * from the start scale to the end scale, which sets the X and Y scale together on the end view.
 */
package o;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public final class TextScaleTransition extends ViewTransition {
    @Override
    public final void captureEndValues(TransitionSnapshot transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public final void captureStartValues(TransitionSnapshot transitionValues) {
        captureValues(transitionValues);
    }

    private static void captureValues(TransitionSnapshot transitionValues) {
        // Views that are not TextViews record nothing, and createAnimator returns null for them.
        if (transitionValues.view instanceof TextView) {
            transitionValues.values.put("android:textscale:scale", Float.valueOf(((TextView) transitionValues.view).getScaleX()));
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, final TransitionSnapshot startValues, TransitionSnapshot endValues) {
        // No animator is made when either snapshot is missing or does not hold a TextView.
        if (startValues == null || endValues == null || !(startValues.view instanceof TextView) || !(endValues.view instanceof TextView)) {
            return null;
        }
        final TextView textView = (TextView) endValues.view;
        Map<String, Object> startVals = startValues.values;
        Map<String, Object> endVals = endValues.values;
        float startVal = 1.0f;
        // A missing value counts as 1, the unscaled size. startVal here ends up holding the end
        // scale, which also defaults to 1.
        float startScale = startVals.get("android:textscale:scale") != null ? ((Float) startVals.get("android:textscale:scale")).floatValue() : 1.0f;
        if (endVals.get("android:textscale:scale") != null) {
            startVal = ((Float) endVals.get("android:textscale:scale")).floatValue();
        }
        // Equal scales need no animation: for example, 1 to 1 returns null, while 1 to 1.5
        // animates.
        if (startScale == startVal) {
            return null;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{startScale, startVal});
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                // Only scaleX was captured, but both axes get the animated value so the text
                // scales evenly.
                float cV = ((Float) animation.getAnimatedValue()).floatValue();
                textView.setScaleX(cV);
                textView.setScaleY(cV);
            }
        });
        return valueAnimator;
    }
}
