/*
 * Builds and resolves color palettes. Light and dark factory functions produce ColorPalette
 * instances, and a lazily built default palette comes from DefaultThemeSupplier. resolveColor maps
 * a palette color to its paired "on" color, and onColorFor applies that mapping to the scope's
 * current palette, falling back to FallbackColorLocal. Palette properties hold boxed ColorValue
 * and Boolean values read through .value, and copyColors overwrites them in place.
 */
@file:JvmName("ColorPalettes")

package o

/**
 * Built on first access by DefaultThemeSupplier, which returns lightPalette() with every default;
 * paletteLocal returns this same lazy holder on each call.
 */
private val defaultPassword: LazyValue2<ColorPalette> =
    LazyImpl(DefaultThemeSupplier)

fun paletteLocal(): LazyValue2<ColorPalette> =
    defaultPassword

/**
 * Each color is a packed Long. Each hex default is masked to 32 bits and shifted left by 32, so it
 * sits in the upper half of the Long before ColorValue.create. Any argument may be overridden, but
 * isLight is always true.
 */
fun lightPalette(
    primary: Long = ColorValue.create((0xFF6200EE and 0xFFFFFFFFL) shl 32),
    primaryVariant: Long = ColorValue.create((0xFF3700B3 and 0xFFFFFFFFL) shl 32),
    secondary: Long = ColorValue.create((0xFF03DAC6 and 0xFFFFFFFFL) shl 32),
    secondaryVariant: Long = ColorValue.create((0xFF018786 and 0xFFFFFFFFL) shl 32),
    background: Long = ColorValue.white(),
    surface: Long = ColorValue.white(),
    error: Long = ColorValue.create((0xFFB00020 and 0xFFFFFFFFL) shl 32),
    onPrimary: Long = ColorValue.white(),
    onSecondary: Long = ColorValue.black(),
    onBackground: Long = ColorValue.black(),
    onSurface: Long = ColorValue.black(),
    onError: Long = ColorValue.white()
): ColorPalette =
    ColorPalette(
        primary = primary,
        primaryVariant = primaryVariant,
        secondary = secondary,
        secondaryVariant = secondaryVariant,
        background = background,
        surface = surface,
        error = error,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
        onBackground = onBackground,
        onSurface = onSurface,
        onError = onError,
        isLight = true
    )

/**
 * Only the three accent colors are supplied. secondaryVariant reuses secondary, background and
 * surface share one fixed constant, and the remaining colors are fixed, with isLight false.
 */
fun darkPalette(
    primary: Long,
    primaryVariant: Long,
    secondary: Long
): ColorPalette = ColorPalette(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = secondary,
    secondaryVariant = secondary,
    background = ColorValue.create((0xFF121212 and 0xFFFFFFFFL) shl 32),
    surface = ColorValue.create((0xFF121212 and 0xFFFFFFFFL) shl 32),
    error = ColorValue.create((0xFFCF6679 and 0xFFFFFFFFL) shl 32),
    onPrimary = ColorValue.black(),
    onSecondary = ColorValue.black(),
    onBackground = ColorValue.white(),
    onSurface = ColorValue.white(),
    onError = ColorValue.black(),
    isLight = false
)

/** Returns the palette's matching "on" color for [color], or the unspecified color when none matches. */
fun resolveColor(theme: ColorPalette, color: Long): Long =
    when {
        // Checks run in this order and the first match wins, so if two roles hold the same color,
        // the earlier role's "on" color is returned. Both primary and primaryVariant map to
        // onPrimary, and both secondary roles map to onSecondary.
        ColorValue.valuesEqual(color, (theme.primary.value as ColorValue).packedValue) ->
            (theme.onPrimary.value as ColorValue).packedValue
        ColorValue.valuesEqual(color, (theme.primaryVariant.value as ColorValue).packedValue) ->
            (theme.onPrimary.value as ColorValue).packedValue
        ColorValue.valuesEqual(color, (theme.secondary.value as ColorValue).packedValue) ->
            (theme.onSecondary.value as ColorValue).packedValue
        ColorValue.valuesEqual(color, (theme.secondaryVariant.value as ColorValue).packedValue) ->
            (theme.onSecondary.value as ColorValue).packedValue
        ColorValue.valuesEqual(color, (theme.background.value as ColorValue).packedValue) ->
            (theme.onBackground.value as ColorValue).packedValue
        ColorValue.valuesEqual(color, (theme.surface.value as ColorValue).packedValue) ->
            (theme.onSurface.value as ColorValue).packedValue
        ColorValue.valuesEqual(color, (theme.error.value as ColorValue).packedValue) ->
            (theme.onError.value as ColorValue).packedValue
        else -> ColorValue.unspecified()
    }

/** Looks [color] up in the current palette and falls back to the color provided by [FallbackColorLocal]. */
fun onColorFor(color: Long, scope: CompositionScope): Long {
    val themeColor = resolveColor(ThemeAccess.currentPalette(scope), color)
    // An unspecified result means no palette role matched, so the scope's fallback local supplies
    // the color instead.
    return if (themeColor == ColorValue.unspecified()) {
        (scope.read(FallbackColorLocal.get()) as ColorValue).packedValue
    } else {
        themeColor
    }
}

/**
 * Returns primary for a light palette and surface for a dark one, chosen by the boxed isLight
 * flag.
 */
fun ColorPalette.isPrimaryColor(): Long = if (isLight.value as Boolean) {
    (primary.value as ColorValue).packedValue
} else {
    (surface.value as ColorValue).packedValue
}

/**
 * Overwrites all twelve colors and the isLight flag of this palette in place with the values from
 * other, re-boxing each packed color.
 */
fun ColorPalette.copyColors(other: ColorPalette) {
    primary.update(ColorValue.box((other.primary.value as ColorValue).packedValue))
    primaryVariant.update(ColorValue.box((other.primaryVariant.value as ColorValue).packedValue))
    secondary.update(ColorValue.box((other.secondary.value as ColorValue).packedValue))
    secondaryVariant.update(ColorValue.box((other.secondaryVariant.value as ColorValue).packedValue))
    background.update(ColorValue.box((other.background.value as ColorValue).packedValue))
    surface.update(ColorValue.box((other.surface.value as ColorValue).packedValue))
    error.update(ColorValue.box((other.error.value as ColorValue).packedValue))
    onPrimary.update(ColorValue.box((other.onPrimary.value as ColorValue).packedValue))
    onSecondary.update(ColorValue.box((other.onSecondary.value as ColorValue).packedValue))
    onBackground.update(ColorValue.box((other.onBackground.value as ColorValue).packedValue))
    onSurface.update(ColorValue.box((other.onSurface.value as ColorValue).packedValue))
    onError.update(ColorValue.box((other.onError.value as ColorValue).packedValue))
    isLight.update(other.isLight.value as Boolean)
}
