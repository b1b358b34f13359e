/*
 * Decides whether an event's user should see this content: it reads target and exception lists
 * from the script parameters, asks the event whether the user is targeted, and answers with the
 * script's data map plus a "visible" flag. It returns null when either list cannot be built or
 * targeting is unknown.
 */
package com.prirero.android.appscripts.custom.navigationaction

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.TargetingResult
import com.prirero.android.models.AppScriptInfo
import org.json.JSONArray
import common.ConfigurationManager
import common.TrHelper

class MorselVisibilityAction: NavigationAction() {
    override fun handleSourceLoad(
        event: PrireRoEvent,
        appScriptInfo: AppScriptInfo,
        trHelper: TrHelper,
        configurationManager: ConfigurationManager
    ): Map<String, Any>? {
        // Any error while building either list yields null rather than a visibility answer.
        val targets = try {
            extractTargets(appScriptInfo)
        } catch (e: Throwable) {
            return null
        }
        val exceptions = try {
            extractExceptions(appScriptInfo)
        } catch (e: Throwable) {
            return null
        }

        return when(event.isUserTargeted(targets, exceptions)) {
            TargetingResult.Targeted -> response(appScriptInfo, visible = true)
            TargetingResult.NotTargeted -> response(appScriptInfo, visible = false)
            TargetingResult.Unknown -> null
        }
    }

    private fun extractTargets(appScriptInfo: AppScriptInfo): JSONArray {
        // Looks for a String under "targets", then a List there, then a List under "targets"
        // inside the nested "data" map; e.g. params {"data": {"targets": [...]}} reaches the third
        // lookup.
        val targets = appScriptInfo.params?.get("targets") as? String
            ?: appScriptInfo.params?.get("targets") as? List<*>
            ?: (appScriptInfo.params?.get("data") as? Map<String, Any?>)?.get("targets") as? List<*>

        // A String is parsed as JSON array text, and anything else is handed to the JSONArray
        // constructor; errors from either path are caught in handleSourceLoad.
        return (targets as? String)?.let(::JSONArray) ?: JSONArray(targets)
    }

    private fun extractExceptions(appScriptInfo: AppScriptInfo): JSONArray {
        val exceptions = appScriptInfo.params?.get("exceptions") as? String
            ?: appScriptInfo.params?.get("exceptions") as? List<*>
            ?: (appScriptInfo.params?.get("data") as? Map<String, Any?>)?.get("exceptions") as? List<*>

        return (exceptions as? String)?.let(::JSONArray) ?: JSONArray(exceptions)
    }

    /**
     * Copies each entry of params "data" (none if absent), then adds "visible", which replaces any
     * "visible" key the data already held.
     */
    private fun response(appScriptInfo: AppScriptInfo, visible: Boolean) = mutableMapOf(
        *(appScriptInfo.params?.get("data") as? Map<String, Any>
            ?: emptyMap()).toList().toTypedArray(),
        "visible" to visible,
    )
}
