package common

/**
 * The lookup behind the app's reflective calls: [resolveClass] finds a class from an encoded
 * table. The table itself is not part of this source, so nothing is decoded here and every
 * lookup answers null; the caches keep what callers resolved.
 */
object ClassResolver {
    @JvmField
    val cache = HashMap<Int, Any?>()

    @JvmField
    val methodCache: HashMap<Int, Any?> = support.ReflectionRegistry.methodCache

    @JvmStatic
    fun resolveClass(length: Int, seed: Char, offset: Int): Any? =
        support.ReflectionRegistry.loadClass(length, seed, offset)
}
