package o

import core.FeatureFlags

/** The offline settings: enabled when the event's configuration turns offline mode on. */
class SettingsSource(private val featureFlags: FeatureFlags) {
    fun isEnabled(): Boolean = featureFlags.isOfflineModeEnabled()
}
