package o

import support.ReflectionRegistry

/**
 * The reflective lookup behind the app's hidden helper methods, under the name its callers use: the
 * same method cache and class lookup as [ReflectionRegistry], which resolves nothing (every lookup
 * answers null).
 */
object ObjectReader {
    @JvmField
    val MetadataSource: HashMap<Int, Any?> = ReflectionRegistry.methodCache

    @JvmStatic
    fun findIgnoreUnknownProperties(length: Int, seed: Char, offset: Int): Any? =
        ReflectionRegistry.loadClass(length, seed, offset)
}
