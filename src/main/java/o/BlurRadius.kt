package o

/**
 * The blur radius in dp that BlurPlacement and ShadowPlacement pad by (their comments give 4).
 */
internal fun blurRadius(): Float = 4f
