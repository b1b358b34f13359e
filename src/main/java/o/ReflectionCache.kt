package o

/**
 * The cache of the string-hiding code: helper methods found by reflection, keyed by an int. The
 * classes it would load are named by hidden strings, which are not decoded here, so loadClass
 * refuses.
 */
object ReflectionCache {
    @JvmField
    val methods = HashMap<Int, Any?>()

    @JvmStatic
    fun loadClass(length: Int, seed: Char, offset: Int): Any? =
        throw UnsupportedOperationException("hidden strings are not decoded")
}
