/*
 * Loads remote or content images into ImageViews through Glide, and preloads them. Before loading,
 * it turns stored relative paths into full urls for the current event. Each ImageView helper calls
 * the private loadImage with a fixed set of flags. loadImage resolves the url, builds one Glide
 * request with caching, placeholder, fallback and scaling options, then shows the result one of
 * three ways: as a circular bitmap with an optional border, with rounded corners, or as is.
 * resolveUrl serves both the display and preload paths. Callers get results through
 * ImageLoadListener.
 */
package app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.prirero.wipo.R

import java.lang.reflect.Method

import kotlin.math.min
import kotlinx.coroutines.launch

import app.Injection as AppSession
import common.MainApplication as AppContextHolder
import common.ErrorLogger
import common.EventRepository as SessionConfig
import o.ReflectionCache as ReflectionHelper

object ImageLoader {

    /**
     * Callbacks for a finished or failed load; subclasses override the open methods, while
     * Glide-facing code calls only the handle methods.
     */
    abstract class ImageLoadListener {

        open fun onLoadingComplete(drawable: Drawable?) {}

        open fun onLoadingFailed(e: Exception?) {}

        /**
         * Wraps onLoadingFailed so that an exception thrown by a subclass is logged instead of
         * reaching the Glide callback or coroutine that called it.
         */
        fun handleLoadingFailed(e: Exception?) {
            try {
                onLoadingFailed(e)
            } catch (ex: Exception) {
                ErrorLogger.logError(ex, "Error at processing fail of loading image")
            }
        }

        /**
         * Same guard as handleLoadingFailed, for a successful load.
         */
        fun handleLoadingComplete(drawable: Drawable?) {
            try {
                onLoadingComplete(drawable)
            } catch (e: Exception) {
                ErrorLogger.logError(e, "Error at processing of source items")
            }
        }
    }

    @JvmStatic
    fun loadImageWithProperties(rUrl: String?, view: ImageView?, onLoadingListener: ImageLoadListener? = null) =
            loadImage(rUrl, view, onLoadingListener)

    /**
     * Caches automatically, uses no fallback, and shows the result through the circular bitmap
     * target with no border.
     */
    @JvmStatic
    fun loadImageBasic(rUrl: String?, view: ImageView?) =
            loadImage(rUrl, view, null, null, null, false, true, true, null, null)

    /**
     * withIntegers is not passed on; the image is centre-cropped and, when fallbackRsI is above
     * zero, given rounded corners of that radius.
     */
    @JvmStatic
    fun loadTransformedImage(
            rUrl: String?,
            view: ImageView?,
            fallbackUrl: String?,
            withIntegers: Boolean,
            fallbackRsI: Int
    ) = loadImage(rUrl, view, null, null, fallbackUrl, true, true, false, null, fallbackRsI)

    /**
     * Shows the result through the circular target, drawing a border when duration carries both a
     * color and a width.
     */
    @JvmStatic
    fun loadImageWithDuration(
            rUrl: String?,
            view: ImageView?,
            fallbackUrl: String? = null,
            withIntegers: Boolean = true,
            listener: ImageLoadListener? = null,
            duration: ImageBorder? = null
    ) = loadImage(rUrl, view, listener, null, fallbackUrl, false, true, true, duration, null)

    /**
     * withIntegers becomes the ignoreMemoryCache flag, so false turns off both memory and disk
     * caching for this load.
     */
    @JvmStatic
    fun loadImageWithFlag(
            rUrl: String?,
            view: ImageView?,
            fallbackUrl: String?,
            withIntegers: Boolean,
            lord: ImageLoadListener?
    ) = loadImage(rUrl, view, lord, null, fallbackUrl, false, withIntegers, true, null, null)

    @JvmStatic
    fun loadImageWithIntParam(
            rUrl: String?,
            view: ImageView?,
            fallbackUrl: String?,
            withIntegers: Boolean,
            lord: ImageLoadListener?,
            fallbackRsI: Int
    ) = loadImage(rUrl, view, lord, null, fallbackUrl, true, true, false, null, fallbackRsI)

