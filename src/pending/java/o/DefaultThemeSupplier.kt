/*
 * Supplies the light palette with all its default colors when invoked.
 */
package o

object DefaultThemeSupplier : Function0<ColorPalette> {
    override fun invoke(): ColorPalette = lightPalette()
}
