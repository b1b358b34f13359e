/*
 * Hosts a TextView inside the composition and renders the given text into it with a TextRenderer.
 * AndroidTextView first records, for each parameter, whether it changed, using two bit words
 * (dirty, dirty1). If nothing changed, it skips; otherwise it resolves defaults and remembers a
 * renderer and a view factory. AndroidViews.embed then gets the factory, the modifier and an
 * update lambda that re-renders the text. On finish, a restart scope calls the function again with
 * the resolved values, and buildFont supplies the renderer.
 */
package app

import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * Shows [text] in a [TextView] hosted in the composition and rendered by a [TextRenderer].
 *
 * @param text The text the view shows.
 * @param modifier The modifier applied to the hosted view.
 * @param color The text color. When unspecified, the style's color is used, and after it the content color.
 * @param fontSize The text size. When unspecified, the style's size is used.
 * @param textGravity The alignment of the text inside the view.
 * @param maxLines The maximum number of lines.
 * @param fontResId The font resource applied to the view, if any.
 * @param style The style that the explicit values are merged into.
 * @param id The view id, if any.
 * @param onClick Called when the view is clicked.
 * @param disableLinkMovement Removes the view's movement method after the text is rendered.
 * @param theme The theme used to build the renderer. A default one is built when null.
 */
