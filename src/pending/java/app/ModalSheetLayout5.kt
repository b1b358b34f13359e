package app

import kotlin.jvm.internal.Lambda

object ModalSheetLayout5 : Lambda<Float>(2), Function2<Density2, Float, Float> {
    /**
     * Ignores f and always returns 56 dp in pixels, for example 112 at density 2.
     */
    public override fun invoke(density2: Density2, f: Float): Float {
        return density2.toPx(DpValue.of(56.0f))
    }
}
