/*
 * Every public entry point ends in one of a few core routines: themeText for text, applyBackground
 * for fills, themeDivider for separators, themeImageView and themeProgressBar for tints, apply for
 * toolbars, and the private tintMenu and tintChildren. Each core routine picks a colour the same
 * way: the named contrast slot first, then a field of the resolved directive, then either a fixed
 * fallback or no change to the view. The one piece of shared state is navigationBarNode, which
 * applyNavigationBarTheme sets and applyTheme() clears. navigationBar() reads it, and so do
 * primaryColor, iconColor and apply when that is called with neither a key nor a node.
 */
package com.prirero.android.helpers

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.MissingNode
import o.ContrastModeHelperProvider

/**
 * Applies the theme's directives to views. A directives node holds one object per key ("title",
 * "view", "navigation_bar", ...) with "font_color", "font_size", "background_color" and
 * "tint_color". While a contrast mode is on (ContrastModeHelper's appearance is not Default), the
 * ContrastModeColor a caller names replaces the theme's colour; without one the theme's colour stays.
 * A colour the theme does not give leaves the view's own colour in place.
 */
object Themer {

    /** Keys of a directive's variants, e.g. the second time of a "datetime". */
    enum class SpecificThemeSelector(@JvmField val selector: String) {
        Secondary("secondary")
    }

    /** The navigation bar directives that toolbars take when they are given none. */
    private var navigationBarNode: JsonNode? = null

    //region Resolving
    private fun contrastMode(): ContrastModeHelper? =
        ContrastModeHelperProvider.provide().takeIf { it.hasCustomAppearance() }

    /**
     * Null when no slot is named or when contrast mode is off, so callers fall through to the
     * theme; with contrast mode on, Foreground1 gives that mode's loaded colour.
     */
    private fun contrast(color: ContrastModeColor?): Int? =
        color?.let { c -> contrastMode()?.color(c) }

    /**
     * A missing field comes back from path() as a MissingNode and a numeric field is not text, so
     * in both cases textValue() hands null to parseColorOrNull.
     */
    private fun parse(node: JsonNode, field: String): Int? =
        ThemeHelper.getInstance().parseColorOrNull(node.path(field).textValue())

    /** The directive of a key; a null or empty key means the node itself. */
    @JvmStatic
    fun resolveNode(key: String?, node: JsonNode?): JsonNode {
        // MissingNode stands in for a null node so the path() calls below chain without null
        // checks; path() on a MissingNode yields another MissingNode, so every field read from it
        // is missing.
        val base = node ?: MissingNode.getInstance()
        // For example, key "title" on {"title":{"font_color":"#333"}} gives the inner object,
        // while a key of "" gives the whole node.
        return if (key.isNullOrEmpty()) base else base.path(key)
    }

    /**
     * A numeric 14 gives 14.0, the text "14.5" gives 14.5, and text such as "large" or a missing
     * field gives null.
     */
    @JvmStatic
    fun fontSize(directive: JsonNode): Float? {
        val size = directive.path("font_size")
        return when {
            size.isNumber -> size.floatValue()
            size.isTextual -> size.asText().toFloatOrNull()
            else -> null
        }
    }

    /**
     * Unlike themeText, this always yields a colour, falling back to black.
     */
    @JvmStatic
    fun fontColor(directive: JsonNode, color: ContrastModeColor?): Int =
        contrast(color) ?: parse(directive, "font_color") ?: Color.BLACK

    /**
     * Null when neither the contrast slot nor background_color gives a colour; applyBackground
     * relies on that null to leave the view untouched.
     */
    private fun backgroundOf(key: String?, node: JsonNode?, color: ContrastModeColor?): Int? =
        contrast(color) ?: parse(resolveNode(key, node), "background_color")

    /**
     * The non-null form of backgroundOf, falling back to white; the four wrappers below return
     * exactly this.
     */
    @JvmStatic
    fun resolveColor(key: String?, node: JsonNode?, color: ContrastModeColor?): Int =
        backgroundOf(key, node, color) ?: Color.WHITE

    @JvmStatic
    fun colorOf(key: String?, node: JsonNode?, color: ContrastModeColor?): Int = resolveColor(key, node, color)

    @JvmStatic
    fun getColor(key: String?, node: JsonNode?, color: ContrastModeColor?): Int = resolveColor(key, node, color)

