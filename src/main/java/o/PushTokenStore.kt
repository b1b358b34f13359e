package o

import android.content.SharedPreferences
import com.prirero.android.domain.data.model.PrireRoEvent
import app.Injection as PreferencesFactory

/**
 * Holds the preference stores used for push token handling:
 *  - push token preferences
 *  - per-event retry entries
 *  - entries whose deletion failed
 *  - app version preferences
 */
class PushTokenStore(
    @JvmField val pushTokenPreferences: SharedPreferences = PreferencesFactory.getEncryptedPreferences("push_token_preferences"),
    @JvmField val retryPreferences: SharedPreferences = PreferencesFactory.getEncryptedPreferences("push_token_retry_preferences"),
    @JvmField val deleteFailedPreferences: SharedPreferences = PreferencesFactory.getEncryptedPreferences("push_token_delete_failed_preferences"),
    @JvmField var appVersionPreferences: SharedPreferences = PreferencesFactory.getEncryptedPreferences("app_version_preferences")
) {

    /** Stores the event's eid in the retry preferences under its per-event key. */
    fun rememberEvent(event: PrireRoEvent) {
        val key = eventKey(event)
        // apply() writes in the background without reporting failure. Calling again for the same
        // eid and pid overwrites the earlier entry.
        retryPreferences.edit().putString(key, event.eid).apply()
    }

    fun putValue(key: String, value: String) {
        // This writes to the delete-failed store, not the push token store. An existing key is
        // overwritten.
        deleteFailedPreferences.edit().putString(key, value).apply()
    }

    /** Returns all delete-failed entries, or null if they cannot be read. */
    fun getAllEntries(): Map<String, *>? = try {
        // Any exception while reading yields null, so callers must tell a failed read (null) apart
        // from an empty store (empty map).
        deleteFailedPreferences.all
    } catch (e: Exception) {
        null
    }

    // The names the push token manager reads the stores and entries under.
    val tokenPrefs: SharedPreferences get() = pushTokenPreferences
    val eventPrefs: SharedPreferences get() = retryPreferences
    val urlPrefs: SharedPreferences get() = deleteFailedPreferences
    val versionPrefs: SharedPreferences get() = appVersionPreferences
    fun clearPending(event: PrireRoEvent) = rememberEvent(event)
    fun savePending(key: String, value: String) = putValue(key, value)
    fun getPendingUnregistrations(): Map<String, *>? = getAllEntries()

    companion object {
        @JvmStatic
        fun keyFor(event: PrireRoEvent): String = eventKey(event)

        /** Per-event key built from the event's eid and pid plus a shared suffix. */
        @JvmStatic
        fun eventKey(event: PrireRoEvent): String = "${event.eid}${event.pid}${KeySuffixProvider.keySuffix()}"
    }
}
