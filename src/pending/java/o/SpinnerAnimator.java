/*
 * Drives an indeterminate circular spinner with two ObjectAnimators. The rotation animator runs
 * from 0 to 1 every 5400 ms and repeats forever. On each frame, setAnimationFraction writes one
 * arc's start and end into segmentPositions as fractions of a turn, writes its colour into
 * segmentColors, and invalidates the drawable. finishAnimator starts a 333 ms sweep animator that
 * raises completeEndFraction, pulling the arc's start onto its end; when that ends,
 * SpinnerEndListener cancels rotation and fires the callback. SpinnerRepeatListener shifts
 * colorIndex on every repeat. drawable, segmentPositions and segmentColors come from
 * ProgressAnimatorDelegate.
 */
package o;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.util.Property;

final class SpinnerAnimator extends ProgressAnimatorDelegate<ObjectAnimator> {
    /**
     * Millisecond offsets within the 5400 ms cycle where each of the four end-extension sweeps
     * begins; start sweeps begin 667 ms later and colour fades 1000 ms after each end sweep.
     */
    private static final int[] SWEEP_END_OFFSETS = new int[]{0, 1350, 2700, 4050};
    ObjectAnimator rotationAnimator;
    private final SpinnerInterpolator interpolator;
    final SpinnerSpec spec;
    private static final int[] SWEEP_START_OFFSETS = new int[]{667, 2017, 3367, 4717};
    private static final int[] COLOR_OFFSETS = new int[]{1000, 2350, 3700, 5050};
    float completeEndFraction;
    /**
     * Lets the rotation animator route each animated value through setAnimationFraction rather
     * than a plain field write.
     */
    private static final Property<SpinnerAnimator, Float> ANIMATION_FRACTION = new Property(Float.class, "animationFraction") {
        @Override
        public final Object get(Object target) {
            return ((SpinnerAnimator) target).animationFraction;
        }

        @Override
        public final void set(Object target, Object value) {
            ((SpinnerAnimator) target).setAnimationFraction(((Float) value).floatValue());
        }
    };
    int colorIndex = 0;
    private static final Property<SpinnerAnimator, Float> COMPLETE_END_FRACTION = new Property(Float.class, "completeEndFraction") {
        @Override
        public final Object get(Object target) {
            return ((SpinnerAnimator) target).completeEndFraction;
        }

        @Override
        public final void set(Object target, Object value) {
            ((SpinnerAnimator) target).completeEndFraction = ((Float) value).floatValue();
        }
    };
    private ObjectAnimator sweepAnimator;
    float animationFraction;
    AnimationCallbacks.CompleteCallback callback = null;

    public SpinnerAnimator(CircularSpinnerSpec spec) {
        this.spec = spec;
        interpolator = new SpinnerInterpolator();
    }

    /**
     * Animators are created lazily once and reused; only rotation is started here, and sweep waits
     * for finishAnimator.
     */
    @Override
    final void startAnimator() {
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[] {
                    0.0f, 1.0f
            });
            rotationAnimator.setDuration(5400L);
            // A null interpolator makes ValueAnimator progress linearly, so time maps evenly onto
            // the cycle.
            rotationAnimator.setInterpolator(null);
            rotationAnimator.setRepeatCount(-1);
            rotationAnimator.addListener(new SpinnerRepeatListener(this));
        }
        if (sweepAnimator == null) {
            sweepAnimator = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, new float[] {
                    0.0f, 1.0f
            });
            sweepAnimator.setDuration(333L);
            sweepAnimator.setInterpolator(interpolator);
            sweepAnimator.addListener(new SpinnerEndListener(this));
        }
        resetAnimation();
        rotationAnimator.start();
    }

    @Override
    final void cancelAnimator() {
        ObjectAnimator objectAnimator = rotationAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    /**
     * Requires startAnimator to have run first, since sweepAnimator is dereferenced
     * unconditionally; a sweep already in progress is left alone.
     */
    @Override
    final void finishAnimator() {
        if (sweepAnimator.isRunning()) {
            return;
        }
        if (drawable.isVisible()) {
            sweepAnimator.start();
        } else {
            ObjectAnimator objectAnimator = rotationAnimator;
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
        }
    }

    @Override
    public final void resetProperties() {
        resetAnimation();
    }

    @Override
    public final void setCompleteCallback(AnimationCallbacks.CompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void clearCompleteCallback() {
        callback = null;
    }

    /**
     * Scales the first colour's alpha by the drawable alpha: a colour alpha of 255 with drawable
     * alpha 128 gives (255 * 128) / 255 = 128.
     */
    private void resetAnimation() {
        colorIndex = 0;
        segmentColors[0] = AlphaColors.withAlpha(spec.indicatorColors[0], (Color.alpha((int) spec.indicatorColors[0]) * drawable.getAlpha()) / 255);
        completeEndFraction = 0.0f;
    }

    final void setAnimationFraction(float fraction) {
        animationFraction = fraction;
        // Converts the fraction to elapsed milliseconds, e.g. 0.5 gives 2700.
        int elapsed = (int) (fraction * 5400.0f);
        // Base rotation: both ends advance 1520 degrees per cycle, with the start trailing the end
        // by 20 degrees before the sweeps add to it.
        segmentPositions[0] = animationFraction * 1520.0f - 20.0f;
        segmentPositions[1] = animationFraction * 1520.0f;
        int i = 0;
        do {
            if (i >= 4) {
                float[] positions = segmentPositions;
                // A completeEndFraction of 1 moves the start onto the end and collapses the arc,
                // while 0 leaves it unchanged; dividing by 360 then turns degrees into fractions
                // of a turn.
                positions[0] = positions[0] + (segmentPositions[1] - segmentPositions[0]) * completeEndFraction;
                segmentPositions[0] = segmentPositions[0] / 360.0f;
                segmentPositions[1] = segmentPositions[1] / 360.0f;
                i = 0;
                break;
            }
            // Each of the four sweeps adds up to 250 degrees over its own 667 ms window, shaped by
            // the interpolator.
            float segmentFraction = (float) (elapsed - SWEEP_END_OFFSETS[i]) / 667.0f;
            segmentPositions[1] = segmentPositions[1] + interpolator.getInterpolation(segmentFraction) * 250.0f;
            segmentFraction = (float) (elapsed - SWEEP_START_OFFSETS[i]) / 667.0f;
            segmentPositions[0] = segmentPositions[0] + interpolator.getInterpolation(segmentFraction) * 250.0f;
            ++i;
        } while (true);
        // blend between two consecutive indicator colors while a color transition is active
        while (i < 4) {
            float colorFraction = (float) (elapsed - COLOR_OFFSETS[i]) / 333.0f;
            if (colorFraction >= 0.0f && colorFraction <= 1.0f) {
                // Reuses i as the colour index; the break right after keeps this from disturbing
                // the loop.
                i = (i + colorIndex) % spec.indicatorColors.length;
                int startColor = spec.indicatorColors[i];
                int endColor = spec.indicatorColors[(i + 1) % spec.indicatorColors.length];
                int alpha = drawable.getAlpha();
                int fadedStartColor = AlphaColors.withAlpha(startColor, (Color.alpha((int) startColor) * alpha) / 255);
                alpha = drawable.getAlpha();
                int fadedEndColor = AlphaColors.withAlpha(endColor, (Color.alpha((int) endColor) * alpha) / 255);
                fraction = interpolator.getInterpolation(colorFraction);
                segmentColors[0] = ColorBlender.blend(fraction, fadedStartColor, fadedEndColor);
                break;
            }
            ++i;
        }
        drawable.invalidateSelf();
    }
}