    @JvmStatic
    fun contrastColor(key: String?, node: JsonNode?, color: ContrastModeColor?): Int = resolveColor(key, node, color)

    /**
     * Takes no contrast slot, so contrast mode never changes the result.
     */
    @JvmStatic
    fun color(key: String?, node: JsonNode?): Int = resolveColor(key, node, null)

    /**
     * Same lookup as color(), but null instead of white when the theme gives no background.
     */
    @JvmStatic
    fun optionalColor(key: String?, node: JsonNode?): Int? = backgroundOf(key, node, null)

    /**
     * The stored override wins over the current theme's default; without one, the theme is read on
     * each call. primaryColor skips a white bar background and uses the bar title's font colour
     * instead, then black.
     */
    private fun navigationBar(): JsonNode =
        navigationBarNode ?: ThemeHelper.getInstance().theme.default.path("navigation_bar")

    /** The colour of the app's accents: the contrast mode's primary colour, or the navigation bar's. */
    @JvmStatic
    fun primaryColor(): Int = contrast(ContrastModeColor.Primary)
        ?: parse(navigationBar(), "background_color")?.takeIf { it != Color.WHITE }
        ?: parse(navigationBar().path("title"), "font_color") ?: Color.BLACK

    /**
     * Renamed for the JVM because the property's default getter would clash with the
     * getPrimaryColor() function below.
     */
    @get:JvmName("primaryColorValue")
    val primaryColor: Int
        get() = primaryColor()

    /**
     * These getters all recompute primaryColor() on every call, so they follow theme and contrast
     * changes.
     */
    @JvmStatic
    fun getPrimaryColor(): Int = primaryColor()

    @JvmStatic
    fun getColorPrimary(): Int = primaryColor()

    @JvmStatic
    fun getThemeColor(): Int = primaryColor()

    @JvmStatic
    fun getAccentColor(): Int = primaryColor()

    @JvmStatic
    fun getIconTintColor(): Int = primaryColor()

    @JvmStatic
    fun getIconSlotColor(): Int = primaryColor()

    @JvmStatic
    fun chipBackgroundColor(): Int = primaryColor()

    /**
     * Reads no theme: outside contrast mode it is always black.
     */
    @JvmStatic
    fun getTextColor(): Int = contrast(ContrastModeColor.Foreground1) ?: Color.BLACK
    //endregion

    //region Text
    /** Text colour and size of the key's directive. */
    @JvmStatic
    fun themeText(textContentKey: String?, v: View?, directives: JsonNode?, variable: ContrastModeColor?) {
        // A null view or a view that is not a TextView is ignored.
        val textView = v as? TextView ?: return
        // The theme's font colour is used only when the contrast slot gives none; when both are
        // missing, the current text colour stays.
        val directive = resolveNode(textContentKey, directives)
        (contrast(variable) ?: parse(directive, "font_color"))?.let(textView::setTextColor)
        // Receives null when font_size is missing or unreadable.
        ThemeHelper.setTextSizeIfValid(fontSize(directive), textView)
    }

    /**
     * For Java, this adds a three-argument form that has no contrast slot.
     */
    @JvmStatic
    @JvmOverloads
    fun applyTextTheme(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor? = null) =
        themeText(key, v, node, color)

