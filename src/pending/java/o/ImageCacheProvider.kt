/*
 * Lazily builds one shared ResolvableDeserializer whose cache directory is "image_cache", resolved
 * from the given context.
 */
package o

import android.content.Context

public object ImageCacheProvider {
  private var deserializer: ResolvableDeserializer? = null

  /**
   * Synchronisation means concurrent first calls create only one instance, and later calls ignore
   * the context and return the stored one.
   */
  @Synchronized public fun getDeserializer(
    context: Context
  ): ResolvableDeserializer {
    var cache = deserializer
    if (cache == null) {
      val builder = ResolvableDeserializer.findIgnoreUnknownProperties()
      val directory = AndroidComposeViewAccessibilityDelegateCompat_androidKtexcludeLineAndPageGranularitiesancestor1
          .ProtoBufTypeBuilder(context).resolve("image_cache")
      builder.findIgnoreUnknownProperties =
          access24000.ProtoBufTypeBuilder.findIgnoreUnknownProperties(access24000.ProtoBufTypeBuilder, directory)
      cache = builder.ProtoBufTypeBuilder()
      // Stores the new instance so later calls skip the build.
      deserializer = cache
    }
    return cache
  }
}
