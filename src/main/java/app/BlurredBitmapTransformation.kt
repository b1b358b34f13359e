/*
 * Glide transformation that turns the loaded image into a half-size, brightened, blurred bitmap.
 * transform takes a half-size ARGB_8888 bitmap from the pool. drawBlurredOverlay paints the source
 * and a white wash onto it, and blurBitmap then blurs that bitmap in place with RenderScript. If
 * the blur throws RSRuntimeException, the washed but unblurred bitmap is returned instead.
 */
package app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.security.MessageDigest
import com.bumptech.glide.load.resource.bitmap.BitmapResource as UpdatableAnimationStateanimateToZero4
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as floor
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation as lambdaaddOnAnnotationCreationModeChangeListener56

class BlurredBitmapTransformation(private val context: Context) : lambdaaddOnAnnotationCreationModeChangeListener56() {
    override fun transform(pool: floor, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Each dimension is halved and truncated, so a 401x300 source gives 200x150.
        val width = (toTransform.width * 0.5f).toInt()
        val height = (toTransform.height * 0.5f).toInt()
        // ARGB_8888 matches the U8_4 element that blurBitmap creates its blur with.
        val out = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha 90 of 255 gives a white wash of about 35% opacity.
        val overlay = drawBlurredOverlay(context, toTransform, out, Color.argb(90, 255, 255, 255))
        // The bitmap is wrapped in a pool-backed BitmapResource and unwrapped again with get();
        // out is the fallback when drawBlurredOverlay returns null.
        return overlay?.let { UpdatableAnimationStateanimateToZero4(overlay, pool).get() } ?: out
    }

    override fun updateDiskCacheKey(digest: MessageDigest) {
        // Every instance writes the same fixed bytes, so no per-instance setting separates cache
        // entries.
        digest.update("blur transformation".toByteArray())
    }

    // Draws the source at half size under a translucent white scrim, then blurs the result in place.
    private fun drawBlurredOverlay(context: Context, bmpOrg: Bitmap?, canvasBitmap: Bitmap, overlayColor: Int): Bitmap? = synchronized(this) {
        // The instance lock serializes concurrent calls; a null source skips drawing and returns
        // canvasBitmap as given.
        bmpOrg?.let {
            val canvas = Canvas(canvasBitmap)
            // Scaling by 0.5 lets the full-size source, drawn at the origin, fill the half-size
            // canvas: a 400x300 source covers 200x150.
            canvas.scale(0.5f, 0.5f)
            val paint = Paint()
            paint.flags = Paint.FILTER_BITMAP_FLAG
            canvas.drawBitmap(it, 0f, 0f, paint)
            // The wash is drawn after the image, so it lies on top before the blur softens both.
            canvas.drawColor(overlayColor)
            try {
                blurBitmap(context, canvasBitmap)
            } catch (ex: RSRuntimeException) {
                canvasBitmap
            }
        } ?: return canvasBitmap
    }

    private fun blurBitmap(context: Context, bmpOrg: Bitmap): Bitmap {
        var renderScript: RenderScript? = null
        var tmpIn: Allocation? = null
        var tmpOut: Allocation? = null
        var theIntrinsic: ScriptIntrinsicBlur? = null
        try {
            renderScript = RenderScript.create(context)
            renderScript.setMessageHandler(RenderScript.RSMessageHandler())
            tmpIn = Allocation.createFromBitmap(
                renderScript,
                bmpOrg,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            tmpOut = Allocation.createTyped(renderScript, tmpIn.getType())

            theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            theIntrinsic.setInput(tmpIn)
            // 25 is the largest radius ScriptIntrinsicBlur accepts; on the half-size bitmap it
            // spans about 50 source pixels.
            theIntrinsic.setRadius(25f)
            theIntrinsic.forEach(tmpOut)
            // Copying back overwrites bmpOrg, so the blur happens in place and the same bitmap is
            // returned.
            tmpOut.copyTo(bmpOrg)
        } finally {
            renderScript?.destroy()
            tmpIn?.destroy()
            tmpOut?.destroy()
            theIntrinsic?.destroy()
        }

        return bmpOrg
    }
}
