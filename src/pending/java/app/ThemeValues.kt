/*
 * Reads the current theme colors, typography and shapes from a Composer by resolving each local's
 * key; a value of another type throws on the cast.
 */
package app

object ThemeValues {

    @JvmStatic
    fun colors(composer: Composer): ThemeColors {

        return composer.resolve(
            ThemeColorsLocal.key()) as ThemeColors
    }

    @JvmStatic
    fun typography(composer: Composer): ThemeTypography {
        return composer.resolve(ThemeTypographyLocal.key()) as ThemeTypography
    }

    @JvmStatic
    fun shapes(composer: Composer): ThemeShapes {
        return composer.resolve(
            ThemeShapesLocal
                .key()) as ThemeShapes
    }
}
