/*
 * Exposes feature switches as Boolean queries plus two numeric settings, refreshThrottle and
 * loadDelayMillis; updateConfig takes the person dynamic extensions and the app configuration
 * maps.
 */
package core

/** The features the event's manifest, app configuration and person extensions turn on (see ManifestFeatureFlags). */
interface FeatureFlags {
    fun hasPersonExtension(extension: String): Boolean

    /**
     * Either map may be null.
     */
    fun updateConfig(personDynamicExtensions: Map<String, Any>?, appConfiguration: Map<String, Any>?)

    fun isDynamicContentUpdateEnabled(): Boolean

    fun isLocalNavigationEnabled(): Boolean

    fun refreshThrottle(): Int

    fun loadDelayMillis(): Long

    fun isFeedVersion11OrHigher(): Boolean

    fun isOfflineModeEnabled(): Boolean

    fun isCheckinLocalValidationEnabled(): Boolean

    fun isLegacyNotifications(): Boolean

    fun isLegacyNativeFrontloader(): Boolean

    fun isBlockingUsersEnabled(): Boolean

    fun isNativeBadgeRefreshEnabled(): Boolean
}