    /**
     * These wrappers all call themeText unchanged.
     */
    @JvmStatic
    fun applyTextColor(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = themeText(key, v, node, color)

    @JvmStatic
    fun themeTextView(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = themeText(key, v, node, color)

    @JvmStatic
    fun styleTextView(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = themeText(key, v, node, color)

    @JvmStatic
    fun styleText(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = themeText(key, v, node, color)

    @JvmStatic
    fun theme(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = themeText(key, v, node, color)

    @JvmStatic
    fun applyTextStyle(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = themeText(key, v, node, color)

    @JvmStatic
    fun applyToText(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = themeText(key, v, node, color)

    /** A tag: its own colours where the row gives them, else the theme's directive for the key. */
    @JvmStatic
    fun styleTag(key: String?, v: TextView, node: JsonNode?, tagColor: String?, tagTextColor: String?, tagBorderColor: String?) {
        // Runs first so that the row's own text colour, set last, wins over the directive's font
        // colour.
        themeText(key, v, node, null)
        val helper = ThemeHelper.getInstance()
        val directive = resolveNode(key, node)
        val background = GradientDrawable()
        // The row's colour first, then the directive's background, then transparent; the border
        // follows the same order but is left off when neither gives a colour.
        background.setColor(helper.parseColorOrNull(tagColor) ?: parse(directive, "background_color") ?: Color.TRANSPARENT)
        (helper.parseColorOrNull(tagBorderColor) ?: parse(directive, "border_color"))?.let { background.setStroke(2, it) }
        // A new drawable each call replaces whatever background the view had.
        v.background = background
        helper.parseColorOrNull(tagTextColor)?.let(v::setTextColor)
    }
    //endregion

    //region Backgrounds
    /** Background colour of the key's directive. */
    @JvmStatic
    fun applyBackground(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) {
        // When backgroundOf is null the view keeps its current background.
        backgroundOf(key, node, color)?.let { v?.setBackgroundColor(it) }
    }

    /**
     * These overloads with no key theme from the node itself.
     */
    @JvmStatic
    fun applyBackground(v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(null, v, node, color)

    @JvmStatic
    fun themeBackground(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(key, v, node, color)

    @JvmStatic
    fun themeBackground(v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(null, v, node, color)

    @JvmStatic
    fun applyBackgroundColor(v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(null, v, node, color)

    @JvmStatic
    fun themeBackgroundForKey(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(key, v, node, color)

    @JvmStatic
    fun themeView(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(key, v, node, color)

    @JvmStatic
    fun themeView(v: View?, directives: JsonNode?, variable: ContrastModeColor?) = applyBackground(null, v, directives, variable)

    /** A progress bar is tinted, any other view gets the directive's background. */
    @JvmStatic
    fun themeView(key: String?, v: View?, node: JsonNode?) {
        // Progress bars are tinted rather than filled; styleView, applyStyleById and
        // themePageIndicator come through here as well.
        if (v is ProgressBar) themeProgressBar(key, v, node) else applyBackground(key, v, node, null)
    }

    /**
     * These wrappers all call applyBackground unchanged, differing only in whether they pass a key
     * or a contrast slot.
     */
    @JvmStatic
    fun applyViewTheme(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(key, v, node, color)

    @JvmStatic
    fun applyTheme(v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(null, v, node, color)

    @JvmStatic
    fun applyStyle(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(key, v, node, color)

    @JvmStatic
    fun applyToView(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(key, v, node, color)

    @JvmStatic
    fun styleBackground(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(key, v, node, color)

    @JvmStatic
    fun applyTint(v: View?, node: JsonNode?, color: ContrastModeColor?) = applyBackground(null, v, node, color)

    @JvmStatic
    fun styleLayout(key: String?, v: View?, node: JsonNode?) = applyBackground(key, v, node, null)

    @JvmStatic
    fun styleView(key: String?, v: View?, node: JsonNode?) = themeView(key, v, node)

    @JvmStatic
    fun themeList(key: String?, v: View?, node: JsonNode?) = applyBackground(key, v, node, null)

    @JvmStatic
    fun applyStyleById(key: String?, v: View?, node: JsonNode?) = themeView(key, v, node)

    @JvmStatic
    fun themePageIndicator(key: String?, v: View?, node: JsonNode?) = themeView(key, v, node)

    /** The background, and the view made as wide as the given width. */
    @JvmStatic
    fun applyStyleWithWidth(key: String?, v: View?, node: JsonNode?, width: Int) {
        // Assigning layoutParams back makes the view lay out again; a view with no layout params
        // yet keeps its size.
        applyBackground(key, v, node, null)
        v?.layoutParams?.let { it.width = width; v.layoutParams = it }
    }

    /** The background, and the view made as high as the screen. */
    @JvmStatic
    fun applyScreenHeight(key: String?, v: View?, node: JsonNode?, height: Int) {
        // Same as applyStyleWithWidth, but for the height.
        applyBackground(key, v, node, null)
        v?.layoutParams?.let { it.height = height; v.layoutParams = it }
    }

    /**
     * Reads separator_color, not background_color; the view keeps its colour when neither source
     * gives one.
     */
    @JvmStatic
    fun themeDivider(key: String?, v: View?, node: JsonNode?, color: ContrastModeColor?) {
        (contrast(color) ?: parse(resolveNode(key, node), "separator_color"))?.let { v?.setBackgroundColor(it) }
    }

    /**
     * Both separator wrappers use the node itself and no contrast slot.
     */
    @JvmStatic
    fun applySeparatorTheme(v: View?, node: JsonNode?) = themeDivider(null, v, node, null)

    @JvmStatic
    fun styleSeparator(v: View?, node: JsonNode?) = themeDivider(null, v, node, null)
    //endregion

    //region Images and progress
    /** The tint of the key's directive; in contrast mode images take the primary colour. */
    @JvmStatic
    fun themeImageView(key: String?, v: View?, node: JsonNode?) {
        // Only ImageViews are tinted; any other view is skipped.
        val image = v as? ImageView ?: return
        (contrast(ContrastModeColor.Primary) ?: parse(resolveNode(key, node), "tint_color"))
            ?.let { image.imageTintList = ColorStateList.valueOf(it) }
    }

    @JvmStatic
    fun themeImage(key: String?, v: View?, node: JsonNode?) = themeImageView(key, v, node)

    @JvmStatic
    fun themeArrow(key: String?, v: View?, node: JsonNode?) = themeImageView(key, v, node)

    @JvmStatic
    fun applyImageTheme(key: String?, v: View?, node: JsonNode?) = themeImageView(key, v, node)

    /**
     * This overload and the two checkmark wrappers below always read the "checkmark" directive.
     */
    @JvmStatic
    fun applyImageTheme(v: View?, node: JsonNode?) = themeImageView("checkmark", v, node)

    @JvmStatic
    fun styleImageView(key: String?, v: View?, node: JsonNode?) = themeImageView(key, v, node)

    @JvmStatic
    fun styleCheckIcon(v: View?, node: JsonNode?) = themeImageView("checkmark", v, node)

    @JvmStatic
    fun applyCheckmarkTheme(v: View?, node: JsonNode?) = themeImageView("checkmark", v, node)

    /**
     * Colour order: contrast Primary, then the directive's tint_color, then its title font colour;
     * only the indeterminate drawable is filtered.
     */
    @JvmStatic
    fun themeProgressBar(key: String?, v: View?, node: JsonNode?) {
        // Views that are not progress bars are left unchanged.
        val bar = v as? ProgressBar ?: return
        val directive = resolveNode(key, node)
        (contrast(ContrastModeColor.Primary) ?: parse(directive, "tint_color") ?: parse(directive.path("title"), "font_color"))
            ?.let { bar.indeterminateDrawable?.setColorFilter(it, PorterDuff.Mode.SRC_IN) }
    }

    @JvmStatic
    fun styleProgress(key: String?, v: View?, node: JsonNode?) = themeProgressBar(key, v, node)

    @JvmStatic
    fun styleProgressBar(key: String?, v: View?, node: JsonNode?) = themeProgressBar(key, v, node)

    @JvmStatic
    fun applyProgressBarStyle(key: String?, v: View?, node: JsonNode?) = themeProgressBar(key, v, node)
    //endregion

    //region Toolbars and menus
    /**
     * A navigation bar: background, title colour and the tint of its icons. In contrast mode the bar
     * takes Background3 and its title and icons Primary.
     */
    @JvmStatic
    fun apply(key: String?, toolbar: View?, node: JsonNode?) {
        // A null toolbar does nothing.
        toolbar ?: return
        // Only when both the key and the node are null does the stored or default navigation bar
        // apply; a node with a null key is used as it is.
        val directive = if (key == null && node == null) navigationBar() else resolveNode(key, node)
        (contrast(ContrastModeColor.Background3) ?: parse(directive, "background_color"))?.let(toolbar::setBackgroundColor)
        // The background is already set when no title colour is found; the early return then
        // leaves the title and icons as they are.
        val title = contrast(ContrastModeColor.Primary) ?: parse(directive.path("title"), "font_color") ?: return
        // AppCompat toolbars also tint their overflow icon, framework toolbars do not, and any
        // other ViewGroup has its children recolored.
        when (toolbar) {
            is androidx.appcompat.widget.Toolbar -> {
                toolbar.setTitleTextColor(title)
                // Mutating first keeps the tint off other users of the same drawable.
                toolbar.navigationIcon?.mutate()?.setTint(title)
                toolbar.overflowIcon?.mutate()?.setTint(title)
                tintMenu(toolbar.menu, title)
            }
            is android.widget.Toolbar -> {
                toolbar.setTitleTextColor(title)
                toolbar.navigationIcon?.mutate()?.setTint(title)
                tintMenu(toolbar.menu, title)
            }
            is ViewGroup -> tintChildren(toolbar, title)
        }
    }

    /**
     * These forms with no directives use navigationBar().
     */
    @JvmStatic
    fun applyTheme(key: String?, toolbar: View?, node: JsonNode?) = apply(key, toolbar, node)

    @JvmStatic
    fun applyTheme(toolbar: View?) = apply(null, toolbar, null)

    @JvmStatic
    fun themeToolbar(toolbar: View?) = apply(null, toolbar, null)

    @JvmStatic
    fun tintToolbar(toolbar: View?) = apply(null, toolbar, null)

    @JvmStatic
    fun styleToolbar(toolbar: View?) = apply(null, toolbar, null)

    /** Toolbars given no directives take the current theme's navigation bar again. */
    @JvmStatic
    fun applyTheme() {
        // After this, navigationBar() reads the theme's default again.
        navigationBarNode = null
    }

    /** The navigation bar directives that toolbars given none take from now on. */
    @JvmStatic
    fun applyNavigationBarTheme(navigationBar: JsonNode?) {
        // Passing null has the same effect as applyTheme().
        navigationBarNode = navigationBar
    }

    @JvmStatic
    fun applyThemeDefaults(navigationBar: JsonNode?) = applyNavigationBarTheme(navigationBar)

    /** Icons of menus and search views: the contrast colour, or the navigation bar's title colour. */
    private fun iconColor(color: ContrastModeColor?): Int =
        contrast(color) ?: parse(navigationBar().path("title"), "font_color") ?: Color.WHITE

    /**
     * Menu items that have no icon are skipped.
     */
    private fun tintMenu(menu: Menu?, color: Int) {
        menu ?: return
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.mutate()?.setTint(color)
        }
    }

    /**
     * Walks nested groups depth-first: images get a colour filter and text views get the colour;
     * other leaf views are untouched.
     */
    private fun tintChildren(group: ViewGroup, color: Int) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is ImageView -> child.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                is TextView -> {
                    child.setTextColor(color)
                    // Keeps the colour's RGB and sets the alpha to 0x99, so white 0xFFFFFFFF
                    // becomes 0x99FFFFFF.
                    child.setHintTextColor(color and 0x00FFFFFF or 0x99000000.toInt())
                }
                is ViewGroup -> tintChildren(child, color)
            }
        }
    }

    /**
     * The public menu forms resolve a contrast slot through iconColor, which falls back to the
     * navigation bar title's font colour and then white.
     */
    @JvmStatic
    fun tintMenu(menu: Menu?, color: ContrastModeColor?) = tintMenu(menu, iconColor(color))

    @JvmStatic
    fun themeMenu(menu: Menu?, color: ContrastModeColor?) = tintMenu(menu, iconColor(color))

    @JvmStatic
    fun applyTheme(menu: Menu?, color: ContrastModeColor?) = tintMenu(menu, iconColor(color))

    @JvmStatic
    fun tintMenuItem(item: MenuItem?, color: ContrastModeColor?) {
        // A null item or an item with no icon is ignored.
        item?.icon?.mutate()?.setTint(iconColor(color))
    }

    @JvmStatic
    fun themeMenuItem(item: MenuItem?, color: ContrastModeColor?) = tintMenuItem(item, color)

    @JvmStatic
    fun tint(item: MenuItem?, color: ContrastModeColor?) = tintMenuItem(item, color)

    /** A search view's icons and text. */
    @JvmStatic
    fun tintSearchView(searchView: View?, color: ContrastModeColor?) {
        (searchView as? ViewGroup)?.let { tintChildren(it, iconColor(color)) }
    }

    /**
     * Both wrappers call tintSearchView; a view that is not a ViewGroup is ignored.
     */
    @JvmStatic
    fun themeSearchView(searchView: View?, color: ContrastModeColor?) = tintSearchView(searchView, color)

    @JvmStatic
    fun tintView(searchView: View?, color: ContrastModeColor?) = tintSearchView(searchView, color)
    //endregion
}
