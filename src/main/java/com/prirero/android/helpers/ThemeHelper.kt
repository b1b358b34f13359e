/*
 * Reads colours and fonts from a theme tree loaded from JSON assets and applies them to views.
 * Colour text in hex or rgb/rgba form becomes ARGB ints, cached per string. Background images go
 * through a background loader. It finds the file in a download location or the assets, builds a
 * stretchable nine-patch from margins in the name or scales a plain bitmap to the view's size,
 * optionally pairs it with a pressed image, and sets the result on the view in onSuccess. A single
 * instance is shared through the companion object, which also holds the device's maximum texture
 * size, queried before the first image load and required by the bitmap scaling.
 */
package com.prirero.android.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.TransitionDrawable
import android.opengl.GLES10
import android.text.TextUtils
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.prirero.android.concurrent.AsyncTask
import com.prirero.android.models.EventTheme
import com.prirero.android.utils.ObjectMapperFactory
import common.AppHolder
import common.AppLog
import o.DensityUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

/**
 * Construction loads the container and bundled themes from assets, so an IOException for a missing
 * asset escapes the constructor, and the first getInstance call performs asset I/O.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ThemeHelper {

    // Properties
    @JvmField
    var cachedTheme: EventTheme? = null
    /**
     * Supplies the value written into every nine-patch chunk built by the loaders.
     */
    private val ninePatchScale = NinePatchScale()
    /**
     * Parsed colours keyed by colour text. It is a concurrent map because colours are parsed both
     * during loader background work (tinting) and on the caller's thread.
     */
    private val colorCache = ConcurrentHashMap<String, Int>()
    /**
     * Matches rgb( or rgba( with three numbers and an optional fourth, either keyword allowing
     * both counts. Numbers may carry a sign and a fraction.
     */
    private val rgbPattern: Pattern = Pattern.compile("(rgb|rgba)\\s*\\(\\s*([-+]?[0-9]*\\.?[0-9]+)\\s*,\\s*([-+]?[0-9]*\\.?[0-9]+)\\s*,\\s*([-+]?[0-9]*\\.?[0-9]+)\\s*\\,?\\s*([-+]?[0-9]*\\.?[0-9]+)?\\s*\\)\\s*")
    /**
     * Only uppercase hex digits match; when a fifth group holds digits, the first group of up to
     * two digits is read as alpha.
     */
    private val hexPattern: Pattern = Pattern.compile("(#)([0-9A-F]{0,2})?([0-9A-F]{0,2})([0-9A-F]{0,2})([0-9A-F]{0,2})")
    /**
     * Any name containing _r followed by four numbers joined by x marks a stretchable image; the
     * four groups capture those numbers.
     */
    private val tilePattern: Pattern = Pattern.compile(".*_r(\\d+)x(\\d+)x(\\d+)x(\\d+).*")


    /**
     * While cachedTheme is null, each read parses theme.json from the assets anew without storing
     * it; once cachedTheme is assigned, that object is returned. A load failure is logged and the
     * non-null assertion below then throws.
     */
    val theme: EventTheme
        get() {
            if (cachedTheme == null) {
                try {
                    return loadTheme("theme.json")
                } catch (e: IOException) {
                    AppLog.e(e, "Unable to load bundle theme")
                }

            }
            return cachedTheme!!
        }

    @JvmField
    val containerTheme: EventTheme = loadTheme("container_theme.json")
    @JvmField
    val defaultTheme: EventTheme = loadTheme("theme.json")

    /** The theme's font ("font_family" of its defaults), or the default one. */
    fun fontFamily(): Typeface = Typeface.create(theme.default.path("font_family").asText(null), Typeface.NORMAL)

    /**
     * A missing or unparsable colour gives -1, which as a colour int is opaque white (0xFFFFFFFF).
     */
    fun navigationBarBackgroundColor(): Int {
        return parseColorOrDefault(theme.default.path("navigation_bar")
                .path("background_color").asText(), -1)
    }

    fun navigationTitleColor(): Int {
        return parseColorOrDefault(theme.default.path("navigation_bar")
                .path("title").path("font_color").asText(), -1)
    }

    /**
     * The background colour text is parsed twice: once to test it, once to return it.
     */
    fun navigationBarColorOrDefault(): Int {
        // When the theme gives no parsable background color, the title color is used.
        return if (parseColorOrNull(theme.default.path("navigation_bar")
                        .path("background_color").asText()) != null) {
            parseColorOrDefault(theme.default.path("navigation_bar")
                    .path("background_color").asText(), -1)
        } else {
            navigationTitleColor()
        }
    }

    /**
     * Null, empty or the literal text "null" give null, as does any parse exception, which is
     * logged as a warning. For example, "#GG0000" has a valid length but fails Color.parseColor
     * and so yields null.
     */
    fun parseColorOrNull(input: String?): Int? {
        if (input == null || TextUtils.isEmpty(input) || input == "null") {
            return null
        }
        var output: Int? = null
        try {
            output = parseColor(input)
        } catch (e: Exception) {
            AppLog.w("Can't parse color's string: " + input)
        }

        return output
    }

    /**
     * Same rules as parseColorOrNull, but every absent or failing input returns defaultColor
     * instead of null.
     */
    fun parseColorOrDefault(input: String?, defaultColor: Int): Int {
        if (input == null || TextUtils.isEmpty(input) || input == "null") {
            return defaultColor
        }
        var output = defaultColor
        try {
            output = parseColor(input)
        } catch (e: Exception) {
            AppLog.w("Can't parse string color: " + input + "; use default color: " + defaultColor)
        }

        return output
    }

    /** The colour [colorIn] names, or [defaultColor] when it is empty or does not parse. */
    fun parseColor(colorIn: String?, defaultColor: Int): Int = parseColorOrDefault(colorIn, defaultColor)

    /**
     * Accepts #RGB, #ARGB, #RRGGBB, #AARRGGBB and rgb()/rgba() text plus anything else one of the
     * two patterns matches, and throws IllegalArgumentException otherwise. Results are cached, so
     * repeated text skips the parsing.
     */
    @Throws(IllegalArgumentException::class)
    fun parseColor(colorIn: String?): Int {

        var color = colorIn ?: throw IllegalArgumentException("Color can't be null")

        // Check the cache for real quick turnarounds
        if (colorCache.containsKey(colorIn)) {
            return colorCache[colorIn]!!
        }

        // Expand the #RGB short form
        if (color.length == 4) {
            // For example, #F0A becomes #FF00AA, which the length check below hands to
            // Color.parseColor.
            color = "#" + color[1] + color[1] + color[2] + color[2] + color[3] + color[3]
        }

        // Expand the #ARGB short form
        if (color.length == 5) {
            // For example, #8F0A becomes #88FF00AA, with alpha first as Color.parseColor expects.
            color = "#" + color[1] + color[1] + color[2] + color[2] + color[3] + color[3] + color[4] + color[4]
        }


        // Handle #RRGGBB and #AARRGGBB strings
        if (color.length == 7 || color.length == 9) {

            // Color.parseColor throws IllegalArgumentException on bad digits such as #GG0000; the
            // exception reaches the caller and nothing is cached.
            val priorColor = Color.parseColor(color)
            colorCache.put(color, priorColor)
            return priorColor

        } else {

            var hexColor = true
            var matcher = hexPattern.matcher(color)

            // Handle rgba color
            if (!matcher.matches()) {

                hexColor = false
                // The rgb pattern only knows lowercase keywords, so the text is lowercased first;
                // RGB(1,2,3) then matches too.
                matcher = rgbPattern.matcher(color.lowercase(Locale.getDefault()))

                if (!matcher.matches()) {
                    throw IllegalArgumentException("Unable to parse color for string: $colorIn")
                }

            }


            // all the matches
            val h: Float
            val s: Float
            val v: Float
            var a = 255f
            // These defaults hold unless a fifth group has text: opaque alpha, with colour groups
            // 2 to 4.
            var alphaGroup = 2
            var offset = 0

            // if the string has an alpha component,
            if (matcher.groupCount() >= 5 && matcher.group(5) != null && matcher.group(5) != "") {
                if (!hexColor) {
                    alphaGroup = 5
                }

                if (hexColor) {
                    // In the hex case alpha comes from group 2 in base 16, and offset then shifts
                    // the colour groups to 3 to 5.
                    a = matcher.group(alphaGroup).toInt(16).toFloat()
                    if (a < 0 || a > 255f) {
                        a = 255f
                    }
                } else {
                    a = matcher.group(alphaGroup).toFloat()
                    // Values above 0 up to 1 count as fractions: 0.5 becomes 127.5 and truncates
                    // to 127, while 1 becomes 255.
                    if (a > 0f && a <= 1f) {
                        a *= 255f
                    }
                }

                // a hex alpha takes the first group, so the color groups move by one
                offset = if (hexColor) 1 else 0
            }

            var red: Float
            var green: Float
            var blue: Float
            if (hexColor) {
                red = matcher.group(offset + 2).toInt(16).toFloat()
                green = matcher.group(offset + 3).toInt(16).toFloat()
                blue = matcher.group(offset + 4).toInt(16).toFloat()
            } else {
                red = matcher.group(offset + 2).toFloat()
                green = matcher.group(offset + 3).toFloat()
                blue = matcher.group(offset + 4).toFloat()
                // Only values strictly between 0 and 1 are scaled. So rgb(0.5, 1, 0) gives red 127
                // after truncation, green 1 and blue 0, whereas alpha also scales exactly 1.
                if (red > 0f && red < 1f) {
                    red *= 255f
                }
                if (green > 0f && green < 1f) {
                    green *= 255f
                }
                if (blue > 0f && blue < 1f) {
                    blue *= 255f
                }
            }


            // handle out of range errors
            if (red < 0 || red > 255f) {
                red = 255f
            }
            if (green < 0 || green > 255f) {
                green = 255f
            }
            if (blue < 0 || blue > 255f) {
                blue = 255f
            }
            h = red
            s = green
            v = blue

            // toInt truncates toward zero, so 127.5 becomes 127. For example, rgba(255, 128, 0,
            // 0.5) gives argb(127, 255, 128, 0).
            val parsedColor = Color.argb(a.toInt(), h.toInt(), s.toInt(), v.toInt())
            colorCache[color] = parsedColor

            return parsedColor
        }

    }

    fun setBackgroundWithRipple(statusColor: String, rippleColor: String, target: View) {

        val color = parseColorOrDefault(statusColor, 0)
        // An empty or "null" ripple colour gives a flat background. Unparsable colours fall back
        // to 0, which is fully transparent.
        if (rippleColor.isNullOrEmpty() || rippleColor == "null") {
            val drawColor = parseColorOrDefault(statusColor, 0)
            target.setBackgroundColor(drawColor)

        } else {

            val rippleCol = parseColorOrDefault(rippleColor, 0)
            val colorStateList = createColorStateList(rippleCol)
            val colorDrawable = createColorDrawable(color)
            // The single-state list applies the ripple colour in every state. The status colour is
            // the content layer, and no mask layer is passed.
            val rippleDrawable = RippleDrawable(colorStateList, colorDrawable, null)
            target.background = rippleDrawable
        }

    }

    /**
     * Starts a background load of the image and, if pressedDrawablePath is given, its pressed
     * variant, then returns at once. completion runs after the result is set on target. A null
     * path or target does nothing.
     */
    fun setBackgroundDrawable(drawablePath: String?, pressedDrawablePath: String?, target: View?,
                              theme: EventTheme? = null, completion: Runnable? = null) {

        if (drawablePath == null) {
            return
        }

        if (target == null) {
            return
        }

        // A passed theme wins over cachedTheme. The loader dereferences this theme when resolving
        // files, so one of the two must be non-null.
        val targetTheme: EventTheme?
        if (theme == null) {
            targetTheme = cachedTheme
        } else {
            targetTheme = theme
        }

        // Queried once, on the calling thread, before any loader can reach scaleBitmap, which
        // asserts it is set.
        if (maxTextureSize == null) {
            maxTextureSize = queryMaxTextureSize()
        }

        // Paths are assigned before execute so the background step sees them.
        val loader = ViewDrawableLoader(target, targetTheme, completion)
        loader.imagePath = drawablePath
        loader.pressedImagePath = pressedDrawablePath
        loader.execute()
    }

    //region Drawable Loading
    abstract inner class DrawableLoader(width: Int, height: Int, theme: EventTheme?) : AsyncTask<Void, Void, Drawable>() {

        var imagePath: String? = null
        var pressedImagePath: String? = null
        private var loaderTheme: EventTheme? = null
        private var pendingFlag: Int = 0
        private var tintColor: String? = null
        /**
         * The size a plain bitmap is scaled toward. ViewDrawableLoader replaces both values with
         * the display size for views not yet laid out.
         */
        protected var targetWidth: Int? = null
        protected var targetHeight: Int? = null

        private var qualifier = "phone"

        init {
            targetWidth = width
            targetHeight = height
            loaderTheme = theme
            AppHolder.getContext()

        }

        /**
         * Returns the regular drawable alone, or a state list when a pressed path exists and
         * loads. A missing regular image in either single-image branch makes the non-null
         * assertion throw.
         */
        override fun doInBackground(vararg params: Void?): Drawable? {

            val regularDrawable = loadDrawable(imagePath, targetWidth, targetHeight)
            val drawable: Drawable

            if (!TextUtils.isEmpty(tintColor)) {
                applyColorFilter(regularDrawable, tintColor)
            }

            val pressedPath = pressedImagePath
            if (pressedPath != null) {

                val pressedDrawable = loadDrawable(pressedPath, targetWidth, targetHeight)

                if (!TextUtils.isEmpty(tintColor)) {
                    applyColorFilter(pressedDrawable, tintColor)
                }

                if (pressedDrawable == null) {
                    drawable = regularDrawable!!
                } else {

                    // States are checked in order and the empty set matches everything, so it must
                    // stay last to act as the default.
                    val stateList = StateListDrawable()
                    stateList.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
                    stateList.addState(intArrayOf(android.R.attr.state_selected), pressedDrawable)
                    stateList.addState(intArrayOf(), regularDrawable)

                    drawable = stateList
                }
            } else {
                drawable = regularDrawable!!
            }

            return drawable
        }

        override fun onError(throwable: Throwable) {
            AppLog.e("Unable to parse image path: $imagePath")
        }

        /**
         * Finds and opens the file, returning null when no source opens. Names matching
         * tilePattern become nine-patch drawables; others become bitmaps scaled toward width and
         * height.
         */
        private fun loadDrawable(path: String?, width: Int?, height: Int?): Drawable? {
            val context = AppHolder.getContext()

            var fileName = resolveDensityPath(path)
            val resources = context.resources
            val assetMgr = resources.assets
            var input: InputStream? = null

            // path to use when the theme is not bundled with the app
            var remotePath: String? = null
            // For a downloaded theme the path is first tried as a plain file. loaderTheme must be
            // non-null here.
            if (!loaderTheme!!.isBundled) {
                val remoteSources = ArrayList<String>()
                remoteSources.add(fileName)
                // The downloaded file, when there is one; otherwise the bundled assets are tried.
                remotePath = remoteSources.firstOrNull { File(it).isFile }
            }

            // Asset lookup tries the theme/ folder before the asset root, so a file present in
            // both resolves to the theme/ copy. Open failures just move to the next location.
            if (loaderTheme!!.isBundled || remotePath == null) {
                val sources = ArrayList<String>()
                sources.add("theme/" + fileName)
                sources.add(fileName)
                for (path in sources) {
                    try {
                        input = assetMgr.open(path)
                        // Keeping the opened asset path lets the nine-patch branch reopen the same
                        // asset below.
                        fileName = path
                        break

                    } catch (exception: Exception) {
                        // try the next location
                    }
                }
            } else {
                input = FileInputStream(remotePath)
            }

            // No readable source means no drawable, which doInBackground treats as a missing
            // image.
            if (input == null) {
                return null
            }

            // Margins come from the path argument. For example, bg_r10x20x10x20.png gives top 10,
            // left 20, bottom 10, right 20, since groups 1 to 4 are read in that order.
            val m = tilePattern.matcher(path)
            var drawable: Drawable
            val options = BitmapFactory.Options()
            if (m.matches()) {
                // stretchable image: margins come from the name as _r<top>x<left>x<bottom>x<right>
                options.inJustDecodeBounds = true
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                BitmapFactory.decodeStream(input, null, options)
                input.close()

                val width = options.outWidth
                val height = options.outHeight
                val t = if (m.group(1) != null) Integer.valueOf(m.group(1)) else 0
                val l = if (m.group(2) != null) Integer.valueOf(m.group(2)) else 0
                val r = if (m.group(4) != null) Integer.valueOf(m.group(4)) else 0
                val b = if (m.group(3) != null) Integer.valueOf(m.group(3)) else 0
                input = if (remotePath != null) FileInputStream(remotePath) else assetMgr.open(fileName)

                // All-zero margins such as _r0x0x0x0 give a plain BitmapDrawable with no
                // stretching.
                if (t + l + r + b > 0) {
                    var right: Int
                    var bottom: Int
                    var top = t
                    var left = l

                    // With width 100 and left and right margins of 20, 20+20+1 is 41 <= 100, so
                    // right becomes 80. With width 30 the margins overlap, so left becomes 14 and
                    // right 15, leaving a 1 px stretch column. Top and bottom follow the same
                    // rule.
                    if (r == 0 || l == 0 || left + r + 1 <= width) {
                        right = width - r
                    } else {
                        // intersection only on one point
                        // center region is with 1px size
                        left = (width - 1) / 2
                        right = left + 1
                    }
                    if (b == 0 || t == 0 || top + b + 1 <= height) {
                        bottom = height - b
                    } else {
                        // intersection only on one point
                        // center region is with 1px size
                        top = (height - 1) / 2
                        bottom = top + 1
                    }

                    options.inJustDecodeBounds = false
                    // The Rect argument is BitmapFactory's out-padding parameter, so the whole
                    // image is decoded; the margins reach the drawable only through the chunk
                    // below.
                    val bitmap = BitmapFactory.decodeStream(input, Rect(left, top, right, bottom), options)

                    // nine-patch chunk that stretches the region between the margins
                    val chuck = ninePatchScale.scale
                    // The 84 bytes are four single bytes followed by twenty ints. The bounds left,
                    // right, top and bottom follow seven zero ints, and nine copies of the
                    // NinePatchScale value come last.
                    val buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder())
                    buffer.put(0x01.toByte())
                    buffer.put(0x02.toByte())
                    buffer.put(0x02.toByte())
                    buffer.put(0x09.toByte())
                    buffer.putInt(0)
                    buffer.putInt(0)
                    buffer.putInt(0)
                    buffer.putInt(0)
                    buffer.putInt(0)
                    buffer.putInt(0)
                    buffer.putInt(0)
                    buffer.putInt(left)
                    buffer.putInt(right)
                    buffer.putInt(top)
                    buffer.putInt(bottom)
                    buffer.putInt(chuck)
                    buffer.putInt(chuck)
                    buffer.putInt(chuck)
                    buffer.putInt(chuck)
                    buffer.putInt(chuck)
                    buffer.putInt(chuck)
                    buffer.putInt(chuck)
                    buffer.putInt(chuck)
                    buffer.putInt(chuck)

                    // The empty Rect gives the drawable no padding; fileName is passed as its
                    // source name.
                    drawable = NinePatchDrawable(resources, bitmap, buffer.array(), Rect(), fileName)
                } else {

                    val bitmap = BitmapFactory.decodeStream(input)
                    drawable = BitmapDrawable(resources, bitmap)
                }
                input!!.close()
            } else {

                // Non-stretchable images are decoded whole and reduced by powers of two. width and
                // height must be non-null here.
                val bitmap = BitmapFactory.decodeStream(input, Rect(), options)
                val scaledBitmap = scaleBitmap(bitmap, width!!, height!!)
                drawable = BitmapDrawable(resources, scaledBitmap)
            }

            input!!.close()
            drawable.setDither(true)
            return drawable
        }
    }

    /**
     * Its size comes from the target view, and onSuccess puts the result onto that view.
     */
    inner class ViewDrawableLoader(targetView: View, theme: EventTheme?, completion: Runnable?) : DrawableLoader(targetView.width, targetView.height, theme) {
        private var targetView: View? = null
        private var completion: Runnable? = null

        init {
            // A view not yet laid out reports width 0, so the display size is used for both
            // dimensions instead.
            if (targetView.width == 0) {
                val wm = targetView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val size = Point()
                display.getSize(size)
                this.targetWidth = size.x
                this.targetHeight = size.y
            }

            this.targetView = targetView
            this.completion = completion
        }

        /**
         * A null result is ignored. Any exception while applying the result is logged rather than
         * thrown, and completion then does not run.
         */
        override fun onSuccess(result: Drawable?) {
            if (result == null || targetView == null) {
                return
            }
            try {

                // save current padding in order to set it later
                val target = targetView!!
                val tmpTargetRect = Rect(target.paddingLeft, target.paddingTop, target.paddingRight,
                        target.paddingBottom)

                // set image on the view
                if (result is BitmapDrawable) {
                    // Only bitmaps whose image path ends in "tiled" repeat on both axes instead of
                    // stretching.
                    if (imagePath!!.endsWith("tiled")) {
                        val drawable = result as BitmapDrawable?
                        drawable!!.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    }
                }

                // Plain ImageViews get the image as content; ImageButtons and all other views get
                // it as background.
                if (target is ImageView && target !is ImageButton) {
                    // When the view's animate_image tag yields a non-null duration, the image
                    // fades in from transparent over that many milliseconds.
                    val duration = CouchTyper.animationDuration(target.getTag(com.prirero.android.R.id.animate_image))
                    if (duration != null) {
                        val transparent = ColorDrawable(Color.TRANSPARENT)
                        val transitionDrawable = TransitionDrawable(arrayOf(transparent, result))
                        target.setImageDrawable(transitionDrawable)
                        transitionDrawable.startTransition(duration.toInt())
                    } else {
                        target.setImageDrawable(result)
                    }
                } else {
                    setViewBackground(result, target)
                }

                // set padding again
                target.setPadding(tmpTargetRect.left, tmpTargetRect.top, tmpTargetRect.right,
                        tmpTargetRect.bottom)

                // complete the task
                completion?.run()

            } catch (e: Exception) {
                AppLog.e(e, "At setting image for view: $targetView")
            }

        }
    }
    //endregion


    fun setDrawableColor(drawable: GradientDrawable, colorHex: String?) {
        // Empty, "null" or unparsable text leaves the drawable's colour unchanged.
        if (colorHex.isNullOrEmpty() || colorHex == "null") {
            return
        }

        val mainColor = parseColorOrNull(colorHex)
        if (mainColor == null) {
            AppLog.w("main color for drawable was not set")
            return
        }
        drawable.setColor(mainColor)
    }

    /**
     * Without a parsable main colour nothing changes. Without a parsable activated colour the
     * drawable gets the main colour alone.
     */
    fun setDrawableColorStates(drawable: GradientDrawable, mainColor: String?, activatedColor: String?) {
        val normalColor = parseColorOrNull(mainColor)
        val pressedColor = parseColorOrNull(activatedColor)
        if (normalColor == null) {
            return
        }

        if (pressedColor != null) {

            // copy of drawable
            val deepCopyDrawable = drawable.constantState!!.newDrawable() as GradientDrawable
            deepCopyDrawable.setColor(pressedColor)

            // int[] == { state_pressed }
            val selectedState = StateListDrawable()
            selectedState.addState(intArrayOf(android.R.attr.state_pressed), deepCopyDrawable)
            selectedState.addState(intArrayOf(android.R.attr.state_selected), deepCopyDrawable)
            selectedState.addState(StateSet.WILD_CARD, deepCopyDrawable)
            // The colour list reads pressed, then selected, then the WILD_CARD default. A pressed
            // or selected drawable shows the activated colour and any other state the main one;
            // WILD_CARD matches every state, so it must stay last.
            drawable.setColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_selected), StateSet.WILD_CARD),
                    intArrayOf(pressedColor, pressedColor, normalColor)))

        } else {
            drawable.setColor(normalColor)
        }


    }

    //region Helpers
    /**
     * Applies hex color string tint to a drawable. If the tint color can't be parsed, the drawable is left
     * unchanged.
     *
     * @param drawable Drawable to be tinted.
     * @param tint Hex color string for the tint.
     */
    fun applyColorFilter(drawable: Drawable?, tint: String?) {
        val filterColor = parseColorOrNull(tint)

        if (filterColor != null) {
            // Clearing first drops any earlier filter. MULTIPLY lets a white pixel take the tint
            // exactly while black stays black. The drawable must be non-null whenever the tint
            // parses.
            drawable!!.colorFilter = null
            drawable.setColorFilter(filterColor, PorterDuff.Mode.MULTIPLY)
            drawable.invalidateSelf()
        }
    }

    /**
     * An empty normal colour leaves the view untouched, and an unparsable colour turns into black.
     */
    fun setTextColors(normalColor: String, activatedColor: String, textView: TextView) {
        if (TextUtils.isEmpty(normalColor)) {
            return
        }

        val normalTextColor = parseColorOrDefault(normalColor, Color.BLACK)
        if (!TextUtils.isEmpty(activatedColor)) {
            val stateColors = IntArray(3)
            val activatedTextColor = parseColorOrDefault(activatedColor, Color.BLACK)
            stateColors[0] = activatedTextColor
            stateColors[1] = activatedTextColor

            // Index 2 pairs with the empty, catch-all state set, so pressed and selected show the
            // activated colour and every other state the normal one.
            stateColors[2] = normalTextColor

            // setup list of states for the colors
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
            )
            textView.setTextColor(ColorStateList(states, stateColors))

        } else {
            textView.setTextColor(normalTextColor)
        }
    }

    fun setTextShadow(shadowColor: String?, shadowOffset: String?, textView: TextView) {

        if (TextUtils.isEmpty(shadowColor)) {
            return
        }

        try {
            // setShadowLayer(float radius, float dx, float dy, int color)
            val color = parseColorOrNull(shadowColor)
            if (color != null) {
                val textShadowColor = color
                // Offset text like "2,3" gives dx 2 dp and dy 3 dp, converted to px and truncated.
                // A missing offset means no shift. Non-numeric or single-value text throws inside
                // the try and is logged.
                val themeOffset = if (null != shadowOffset) shadowOffset.split(",".toRegex()).toTypedArray() else arrayOf("0", "0")
                val shadowRadius = 1.5f
                val offsetX = DensityUtils.dpToPx(Integer.valueOf(themeOffset[0])).toInt().toFloat()
                val offsetY = DensityUtils.dpToPx(Integer.valueOf(themeOffset[1])).toInt().toFloat()
                textView.setShadowLayer(shadowRadius, offsetX, offsetY, textShadowColor)
            }
        } catch (exception: Exception) {
            AppLog.w("Unable to parse text shadow information")
        }

    }

    /**
     * Creates a throwaway 64x64 pbuffer surface and GL context only to read GL_MAX_TEXTURE_SIZE,
     * then unbinds and destroys them. Any exception yields 0, which scaleBitmap treats as no
     * limit.
     */
    private fun queryMaxTextureSize(): Int {
        var max = 0
        try {
            // Use EGL to query our max texture size
            val egl = EGLContext.getEGL() as EGL10
            val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            egl.eglInitialize(display, IntArray(2))

            val configAttribs = intArrayOf(12351, 12430, 12329, 0, 12339, 1, 12344)
            val configs = arrayOfNulls<EGLConfig>(1)
            val numConfigs = IntArray(1)
            egl.eglChooseConfig(display, configAttribs, configs, 1, numConfigs)
            val config = configs[0]

            val surfAttr = intArrayOf(EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE)
            val surf = egl.eglCreatePbufferSurface(display, config, surfAttr)

            val EGL_CONTEXT_CLIENT_VERSION = 0x3098
            val ctxAttrib = intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE)
            val ctx = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, ctxAttrib)

            // The GL query needs a current context, so binding precedes glGetIntegerv; the context
            // is unbound before the surface and context are destroyed.
            egl.eglMakeCurrent(display, surf, surf, ctx)
            val maxSize = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0)
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            egl.eglDestroySurface(display, surf)
            egl.eglDestroyContext(display, ctx)
            egl.eglTerminate(display)
            max = maxSize[0]
        } catch (e: Exception) {
        }

        return max
    }
    //endregion

    //region NinePatch
    protected inner class NinePatchScale {
        /**
         * Written nine times into the chunk that loadDrawable builds for each stretchable image.
         */
        val scale: Int = 1
    }
    //endregion

    //region Static
    companion object {

        /**
         * Created lazily by getInstance and shared by every caller.
         */
        private var instance: ThemeHelper? = null

        /**
         * Locks the class object and then, inside getInstance, the companion; both entry points
         * return the same instance.
         */
        @JvmStatic
        fun sharedInstance(): ThemeHelper {
            synchronized(ThemeHelper::class.java) {
                return getInstance()
            }
        }

        @JvmStatic
        fun getInstance(): ThemeHelper {
            // The lock stops two threads from both seeing null and building two helpers, each of
            // which would reload the theme assets.
            synchronized(this) {
                if (instance == null) {
                    instance = ThemeHelper()
                }
                return instance!!
            }
        }

        /**
         * One empty state set matches all states, so the colour applies everywhere.
         */
        fun createColorStateList(color: Int): ColorStateList {
            val states = arrayOf(intArrayOf())
            val colors = intArrayOf(color)

            return ColorStateList(states, colors)
        }

        fun createColorDrawable(color: Int): ColorDrawable {
            return ColorDrawable(color)
        }

        /**
         * Halves while both sides stay strictly above the target after halving, then keeps halving
         * while either side exceeds maxTextureSize. For 4000x3000 toward 1000x750, 2000x1500
         * passes but 1000x750 fails the strict check, so the sample is 2; a limit of 2048 keeps it
         * at 2, giving 2000x1500. maxTextureSize must be set first.
         */
        fun scaleBitmap(src: Bitmap?, w: Int, h: Int): Bitmap {

            val width = src!!.width
            val height = src.height

            var inSampleSize = 1

            while (height / (inSampleSize shl 1) > h && width / (inSampleSize shl 1) > w) {
                inSampleSize = inSampleSize shl 1
            }

            if (maxTextureSize!! > 0) {
                while (height / inSampleSize > maxTextureSize!! || width / inSampleSize > maxTextureSize!!) {
                    inSampleSize = inSampleSize shl 1
                }
            }

            val scale = 1f / inSampleSize
            val matrix = Matrix()
            matrix.postScale(scale, scale)

            // With filtering off, downscaling samples pixels without smoothing.
            val bitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, false)

            return bitmap
        }

        @JvmStatic
        fun setViewBackground(drawable: Drawable?, target: View) {
            target.background = drawable
        }

        /**
         * An IOException from a missing asset reaches the caller.
         */
        @Throws(IOException::class)
        private fun loadTheme(path: String): EventTheme {

            val mapper = ObjectMapperFactory.create()
            val assetMgr = AppHolder.getContext().resources.assets
            val stream = assetMgr.open(path)

            val theme = EventTheme(mapper.readTree(stream), true)
            stream.close()

            return theme
        }

        /**
         * Null or negative sizes leave the view's size as is, while zero is applied. Sizes are in
         * dp.
         */
        @JvmStatic
        fun setTextSizeIfValid(size: Float?, textView: TextView) {
            if (size != null && size >= 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
            }
        }

        /**
         * Null until setBackgroundDrawable first queries it, and 0 after a failed query.
         */
        private var maxTextureSize: Int? = null

        @JvmStatic
        fun resolveDensityPath(path: String?): String {
            val displayMetrics = AppHolder.getContext().resources.displayMetrics
            val density = displayMetrics.densityDpi


            // path must be non-null. The part after the last '/' is the file name, and its
            // extension starts at the first '.', so a.b.png has extension b.png.
            val dotPosition = path!!.lastIndexOf('/')
            val fileName = path.substring(dotPosition + 1, path.length)
            var extension: String? = null
            if (fileName.indexOf('.') > 0) {
                extension = fileName.substring(fileName.indexOf('.') + 1, fileName.length)
            }
            var outputFilename = fileName
            if (extension != null) {
                outputFilename = fileName.replace(".$extension", ".$extension")
            }

            return path.replace(fileName, outputFilename)
        }
    }
    //endregion
}
