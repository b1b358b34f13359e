/*
 * Collects the settings for one image request: bitmap config and color space, scale, three flags,
 * headers, scheduler, start event, and the memory, disk and network cache policies. Equality and
 * hashing work by value over these fields, so two option sets built from the same values compare
 * equal. withConfig builds a copy that differs only in the bitmap config.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import coil.request.CachePolicy
import coil.size.Scale
import okhttp3.Headers

class ImageRequestOptions(
        val context: Context,
        val config: Bitmap.Config,
        val colorSpace: ColorSpace?,
        val durationField: DurationField,
        val scale: Scale,
        val effectEnabled: Boolean,
        val bookmarkEnabled: Boolean,
        val accessEnabled: Boolean,
        val streamGeneratorName: String?,
        val headers: Headers,
        val scheduler: Scheduler,
        val applicationStarted: ApplicationStartedEvent,
        var memoryPolicy: CachePolicy,
        val diskPolicy: CachePolicy,
        val networkPolicy: CachePolicy
) {
    /**
     * Config, scale and the three cache policies are enums, so the identity checks match value
     * equality for them; colorSpace is only compared from API 26, where ColorSpace exists, and is
     * ignored below it.
     */
    override fun equals(other: Any?) = this === other || other is ImageRequestOptions &&
            context == other.context &&
            config === other.config &&
            (Build.VERSION.SDK_INT < 26 || colorSpace == other.colorSpace) &&
            durationField == other.durationField &&
            scale === other.scale &&
            effectEnabled == other.effectEnabled &&
            bookmarkEnabled == other.bookmarkEnabled &&
            accessEnabled == other.accessEnabled &&
            streamGeneratorName == other.streamGeneratorName &&
            headers == other.headers &&
            scheduler == other.scheduler &&
            applicationStarted == other.applicationStarted &&
            memoryPolicy === other.memoryPolicy &&
            diskPolicy === other.diskPolicy &&
            networkPolicy === other.networkPolicy

    /**
     * Folds each field's hash with multiplier 31, in the same order that equals checks them; the
     * nullable colorSpace and streamGeneratorName add 0 when null.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + durationField.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + effectEnabled.hashCode()
        result = 31 * result + bookmarkEnabled.hashCode()
        result = 31 * result + accessEnabled.hashCode()
        result = 31 * result + (streamGeneratorName?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + scheduler.hashCode()
        result = 31 * result + applicationStarted.hashCode()
        result = 31 * result + memoryPolicy.hashCode()
        result = 31 * result + diskPolicy.hashCode()
        result = 31 * result + networkPolicy.hashCode()
        return result
    }

    /**
     * Copies every constructor argument from result except config, which is replaced by the given
     * one.
     */
    companion object {
        /** Returns a copy of [result] that uses [config]. */
        @JvmStatic
        fun withConfig(result: ImageRequestOptions, config: Bitmap.Config): ImageRequestOptions = ImageRequestOptions(result.context, config, result.colorSpace, result.durationField, result.scale, result.effectEnabled, result.bookmarkEnabled, result.accessEnabled, result.streamGeneratorName, result.headers, result.scheduler, result.applicationStarted, result.memoryPolicy, result.diskPolicy, result.networkPolicy)
    }
}
