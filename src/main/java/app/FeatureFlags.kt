/*
 * Declares state queries, a timestamp, a version, key lookup and an update that receives both new
 * and previous value maps.
 */
package app

interface FeatureFlags {
    fun isEnabled(): Boolean

    fun isReady(): Boolean

    fun timestamp(): Long

    fun hasKey(key: String): Boolean

    fun update(values: Map<String, Any?>, previous: Map<String, Any?>)

    fun isActive(): Boolean

    fun version(): Int

    fun isVisible(): Boolean

    fun isAvailable(): Boolean

    fun isValid(): Boolean

    fun isLoaded(): Boolean

    fun isInitialized(): Boolean

    fun isSupported(): Boolean

    companion object
}
