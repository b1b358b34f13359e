/*
 * Keeps one shared Float MotionSpec; defaultSpec() returns that same instance.
 */
package o

public object MobileSegmentTextStyleCompanion {
    private val spec = MotionSpec<Float>()

    init {
        FloatValue.create(125f)
    }

    @JvmStatic
    public fun defaultSpec(): MotionSpec<Float> = spec
}
