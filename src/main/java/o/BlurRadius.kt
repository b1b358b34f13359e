package o

/**
 * The room in dp that BlurPlacement and ShadowPlacement leave around the overscroll layer on each
 * side: the largest elevation a stretched child may draw a shadow for (Compose's overscroll uses
 * MaxSupportedElevation, 30 dp).
 */
internal fun blurRadius(): Float = 30f
