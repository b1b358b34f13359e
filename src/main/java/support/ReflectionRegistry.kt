package support

/**
 * The lookup behind the app's reflective string decoding: [loadClass] finds a helper class from an
 * encoded table. The table itself is not part of this source, so nothing is decoded here and every
 * lookup answers null; [methodCache] keeps what callers resolved.
 */
object ReflectionRegistry {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmStatic
    fun loadClass(length: Int, seed: Char, offset: Int): Any? = null
}
