/*
 * Holds optional image-request settings as nullable fields and gives the class value semantics:
 * lifecycle, size resolution, per-stage coroutine dispatchers, bitmap format flags and memory,
 * disk and network cache policies. equals and hashCode read the same fifteen fields in the same
 * order, so instances with equal settings compare equal and hash alike in sets and map keys. The
 * class only stores and compares these values; nothing here interprets or defaults them.
 */
package o

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import coil.request.CachePolicy
import coil.size.Precision
import coil.size.Scale
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Every field may be null, and == treats two nulls as equal, so a null setting matches only
 * another null setting.
 */
class ImageRequestOptions(
    internal val lifecycle: Lifecycle?,
    val sizeResolver: ImageSizeResolver?,
    val scale: Scale?,
    internal val interceptorDispatcher: CoroutineDispatcher?,
    internal val fetcherDispatcher: CoroutineDispatcher?,
    internal val decoderDispatcher: CoroutineDispatcher?,
    internal val transformationDispatcher: CoroutineDispatcher?,
    internal val extraData: ExtraData.Entry?,
    val precision: Precision?,
    internal val bitmapConfig: Bitmap.Config?,
    internal val allowRgb565: Boolean?,
    internal val allowHardware: Boolean?,
    internal val memoryCachePolicy: CachePolicy?,
    internal val diskCachePolicy: CachePolicy?,
    internal val networkCachePolicy: CachePolicy?
) {

    /**
     * Identity shortcut first, then a field-by-field == check; any constructor field added later
     * must also be added here and in hashCode, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageRequestOptions &&
            lifecycle == other.lifecycle &&
            sizeResolver == other.sizeResolver &&
            scale == other.scale &&
            interceptorDispatcher == other.interceptorDispatcher &&
            fetcherDispatcher == other.fetcherDispatcher &&
            decoderDispatcher == other.decoderDispatcher &&
            transformationDispatcher == other.transformationDispatcher &&
            extraData == other.extraData &&
            precision == other.precision &&
            bitmapConfig == other.bitmapConfig &&
            allowRgb565 == other.allowRgb565 &&
            allowHardware == other.allowHardware &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    /**
     * A 31-multiplier fold where each null field adds 0: all-null settings hash to 0, and if only
     * lifecycle is set with hash h the result is h multiplied by 31 fourteen times.
     */
    override fun hashCode(): Int {
        var result = lifecycle?.hashCode() ?: 0
        result = 31 * result + (sizeResolver?.hashCode() ?: 0)
        result = 31 * result + (scale?.hashCode() ?: 0)
        result = 31 * result + (interceptorDispatcher?.hashCode() ?: 0)
        result = 31 * result + (fetcherDispatcher?.hashCode() ?: 0)
        result = 31 * result + (decoderDispatcher?.hashCode() ?: 0)
        result = 31 * result + (transformationDispatcher?.hashCode() ?: 0)
        result = 31 * result + (extraData?.hashCode() ?: 0)
        result = 31 * result + (precision?.hashCode() ?: 0)
        result = 31 * result + (bitmapConfig?.hashCode() ?: 0)
        result = 31 * result + (allowRgb565?.hashCode() ?: 0)
        result = 31 * result + (allowHardware?.hashCode() ?: 0)
        result = 31 * result + (memoryCachePolicy?.hashCode() ?: 0)
        result = 31 * result + (diskCachePolicy?.hashCode() ?: 0)
        result = 31 * result + (networkCachePolicy?.hashCode() ?: 0)
        return result
    }
}
