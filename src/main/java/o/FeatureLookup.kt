package o

/**
 * The entry of the app's encoded value table behind FeatureFlags. The table itself is not part of
 * this source, so nothing is decoded here and every index answers null.
 */
object FeatureLookup {
    @JvmStatic
    fun resolve(packedIndex: Long): Any? = null
}
