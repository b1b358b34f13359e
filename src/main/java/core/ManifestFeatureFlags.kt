/*
 * Answers feature-flag queries from three snapshots, an app map, a manifest map and a
 * person-extension list, which updateConfig replaces and every query reads. Until updateConfig
 * supplies data, the maps and list are empty, so the plain boolean and numeric lookups return
 * their defaults. Most manifest queries read the "android" Boolean under a feature's "enabled"
 * map, and some also compare the feature's "version" string against a fixed Version. Each update
 * replaces only the snapshots whose input has the expected shape.
 */
package core

import kotlin.collections.emptyMap
import kotlin.collections.emptyList

class ManifestFeatureFlags : FeatureFlags {
    /**
     * Read only by refreshThrottle and loadDelayMillis.
     */
    private var appConfig = emptyMap<String, Any>()
    private var manifestConfig = emptyMap<String, Any>()
    private var personExtensions = emptyList<String>()

    /**
     * Exact string match against the last list received; false before any update.
     */
    override fun hasPersonExtension(extension: String): Boolean {
        return personExtensions.contains(extension)
    }

    @Suppress("UNCHECKED_CAST")
    override fun updateConfig(
        personDynamicExtensions: Map<String, Any>?,
        appConfiguration: Map<String, Any>?,
    ) {
        // Each assignment runs only when its cast succeeds, so an input of the wrong shape keeps
        // the previous snapshot. A throw partway through keeps the assignments that had already
        // run.
        try {
            (personDynamicExtensions?.get("personDynamicExtensions") as? List<String>)?.let { personExtensions = it }

            appConfiguration?.let {
                (appConfiguration["app"] as? Map<String, Any>)?.let { appConfig = it.toMap() }
                (appConfiguration["manifest"] as? Map<String, Any>)?.let { manifestConfig = it.toMap() }
            }
        } catch (e: Throwable) {
            // Malformed configuration is ignored.
        }
    }

    /**
     * A missing section yields true, but a present section without an android Boolean yields
     * false. For example, enabled.android = true with version "1.2.0" passes the 1.0.0 check.
     */
    override fun isDynamicContentUpdateEnabled(): Boolean = with(manifestConfig) {
        val dcu = this["dynamic-content-update"] as? Map<*, *> ?: return true
        val enabled = dcu["enabled"] as? Map<*, *>
        val androidEnabled = enabled?.get("android") as? Boolean
        if (androidEnabled != null) {
            if (androidEnabled) {
                val dcuVersion = dcu["version"] as? String
                return Version.parse(dcuVersion).compareTo(Version(1, 0, 0)) >= 0
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Same shape as isDynamicContentUpdateEnabled, except that a missing section yields false.
     */
    override fun isLocalNavigationEnabled(): Boolean = with(manifestConfig) {
        val ln = this["local-navigation"] as? Map<*, *> ?: return false
        val enabled = ln["enabled"] as? Map<*, *>
        val androidEnabled = enabled?.get("android") as? Boolean
        if (androidEnabled != null) {
            if (androidEnabled) {
                val lnVersion = ln["version"] as? String
                return Version.parse(lnVersion).compareTo(Version(1, 0, 0)) >= 0
            } else {
                return false
            }
        } else {
            return false
        }
    }

    override fun refreshThrottle(): Int {
        // Falls back to 10 when the key is absent or not an Int.
        return appConfig["refresh_throttle"] as? Int ?: 10
    }

    override fun loadDelayMillis(): Long {
        // Seconds become milliseconds: load_delay 5 gives 5000, and a missing value gives 3000.
        // The 1000L factor makes the product Long.
        return (appConfig["load_delay"] as? Int ?: 3) * 1000L
    }

    override fun isFeedVersion11OrHigher(): Boolean {
        val feed = manifestConfig["feed"] as? Map<*, *>
        val feedVersion = feed?.get("version") as? String
        // Threshold is 1.1.0, so a feed version of "1.0.5" returns false.
        return Version.parse(feedVersion).compareTo(Version(1, 1, 0)) >= 0
    }

    override fun isOfflineModeEnabled(): Boolean {
        val om = manifestConfig["offline-mode"] as? Map<*, *> ?: return false
        return ((om["enabled"] as? Map<*, *>)?.get("android") as? Boolean) ?: false
    }

    override fun isCheckinLocalValidationEnabled(): Boolean {
        // Unlike offline mode, both a missing section and a missing android key yield true.
        val om = manifestConfig["checkin-local-validation"] as? Map<*, *> ?: return true
        return ((om["enabled"] as? Map<*, *>)?.get("android") as? Boolean) ?: true
    }

    override fun isLegacyNotifications(): Boolean = with(manifestConfig) {
        val notifications = this["notifications"] as? Map<*, *>
        val notificationsVersion = notifications?.get("version") as? String
        // Legacy means the version is below 1.1.0, for example "1.0.0".
        return Version.parse(notificationsVersion).compareTo(Version(1, 1, 0)) < 0
    }

    override fun isLegacyNativeFrontloader(): Boolean = with(manifestConfig) {
        val nfl = this["native-frontloader"] as? Map<*, *>
        val nflVersion = nfl?.get("version") as? String
        // The threshold is Version(1, 20, 0), so legacy means below minor version 20 within major
        // 1.
        return Version.parse(nflVersion).compareTo(Version(1, 20, 0)) < 0
    }

    override fun isBlockingUsersEnabled(): Boolean = with(manifestConfig) {
        val blockingUsers = this["blocking-users"] as? Map<*, *> ?: return false
        val enabled = blockingUsers["enabled"] as? Map<*, *>
        val androidEnabled = enabled?.get("android") as? Boolean
        // A missing enabled map or android key gives false.
        return androidEnabled ?: false
    }

    override fun isNativeBadgeRefreshEnabled(): Boolean {
        val nbr = manifestConfig["native-badge-refresh"] as? Map<*, *> ?: return false
        val enabled = nbr["enabled"] as? Map<*, *>
        return (enabled?.get("android") as? Boolean) ?: false
    }
}
