/*
 * Supplies three shared tween specs and a suspending helper that moves a Dimension animatable to a
 * target value. runAnimation uses the incoming spec when to is non-null, otherwise the outgoing
 * spec when from is non-null. If both are null, it snaps straight to the target.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AnimationSpecs {
    /**
     * Assigned once in the static block, so each accessor returns the same instance on every call.
     */
    private static final TweenAnimationSpec<Dimension> DEFAULT_EFFECTS_SPEC;
    private static final TweenAnimationSpec<Dimension> DEFAULT_SPATIAL_SPEC;
    private static final TweenAnimationSpec<Dimension> FAST_SPATIAL_SPEC;

    public static final TweenAnimationSpec<Dimension> defaultEffectsSpec() {
        return DEFAULT_EFFECTS_SPEC;
    }

    public static final TweenAnimationSpec<Dimension> defaultSpatialSpec() {
        return DEFAULT_SPATIAL_SPEC;
    }

    public static final TweenAnimationSpec<Dimension> fastSpatialSpec() {
        return FAST_SPATIAL_SPEC;
    }

    public static final Object runAnimation(ValueAnimatable<Dimension, ?> animatable, float target, UserInteraction from, UserInteraction to, Continuation<? super Unit> continuation) {
        Object result;
        MotionSpec<Dimension> spring;
        if (to != null) {
            spring = InteractionSpecs.INSTANCE.incomingSpec(to);
        } else if (from != null) {
            spring = InteractionSpecs.INSTANCE.outgoingSpec(from);
        } else {
            spring = null;
        }
        if (spring != null) {
            result = ValueAnimatable.animateTo(animatable, Dimension.of(target), spring, null, continuation, 12);
            // The suspension marker is passed straight back to the caller. Any other result falls
            // through and completes with Unit.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // Without a spec the value jumps straight to the target.
            Object snapResult = animatable.snapTo(Dimension.of(target), continuation);
            // result is reused here only to hold the suspension marker for the comparison.
            result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (snapResult == result) {
                return snapResult;
            }
        }
        return Unit.INSTANCE;
    }

    static {
        EasingCurve easing = EasingCurves.defaultEasing();
        // Only the fast spec uses 150 instead of 120. It shares its Bezier easing parameters with
        // the effects spec, while the default spatial spec uses the default easing.
        DEFAULT_SPATIAL_SPEC = new TweenAnimationSpec<>(120, 0, easing, 2, null);
        FAST_SPATIAL_SPEC = new TweenAnimationSpec<>(150, 0, new BezierEasing(0.4f, 0.6f), 2, null);
        DEFAULT_EFFECTS_SPEC = new TweenAnimationSpec<>(120, 0, new BezierEasing(0.4f, 0.6f), 2, null);
    }
}
