/*
 * Bundles spacing values and per-state drawables for a child element. The Builder-taking
 * constructor copies the start padding, the four margins and the ten drawables from a Builder, and
 * passes null for every other size. The margins, start padding and drawables are read-only once
 * built, while the other paddings, size bounds, corner radius and icon size are var and can be
 * assigned afterwards.
 */
package o

import android.graphics.drawable.Drawable

/**
 * Both constructors are private, so only code inside this class can create an instance, and every
 * field is nullable.
 */
internal class FlexibleChildSpec private constructor(
    val paddingStart: Int?,
    val marginTop: Int?,
    val marginEnd: Int?,
    val marginStart: Int?,
    val marginBottom: Int?,
    var paddingEnd: Int?,
    var paddingTop: Int?,
    var paddingBottom: Int?,
    var minSize: Int?,
    var maxSize: Int?,
    var cornerRadius: Int?,
    var iconSize: Int?,
    val backgroundNormal: Drawable?,
    val backgroundPressed: Drawable?,
    val backgroundFocused: Drawable?,
    val backgroundDisabled: Drawable?,
    val iconNormal: Drawable?,
    val iconPressed: Drawable?,
    val iconFocused: Drawable?,
    val iconDisabled: Drawable?,
    val overlay: Drawable?,
    val decoration: Drawable?
) {
    // The mutable sizes always start out unset.
    private constructor(builder: Builder) : this(
        builder.paddingStart,
        builder.marginTop,
        builder.marginEnd,
        builder.marginStart,
        builder.marginBottom,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        builder.backgroundNormal,
        builder.backgroundPressed,
        builder.backgroundFocused,
        builder.backgroundDisabled,
        builder.iconNormal,
        builder.iconPressed,
        builder.iconFocused,
        builder.iconDisabled,
        builder.overlay,
        builder.decoration
    )

    /**
     * Every field defaults to null, and each can be set on its own before a spec is built from it.
     */
    class Builder() {
        var paddingStart: Int? = null
        var marginTop: Int? = null
        var marginEnd: Int? = null
        var marginStart: Int? = null
        var marginBottom: Int? = null
        // Internal builder fields like this one can be set only from within the same module.
        internal var paddingEnd: Int? = null
        internal var paddingTop: Int? = null
        internal var paddingBottom: Int? = null
        internal var minSize: Int? = null
        internal var maxSize: Int? = null
        internal var iconSize: Int? = null
        internal var extraSize: Int? = null
        var backgroundNormal: Drawable? = null
        var backgroundPressed: Drawable? = null
        var backgroundFocused: Drawable? = null
        var backgroundDisabled: Drawable? = null
        var iconNormal: Drawable? = null
        var iconPressed: Drawable? = null
        var iconFocused: Drawable? = null
        var iconDisabled: Drawable? = null
        var overlay: Drawable? = null
        var decoration: Drawable? = null
    }
}
