package o

import android.view.ViewConfiguration

/**
 * The default scroll friction, read once from the platform's view configuration.
 */
private val scrollFriction = ViewConfiguration.getScrollFriction()

/**
 * Returns the platform's default scroll friction.
 */
fun platformScrollFriction(): Float {
    return scrollFriction
}

/**
 * Returns a [ScaleCache] built from the current density. The instance is kept in the
 * composition and rebuilt when the density value changes.
 */
fun <T> rememberScaleCache(composer: ComposerContext): ScaleCache<T> {
    composer.startGroup(904445851)
    val density = composer.consume(localDensity()) as DensityInfo
    val densityValue = density.density
    composer.startGroup(1157296644)
    val changed = composer.changed(densityValue as Any)
    val remembered = composer.rememberedValue()
    // Reuse the remembered instance unless the density changed.
    if (!changed && remembered !== ComposerContext.emptyMarker()) {
        // The early return closes both the inner and the outer group, just as the normal path
        // does.
        composer.endGroup()
        @Suppress("UNCHECKED_CAST")
        val cache = remembered as ScaleCache<T>
        composer.endGroup()
        return cache
    }
    // Reached only when the density changed or nothing is remembered yet, so a new cache follows
    // each density change.
    val source: FloatScaleSource = ScaleSource(density)
    val cache: ScaleCache<T> = ScaleCacheImpl(source)
    // Stored so the next composition with the same density reuses this instance.
    composer.updateRememberedValue(cache)
    composer.endGroup()
    composer.endGroup()
    return cache
}