fun AndroidTextView(
    text: String,
    modifier: Modifier2?,
    color: Long,
    fontSize: Long,
    textGravity: TextAlignment?,
    maxLines: Int,
    fontResId: Int?,
    style: TextStyleSpec?,
    id: Int?,
    onClick: (() -> Unit)?,
    disableLinkMovement: Boolean,
    theme: TextTheme?,
    parentComposer: UiComposer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var color = color
    var fontSize = fontSize
    var maxLines = maxLines
    var disableLinkMovement = disableLinkMovement
    // Every begin call in this function is matched by a finish call in the same order: restart
    // group, defaults, and two replaceable groups. The restart group's scope is what makes the
    // onRestart re-invocation possible.
    val composer = parentComposer.beginRestartGroup(491179750)
    // Change state of each parameter, three bits per parameter; defaulted parameters count as static.
    var dirty: Int
    // Each parameter has its own three-bit slot. If the parameter is defaulted, the slot is filled
    // with the static pattern. If the caller left the slot empty, the composer is asked and writes
    // 4 for changed or 2 for unchanged. Otherwise the caller's bits are kept. For text this is the
    // lowest slot, 0xe.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer.hasChanged(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // The same scheme shifted up one slot. For example, a modifier that differs from the last
        // composition gives 32, and an unchanged one gives 16.
        dirty = dirty or if (composer.hasChanged(modifier)) 32 else 16
    }
    val colorDefault = defaults and 4
    if (colorDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.hasChanged(color)) 256 else 128
    }
    val fontSizeDefault = defaults and 8
    if (fontSizeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composer.hasChanged(fontSize)) 2048 else 1024
    }
    val alignDefault = defaults and 0x10
    if (alignDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composer.hasChanged(textGravity)) 16384 else 8192
    }
    val maxLinesDefault = defaults and 0x20
    if (maxLinesDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or if (composer.hasChanged(maxLines)) 131072 else 65536
    }
    val fontDefault = defaults and 0x40
    if (fontDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composer.hasChanged(fontResId)) 1048576 else 524288
    }
    if ((changed and 0x1c00000) == 0) {
        // Style has no static branch. A defaulted style always counts as unchanged (4194304) at
        // this point, and its bits are cleared again once the default is actually read.
        dirty = dirty or if ((defaults and 0x80) == 0 && composer.hasChanged(style)) 8388608 else 4194304
    }
    val idDefault = defaults and 0x100
    if (idDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or if (composer.hasChanged(id)) 67108864 else 33554432
    }
    val clickDefault = defaults and 0x200
    if (clickDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or if (composer.hasChanged(onClick)) 536870912 else 268435456
    }
    val linkDefault = defaults and 0x400
    // disableLinkMovement is the eleventh parameter, so its slot starts over at the low bits of a
    // second word, built from changed1.
    val dirty1: Int
    if (linkDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (composer.hasChanged(disableLinkMovement)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val themeDefault = defaults and 0x800
    val modifierValue: Modifier2?
    val alignment: TextAlignment?
    val fontRes: Int?
    val textStyle: TextStyleSpec?
    val viewId: Int?
    val currentTheme: TextTheme?
    val click: (() -> Unit)?
    if (themeDefault == 2048 && (0x5b6db6db and dirty) == 306783378
        && ((if (themeDefault != 0) dirty1 or 0x10 else dirty1) and 0x5b) == 18
        && composer.canSkip()
    ) {
        composer.skipGroup()
        modifierValue = modifier
        alignment = textGravity
        fontRes = fontResId
        textStyle = style
        viewId = id
        currentTheme = theme
        click = onClick
    } else {
        composer.beginDefaults()
        var changedAny = false
        // Bit 1 of changed is set by the onRestart call below. When it is set and the defaults are
        // still valid, the values passed in were already resolved, so they are reused instead of
        // being recomputed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipGroup()
            if ((defaults and 0x80) != 0) {
                // -29360129 is the complement of 0x1c00000, the style slot. Clearing it drops the
                // earlier change record for a defaulted style.
                dirty = dirty and -29360129
            }
            modifierValue = modifier
            alignment = textGravity
            fontRes = fontResId
            textStyle = style
            viewId = id
            click = onClick
            currentTheme = theme
        } else {
            modifierValue = if (modifierDefault != 0) Modifier2.Companion else modifier
            if (colorDefault != 0) {
                // An unspecified color and an unspecified size are sentinels. The factory replaces
                // them later with style or content values.
                color = ColorValue.Companion.unspecified()
            }
            if (fontSizeDefault != 0) {
                fontSize = TextSize.Companion.unspecified()
            }
            alignment = if (alignDefault != 0) null else textGravity
            if (maxLinesDefault != 0) {
                // Int.MAX_VALUE as the default leaves the number of lines effectively unlimited.
                maxLines = Int.MAX_VALUE
            }
            fontRes = if (fontDefault != 0) null else fontResId
            if ((defaults and 0x80) != 0) {
                // A defaulted style comes from the TextStyleLocal composition local.
                textStyle = composer.readLocal(TextStyleLocal.key()) as TextStyleSpec
                dirty = dirty and -29360129
            } else {
                textStyle = style
            }
            viewId = if (idDefault != 0) null else id
            click = if (clickDefault != 0) null else onClick
            if (linkDefault != 0) {
                disableLinkMovement = false
            }
            currentTheme = if (themeDefault != 0) null else theme
        }
        composer.finishDefaults()
        // The content color from the local, with the local content alpha applied. It is the final
        // fallback for the text color.
        val contentColor = ColorValue.withAlpha(
            (composer.readLocal(ContentColorLocal.key()) as ColorValue).value,
            (composer.readLocal(ContentAlphaLocal.key()) as Number).toFloat()
        )
        val context = composer.readLocal(ContextLocal.key()) as Context
        composer.beginReplaceableGroup(-492369756)
        // The renderer is remembered without keys. It is built by buildFont on the first
        // composition and returned from the slot on every later pass.
        var rendererValue: Any? = composer.readRememberedValue()
        if (rendererValue == UiComposer.Companion.emptyMarker()) {
            rendererValue = buildFont(context, currentTheme)
            composer.storeRememberedValue(rendererValue)
        }
        composer.finishReplaceableGroup()
        val renderer = rendererValue as TextRenderer
        // Only these nine values decide whether the factory is rebuilt. text and
        // disableLinkMovement are left out; they reach the view through the update lambda instead.
        val keys = arrayOf<Any?>(
            ColorValue.box(color),
            ColorValue.box(contentColor),
            TextSize.box(fontSize),
            alignment,
            maxLines,
            fontRes,
            textStyle,
            viewId,
            click
        )
        composer.beginReplaceableGroup(-568225417)
        // Every key is passed to hasChanged, even after one has already reported a change. This
        // keeps the composer's slot reads the same on every pass.
        for (index in 0 until 9) {
            changedAny = changedAny or composer.hasChanged(keys[index])
        }
        var factory: Any? = composer.readRememberedValue()
        if (changedAny || factory == UiComposer.Companion.emptyMarker()) {
            factory = { viewContext: Context ->
                val baseStyle = textStyle!!
                var textColor = color
                if (textColor == ColorValue.Companion.unspecified()) {
                    // Color falls back in order: explicit, then the style's foreground, then
                    // contentColor. For example, with both color and the style's foreground
                    // unspecified, the text gets the content color.
                    textColor = baseStyle.spanStyle.foreground.colorValue()
                    if (textColor == ColorValue.Companion.unspecified()) {
                        textColor = contentColor
                    }
                }
                val textSize = if (TextSize.sameAs(fontSize, TextSize.Companion.unspecified())) {
                    // An unspecified fontSize takes the style's size. The merge below then carries
                    // whichever value was chosen.
                    baseStyle.spanStyle.fontSize
                } else {
                    fontSize
                }
                val mergedStyle = baseStyle.mergedWith(
                    TextStyleSpec(
                        textColor, textSize, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, alignment, null, 0L, null, 245756, null
                    )
                )
                val view = TextView(viewContext)
                if (click != null) {
                    // Clicks go through OnClickAction, which wraps click. With a null click, no
                    // listener is set.
                    view.setOnClickListener(OnClickAction(click))
                }
                view.setTextColor((ColorValue.convert(textColor, ColorSpaceCatalog.srgb()).toULong() shr 32).toInt())
                view.setMaxLines(maxLines)
                view.setTextSize(1, TextSize.rawValue(mergedStyle.spanStyle.fontSize))
                if (viewId != null) {
                    view.setId(viewId)
                }
                if (alignment != null) {
                    val alignValue = alignment.value
                    var startAligned = true
                    // Left and start both map to TEXT_START. Right and end map to TEXT_END, and
                    // center maps to CENTER. Any other value falls back to TEXT_START.
                    if (!TextAlignment.sameAs(alignValue, TextAlignment.Companion.left())) {
                        startAligned = TextAlignment.sameAs(alignValue, TextAlignment.Companion.start())
                    }
                    val viewAlignment = if (startAligned) {
                        View.TEXT_ALIGNMENT_TEXT_START
                    } else if (TextAlignment.sameAs(alignValue, TextAlignment.Companion.right())
                        || TextAlignment.sameAs(alignValue, TextAlignment.Companion.end())
                    ) {
                        View.TEXT_ALIGNMENT_TEXT_END
                    } else if (TextAlignment.sameAs(alignValue, TextAlignment.Companion.center())) {
                        View.TEXT_ALIGNMENT_CENTER
                    } else {
                        View.TEXT_ALIGNMENT_TEXT_START
                    }
                    view.setTextAlignment(viewAlignment)
                }
                if (fontRes != null) {
                    view.setTypeface(FontLoader.load(viewContext, fontRes))
                }
                view
            }
            composer.storeRememberedValue(factory)
        }
        composer.finishReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val viewFactory = factory as (Context) -> TextView
        // Called by the embedded view on every update. Clearing the movement method comes after
        // renderInto, so it is the last setting applied to the view.
        val update = { view: TextView ->
            renderer.renderInto(view, text)
            if (disableLinkMovement) {
                view.setMovementMethod(null)
            }
        }
        // Only the modifier's change bits (0x70) are passed on to embed.
        AndroidViews.embed(viewFactory, modifierValue, update, composer, dirty and 0x70, 0)
    }
    val scope = composer.finishRestartGroup()
    if (scope != null) {
        scope.onRestart { nextComposer: UiComposer, _: Int ->
            AndroidTextView(
                text,
                modifierValue,
                color,
                fontSize,
                alignment,
                maxLines,
                fontRes,
                textStyle,
                viewId,
                click,
                disableLinkMovement,
                currentTheme,
                nextComposer,
                changed or 1,
                changed1,
                defaults
            )
        }
    }
}

/**
 * Builds a renderer for the given theme. A null theme is replaced by a builder's defaults.
 */
private fun buildFont(context: Context, theme: TextTheme?): TextRenderer {
    var theme = theme
    if (theme == null) {
        val themeBuilder = TextTheme.Builder(context)
        themeBuilder.applyDefaults()
        theme = themeBuilder.build()
    }
    val builder = RendererBuilder(context)
    val basePlugin = BasePlugin.create()
    builder.plugins.add(basePlugin)
    // Plugins are added in sequence: the base plugin, style, theme, formatting, images from the
    // context's image source, and links.
    val pluginBuilder = builder.usePlugin(StylePlugin())
    val themeSource = ThemeSource(context)
    val renderer = pluginBuilder.usePlugin(ThemePlugin(themeSource, theme))
        .usePlugin(FormattingPlugin())
        .usePlugin(ImagesPlugin(ImageSourceFactory.from(context).create()))
        .usePlugin(LinksPlugin(7, false))
        .build()
    return renderer
}
