/*
 * Declares three Modifier2 transforms, and both scale methods default fraction to 1.0.
 */
package o

public interface TokenTree {
    public fun scaleTo(modifier: Modifier2, fraction: Float = 1.0f): Modifier2

    /**
     * The default animation is a spring with stiffness 400 that uses OffsetMath's visibility
     * threshold.
     */
    public fun offset(
        modifier: Modifier2,
        animationSpec: MotionSpec<OffsetMath> = springSpec(stiffness = 400.0f, visibilityThreshold = OffsetMath.visibilityThreshold)
    ): Modifier2

    public fun scaleBy(modifier: Modifier2, fraction: Float = 1.0f): Modifier2
}
