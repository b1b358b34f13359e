/*
 * Composable that fills in theme defaults for shape and colours, derives contentColor from color,
 * and forwards everything to ContainerLayout with null as the fifth argument.
 */
package app

import androidx.compose.runtime.Composable

@Composable
fun ThemedContainer(modifier: UiModifier = UiModifier, shape: UiShape = AppTheme.shapes.containerShape, color: ColorValue = AppTheme.colors.containerColor, contentColor: ColorValue = matchingContentColor(color), elevation: Dimension = Dimension(1.0f), block: @Composable (() -> Unit)) {
    ContainerLayout(modifier, shape, color, contentColor, null, elevation, block)
}
