/*
 * Decides whether tapped menu rows and bottom-bar items may run while offline, and fetches action
 * parameters from a repository. Both checks return false while the settings report disabled.
 * Otherwise each action is parsed into a function, which counts if an id in its parameters, or in
 * their nested "params" map, is offline-enabled. It also counts if it is a runscript whose path
 * maps to an offline-enabled navigation id, or is the legal-info path. Offline settings come from
 * a map returned by CallDispatcher.dispatch, and one qualifying action makes the whole result
 * true.
 */
package o

import android.content.Context
import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.spotmanmenu.rows.ItemRow
import shared.CallContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Both dependencies default to AppDependencies values, so callers can pass replacements instead.
 */
class OfflineActionFilter(private val settings: SettingsSource = AppDependencies.settings.value, private val repository: ActionRepository = AppDependencies.actionRepository()) : ActionChecker {

    override suspend fun fetchParams(actionId: String): Map<String, Any>? {
        return try {
            val response = repository.fetch(actionId)
            // Only a successful response yields a value; its body becomes null unless it is a Map,
            // and its key and value types are not checked.
            if (response.isSuccessful) {
                response.body() as? Map<String, Any>
            } else {
                null
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into a
            // null result.
            throw e
        } catch (e: Throwable) {
            // Any other failure, such as a network error, is reported as null.
            null
        }
    }

    override fun hasVoipAction(item: ItemRow): Boolean {
        if (!(settings.isEnabled())) {
            return false
        }
        // A row with no onTap actions yields an empty list, so the result is false.
        val functions = item.onTap?.map { action ->
            ModalBottomSheetValue.parse(action).toFunction()
        } ?: emptyList()
        var hasVoip = false
        for (fn in functions) {
            val nestedParams: Map<String, Any>? = fn.parameters?.get("params") as? Map<String, Any>
            // An offline-enabled id in either map qualifies the function outright, skipping the
            // path checks.
            if (!hasOfflineId(fn.parameters) && !hasOfflineId(nestedParams)) {
                val path: String? = fn.parameters?.get("path") as? String
                val functionType = fn.uri.mAuthority
                val navId = navIdForPath(path)
                // Offline configuration keyed by navigation id
                val typePathMap = CallDispatcher.dispatch(
                    arrayOf(CallContext.current()), 1956949465, -1956949463,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
                ) as Map<String, Map<String, Any>>
                // For example, "actions/open-agenda" qualifies only if the entry under
                // "nav_agenda" has offline_enabled equal to Boolean true.
                if (functionType == "runscript" && path != null && navId != null) {
                    if (typePathMap[navId]?.get("offline_enabled") == true) {
                        hasVoip = true
                    }
                }
                // This path qualifies without consulting the offline configuration.
                if (functionType == "runscript" && path == "legal-info/show") {
                    hasVoip = true
                }
            } else {
                hasVoip = true
            }
        }
        // The flag is never reset, so any one qualifying function makes the result true.
        return hasVoip
    }

    /**
     * Follows the same steps as hasVoipAction, but reads actions from nav.actions through fromMap.
     */
    override fun hasOfflineAction(nav: BottomNavItem): Boolean {
        if (!(settings.isEnabled())) {
            return false
        }
        val functions = nav.actions.map { action ->
            ModalBottomSheetValue.fromMap(action).toFunction()
        }
        var hasVoip = false
        for (fn in functions) {
            val nestedParams: Map<String, Any>? = fn.parameters?.get("params") as? Map<String, Any>
            if (!hasOfflineId(fn.parameters) && !hasOfflineId(nestedParams)) {
                val path: String? = fn.parameters?.get("path") as? String
                val functionType = fn.uri.mAuthority
                val navId = navIdForPath(path)
                // Offline configuration keyed by navigation id
                val typePathMap = CallDispatcher.dispatch(
                    arrayOf(CallContext.current()), 1956949465, -1956949463,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
                ) as Map<String, Map<String, Any>>
                if (functionType.equals("runscript", ignoreCase = true) && path != null && navId != null) {
                    if (typePathMap[navId]?.get("offline_enabled") == true) {
                        hasVoip = true
                    }
                }
                if (functionType == "runscript" && path == "legal-info/show") {
                    hasVoip = true
                }
            } else {
                hasVoip = true
            }
        }
        return hasVoip
    }

    // Maps a runscript path to the navigation id that holds its offline setting
    private fun navIdForPath(path: String?): String? {
        // Only these two paths map to an id; any other path, or null, disables the navigation-id
        // check.
        return when (path) {
            "actions/open-agenda" -> "nav_agenda"
            "actions/scan-bcx" -> "nav_bcx_scan"
            else -> null
        }
    }

    /**
     * Looks up the offline configuration on each call, then checks the ids in a fixed order.
     */
    private fun hasOfflineId(params: Map<String, Any>?): Boolean {
        if (params == null) return false
        val jsonMap = CallDispatcher.dispatch(
            arrayOf(CallContext.current()), 1956949465, -1956949463,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
        ) as Map<String, Map<String, Any>>
        return when {
            // The order is id, _id, nav_id, then fp_ext_id; the first whose entry has
            // offline_enabled true gives true.
            jsonMap[params["id"] as? String ?: ""]?.get("offline_enabled") == true -> true
            jsonMap[params["_id"] as? String ?: ""]?.get("offline_enabled") == true -> true
            jsonMap[params["nav_id"] as? String ?: ""]?.get("offline_enabled") == true -> true
            jsonMap[params["fp_ext_id"] as? String ?: ""]?.get("offline_enabled") == true -> true
            else -> false
        }
    }
}
