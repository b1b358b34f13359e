/*
 * Keeps an in-memory branding map and refreshes it in the background. refreshBranding picks a
 * source by a stored timestamp: before that time it parses the JSON cached in default shared
 * preferences, and from that time on it calls fetchBranding with store. The chosen map is merged
 * into the current state, which is then replaced. Only a successful network fetch is written back
 * to preferences with a new timestamp. Parse, merge and cache failures are logged and fall back to
 * an empty or unchanged map.
 */
package o

import android.content.SharedPreferences
import android.content.res.Resources
import android.preference.PreferenceManager
import android.text.format.DateUtils
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.R
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import common.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BrandingRepository {

    private val brandingState = BrandingState<Map<String, Any>>()

    /**
     * Looked up again on each access through MainApplication.context rather than held in a field.
     */
    private val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(MainApplication.context)

    /**
     * Must be assigned before a refresh reaches the network branch, since reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var store: BrandingStore

    /**
     * Returns an empty map until the first setValue on brandingState, so callers need no null
     * check.
     */
    fun currentBranding(): Map<String, Any> = brandingState.value ?: emptyMap()

    fun loadRawI18n(resources: Resources): Map<String, Any> {
        return try {
            val inputStream = resources.openRawResource(R.raw.i18n)
            val mapper = ObjectMapperFactory.getObjectMapper()
            mapper.readValue(inputStream, object : TypeReference<Map<String, Any>>() {})
        } catch (ex: Throwable) {
            ErrorLogger.log(ex)
            emptyMap()
        }
    }

    fun refreshBranding() {
        BrandingScope.scope.launch {
            // Set only on NetworkResult.Success, so errors, other results and cached reads never
            // overwrite the cache or move the next refresh time.
            var fetchedRemote = false

            // 'tr.tree.branding.refresh' holds the time of the next refresh in millis, thus if the
            // refresh point is still in the future, make sure we rely on previously cached value.
            val brandingRemote = if (System.currentTimeMillis() < prefs.getLong("tr.tree.branding.refresh", 0)) {
                withContext(Dispatchers.IO) {
                    try {
                        val remoteJson = prefs.getString("tr.tree.branding", "") ?: ""
                        val mapper = ObjectMapperFactory.getObjectMapper()
                        mapper.readValue(remoteJson, object : TypeReference<Map<String, Any>>() {})
                    } catch (ex: Throwable) {
                        ErrorLogger.log(ex)
                        emptyMap()
                    }
                }
            } else {
                val netResult = withContext(store.ioDispatcher) {
                    fetchBranding(store)
                }
                when (netResult) {
                    is NetworkResult.Success -> {
                        fetchedRemote = true
                        netResult.data
                    }
                    is NetworkResult.Error  -> {
                        ErrorLogger.log(netResult.exception)
                        emptyMap<String, Any>()
                    }
                    else -> emptyMap<String, Any>()
                }
            }

            val currentData = currentBranding()
            val finalData = withContext(Dispatchers.IO) {
                try {
                    BrandingMerger.merge(currentData, brandingRemote)
                } catch (ex: Throwable) {
                    ErrorLogger.log(ex)
                    // If merging throws, the state is set to the unchanged current map.
                    currentData
                }
            }

            brandingState.setValue(finalData)

            // After a successful fetch, cache the remote branding and schedule the next refresh in a week.
            if (fetchedRemote) withContext(Dispatchers.IO) {
                try {
                    val mapper = ObjectMapperFactory.getObjectMapper()
                    val remoteJson = mapper.writeValueAsString(brandingRemote)
                    prefs.edit().run {
                        putString("tr.tree.branding", remoteJson)

                        // For example, a fetch at time T schedules the next network call for T
                        // plus 604,800,000 ms; until then every refresh reads the cached JSON.
                        val expiresAt = System.currentTimeMillis() + DateUtils.WEEK_IN_MILLIS
                        putLong("tr.tree.branding.refresh", expiresAt)
                        apply()
                    }
                } catch (ex: Throwable) {
                    ErrorLogger.log(ex)
                }
            }
        }
    }
}