    /**
     * Shows event_placeholder while loading, then fits the image centred with no extra shaping.
     */
    @JvmStatic
    fun loadEventPlaceholder(rUrl: String?, view: ImageView?) =
            loadImage(rUrl, view, null, R.drawable.event_placeholder, null, false, true, false, null, null)

    @JvmStatic
    fun loadImageOrFallback(rUrl: String?, view: ImageView?, fallbackUrl: String) =
            loadImage(rUrl, view, null, null, fallbackUrl, false, true, false, null, null)

    @JvmStatic
    fun loadImageSimple(rUrl: String?, view: ImageView?) =
            loadImage(rUrl, view)

    /**
     * Passes false for ignoreMemoryCache, so the image skips the memory cache and is not stored on
     * disk.
     */
    @JvmStatic
    fun loadImageWithListener(rUrl: String?, view: ImageView?, onLoadingListener: ImageLoadListener?) =
            loadImage(rUrl, view, onLoadingListener, null, null, false, false, false, null, null)

    @JvmStatic
    fun loadImageWithAltUrl(rUrl: String?, fallbackUrl: String?, view: ImageView?) =
            loadImage(rUrl, view, null, null, fallbackUrl, false, false, false, null, null)

    /**
     * Returns an empty string for null or empty input. The event is read from config, and isIcon
     * picks which reflective builder produces the final url.
     */
    @JvmStatic
    fun resolveUrl(url: String?, config: SessionConfig = AppSession.eventSession(), isIcon: Boolean = false): String {
        var resolvedUrl = ""
        if (url.isNullOrEmpty()) return ""
        // the event is a late-initialized property of the config and may not be set yet
        val event = try {
            config.currentEvent
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // A url counts as already pointing at the event's node only when the event and its nodeUrl
        // are both known.
        val hasUrl = if (event?.nodeUrl != null) url.contains(event.nodeUrl!!) else false
        val hasPath = url.contains("/api/")
        val startsHttp = url.startsWith("http://") || url.startsWith("https://")
        val isContent = url.startsWith("content://")
        // Since && binds tighter than ||, this returns url unchanged in three cases: an http(s)
        // url outside the node, an http(s) url containing /api/, or any content url.
        if (!hasUrl && startsHttp || hasPath && startsHttp || isContent) return url
        val parts = url.split("/").filter { it.isNotEmpty() }
        if (!parts.isEmpty() && parts.size >= 2) {
            val parentSegment = parts[parts.size - 2]
            val lastSegment = parts.last()
            // If there are at least two segments but no event, resolvedUrl keeps its initial empty
            // value and that empty string is returned.
            if (event != null) {
                val nodeUrl = event.nodeUrl
                val eid = event.eid
                // the url builder is looked up reflectively and its method is cached
                resolvedUrl = try {
                    if (isIcon) {
                        // The looked-up Method is kept in ReflectionHelper.methods under a fixed
                        // key, so the class lookup runs only while that entry is missing.
                        var method = ReflectionHelper.methods.get(30250465)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionHelper.loadClass(
                                    32 - View.resolveSize(0, 0),
                                    (elapsedRealtime.compareTo(0L) + 17087).toChar(),
                                    (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 1530
                            ) as Class<*>).getMethod("ProtoBufTypeBuilder", String::class.java, String::class.java, String::class.java)
                            ReflectionHelper.methods.put(30250465, method)
                        }
                        (method as Method).invoke(null, nodeUrl, eid, parentSegment) as String
                    } else {
                        var method = ReflectionHelper.methods.get(-328289244)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = (ReflectionHelper.loadClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 32,
                                    (17088 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1)).toChar(),
                                    MotionEvent.axisFromString("") + 1532
                            ) as Class<*>).getMethod("effectTypeIsVoIP", String::class.java, String::class.java, String::class.java, String::class.java)
                            ReflectionHelper.methods.put(-328289244, method)
                        }
                        (method as Method).invoke(null, nodeUrl, eid, parentSegment, lastSegment) as String
                    }
                } catch (e: Throwable) {
                    // Method.invoke wraps failures of the called method, so the underlying cause
                    // is rethrown when present; loadImage catches and logs it, while
                    // loadImageResolved lets it propagate.
                    throw e.cause ?: e
                }
            }
            return resolvedUrl
        }
        // A url with fewer than two segments is returned as given.
        return url
    }

    /**
     * Preloads at Glide's original size, since width and height keep their Int.MIN_VALUE defaults.
     */
    @JvmStatic
    fun preloadImage(url: String?, context: Context, listener: ImageLoadListener?) =
            loadImageResolved(url, context, listener = listener)

    @JvmStatic
    fun preloadImage(url: String?, context: Context, w: Int, h: Int, listener: ImageLoadListener?) =
            loadImageResolved(url, context, w, h, listener)

    // Icon urls are first loaded in their icon form; on failure the load is repeated with fallbackResolved set
    private fun loadImage(
            rUrl: String?,
            view: ImageView?,
            withListener: ImageLoadListener? = null,
            withCircleRsI: Int? = null,
            fallbackUrl: String? = null,
            useFallbackRsI: Boolean = false,
            ignoreMemoryCache: Boolean = true,
            useCrossFade: Boolean = false,
            zenDuration: ImageBorder? = null,
            fallbackRsI: Int? = null,
            fallbackResolved: Boolean = false
    ) {
        // fallbackResolved is true only on the retry, which forces the plain form even for icon
        // urls.
        val isIcon = rUrl.orEmpty().contains("icon.") && !fallbackResolved
        try {
            // The null check sits inside the try, so a missing view just ends the call without
            // logging.
            if (view == null) return
            // make errors on url processing to be handled for image loading
            val url = resolveUrl(rUrl, AppSession.eventSession(), isIcon)

            var requestBuilder = Glide.with(view.context).load(url)

            if (withCircleRsI != null) {
                requestBuilder = requestBuilder.placeholder(withCircleRsI)
            }
            // When true, disk caching is left to Glide's automatic strategy; when false, both the
            // memory cache and the disk cache are bypassed.
            val propertiesFactory =
                    if (ignoreMemoryCache) requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    else requestBuilder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)

            // The fallback url is resolved with the same isIcon flag and loaded as Glide's error
            // request when the main load fails.
            val requestManager = if (fallbackUrl != null) {
                val fbUrl = resolveUrl(fallbackUrl, AppSession.eventSession(), isIcon)
                propertiesFactory.error(Glide.with(view.context).load(fbUrl))
            } else propertiesFactory

            val request = requestManager.listener(object : RequestListener<Drawable> {
                // Returning false lets Glide still put the drawable into the target after the
                // listener runs.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    withListener?.handleLoadingComplete(resource)
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    if (isIcon) {
                        // The first icon failure is not reported to the listener. Only the failure
                        // of the plain-form retry reaches handleLoadingFailed. Glide starts no load
                        // inside its callbacks, so the retry is posted and first clears the failed
                        // request, which Glide would otherwise restart for the same url.
                        Handler(Looper.getMainLooper()).post {
                            Glide.with(view.context.applicationContext).clear(view)
                            loadImage(rUrl, view, withListener, withCircleRsI, fallbackUrl, useFallbackRsI, ignoreMemoryCache, useCrossFade, zenDuration, fallbackRsI, true)
                        }
                        return false
                    }
                    // For non-icon loads, and for the plain-form retry, the failure is reported
                    // once and Glide goes on with its normal failure handling.
                    withListener?.handleLoadingFailed(e)
                    return false
                }
            })

            // useFallbackRsI chooses centre crop over fit centre, and the same flag chooses the
            // crop in the rounded-corner transformation below.
            if (useFallbackRsI) request.centerCrop()
            else request.fitCenter()

            if (useCrossFade) {
                request.into(object : ImageViewTarget<Drawable>(view) {
                    // A null drawable sets nothing, so the view keeps whatever it showed before.
                    override fun setResource(drawable: Drawable?) {
                        drawable?.toBitmap()?.let {
                            val bmp = it
                            val borderColor: Number? = zenDuration?.color
                            val borderWidth: Number? = zenDuration?.width
                            val w = bmp.width
                            val h = bmp.height
                            // Worked example for a 200x100 bitmap with b = 1: r0 = 50 and r = 101.
                            // The bitmap is drawn centred, at (-49.5, 0.5), and the border circle
                            // has centre 50 and radius 50.
                            val b = DeviceUtils.dpToPx(0.5F).toInt()
                            val r0 = min(w, h) / 2
                            // The canvas is square, with side equal to the smaller image side plus
                            // b, so the border circle fits with a margin of about b.
                            val r = min(w, h) + b
                            val circleBitmap = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(circleBitmap).apply { drawBitmap(bmp, (r - w) / 2f, (r - h) / 2f, null) }
                            // The border is drawn only when both color and width are present; each
                            // is truncated to an Int first.
                            if (borderColor != null && borderWidth != null) {
                                with(Paint().apply {
                                    style = Paint.Style.STROKE
                                    strokeWidth = borderWidth.toInt().toFloat()
                                    color = borderColor.toInt()
                                    isAntiAlias = true
                                }) { canvas.drawCircle((canvas.width shr 1).toFloat(), (canvas.width shr 1).toFloat(), (r shr 1).toFloat(), this) }
                            }
                            // The square bitmap is clipped to a circle by a corner radius of r0,
                            // half the smaller image side.
                            RoundedBitmapDrawableFactory.create(AppContextHolder.context.resources, circleBitmap).apply {
                                cornerRadius = r0.toFloat()
                                setAntiAlias(true)
                                view.setImageDrawable(this)
                            }
                        }
                    }
                })
            } else if (fallbackRsI != null && fallbackRsI > 0) {
                val transformation = if (useFallbackRsI) MultiTransformation(CenterCrop(), RoundedCorners(fallbackRsI))
                else MultiTransformation(FitCenter(), RoundedCorners(fallbackRsI))

                request.transform(transformation)
                request.into(view)
            } else request.into(view)
        } catch (e: Exception) {
            // Any exception from url resolution or request building is logged and not passed to
            // the listener.
            ErrorLogger.logException(e)
        }
    }

    /**
     * Preloads image with optional size.
     */
    @JvmStatic
    fun loadImageResolved(
            url: String?,
            context: Context,
            w: Int = Int.MIN_VALUE,
            h: Int = Int.MIN_VALUE,
            listener: ImageLoadListener?,
            icon: Boolean = false
    ) {
        // icon is set only on the retry, so an icon url is tried first in icon form and then once
        // in plain form.
        val isIcon = url.orEmpty().contains("icon.") && !icon
        val launch = AppSession.appScope
        val resolvedUrl = resolveUrl(url, AppSession.eventSession(), isIcon)
        val request = Glide.with(context).load(resolvedUrl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                if (isIcon) {
                    // The retry keeps the same size and listener; the failure of the icon form is
                    // never reported.
                    loadImageResolved(url, context, w, h, listener, true)
                    return false
                }
                // Listener callbacks run in coroutines launched on AppSession.appScope, not inside
                // the Glide callback.
                launch.launch { listener?.handleLoadingFailed(e) }
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                launch.launch {
                    listener?.handleLoadingComplete(resource)
                }
                return false
            }
        })
        // submit starts the load with no view attached; Int.MIN_VALUE matches Glide's
        // Target.SIZE_ORIGINAL, so the default keeps the image at its original size.
        request.submit(w, h)
    }
}
