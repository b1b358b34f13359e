/*
 * Makes an ImageProxy whose luminance plane holds the given grey bytes, one per pixel in row-major
 * order. Both chroma planes share one neutral array, so the frame has no colour. The secondary
 * constructors build the luma from a ZXing QR matrix or from a picture file. The same Plane
 * objects back getPlanes and the wrapped media Image, so readers of either one see the same bytes.
 * close only records that the frame was closed.
 */
package testing

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO

/** A camera frame (YUV_420_888, as CameraX's analysis delivers it) of the grey levels [luma]. */
class QrFrame(private val luma: ByteArray, private val frameWidth: Int, private val frameHeight: Int) : ImageProxy {
    /** A frame that shows [text] as a QR code. */
    constructor(text: String, size: Int = 240) : this(
        QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size).let { m ->
            ByteArray(size * size) { if (m[it % size, it / size]) 0 else -1 }
        }, size, size
    )

    /** A frame of the camera pointed at the picture in [image]. */
    constructor(image: File) : this(ImageIO.read(image))

    /**
     * Takes the low byte of each ARGB pixel (the blue channel) as its grey level, which is exact
     * for grey pictures. Index i maps to x = i % width and y = i / width; with width 240, index
     * 481 is pixel (1, 2).
     */
    private constructor(image: java.awt.image.BufferedImage) : this(
        ByteArray(image.width * image.height) { (image.getRGB(it % image.width, it / image.width) and 0xff).toByte() },
        image.width, image.height
    )

    /**
     * In 4:2:0 each chroma plane has a quarter of the pixels, so a 240×240 frame gets 14400 bytes.
     * The byte -128 is 0x80, the neutral chroma value.
     */
    private val chroma = ByteArray(frameWidth * frameHeight / 4) { -128 }
    /**
     * Becomes true once the frame's consumer calls close, so a test can check that the frame was
     * released.
     */
    var closed = false
        private set

    private class Plane(private val bytes: ByteArray, private val stride: Int, private val pixelStride: Int) :
        Image.Plane(), ImageProxy.PlaneProxy {
        override fun getRowStride() = stride
        override fun getPixelStride() = pixelStride
        /**
         * Each call wraps the array anew, so every reader starts at position 0 and no reader moves
         * another's position.
         */
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    /**
     * Planar layout: pixel stride 1 in every plane, and the chroma rows are half as wide as the
     * luma rows.
     */
    private val planeData = arrayOf(Plane(luma, frameWidth, 1), Plane(chroma, frameWidth / 2, 1), Plane(chroma, frameWidth / 2, 1))

    private val media = object : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = frameWidth
        override fun getHeight() = frameHeight
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        // Returns a fresh array each call, holding the same Plane objects.
        override fun getPlanes(): Array<Image.Plane> = arrayOf(*planeData)
        override fun close() = Unit
    }

    override fun close() { closed = true }
    /**
     * The crop always covers the whole frame, and setCropRect leaves it unchanged.
     */
    override fun getCropRect() = Rect(0, 0, frameWidth, frameHeight)
    override fun setCropRect(rect: Rect?) = Unit
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getHeight() = frameHeight
    override fun getWidth() = frameWidth
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(*planeData)
    override fun getImage(): Image = media
    /**
     * Rotation 0 tells readers to take rows as stored, with no turning.
     */
    override fun getImageInfo(): ImageInfo = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp() = 0L
        override fun getRotationDegrees() = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
    }
}
