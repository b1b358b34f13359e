/*
 * Returns a composable lambda that draws the icon from bounds, tinted with color and given no
 * content description.
 */
package o

internal fun AnnotationsCompanionBox(
    bounds: BoundingBox,
    color: LabelColor,
): (UiComposer, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        IconViews.icon(
            PainterResources.painterResource(bounds.iconRes, composer, 0),
            null,
            null,
            color.tint,
            composer,
            56,
            4,
        )
    }
}
