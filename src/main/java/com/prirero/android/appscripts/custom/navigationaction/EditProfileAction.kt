/*
 * Builds one navigation event that opens the profile page for event.pid. It uses "presentNav" when
 * the params hold a non-null "presentNav" and "openNav" otherwise. The page is modal exactly when
 * "_nav_id" is present, and that id also becomes the parent nav id, or "" when it is absent or not
 * a String. The title falls back to "My Profile" when the translation is empty. The willappearjs
 * and onloadjs scripts embed the pid in their arguments.
 */
package com.prirero.android.appscripts.custom.navigationaction

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import common.TrHelper

class EditProfileAction : NavigationAction() {
    override fun handleAppScript(
        event: PrireRoEvent,
        appScriptInfo: AppScriptInfo,
        trHelper: TrHelper,
    ) =
        listOf(
            mapOf(
                "method" to (
                    if (appScriptInfo.params?.get("presentNav") != null) {
                        "presentNav"
                    } else {
                        "openNav"
                    }
                    ),
                "params" to mapOf(
                    "page_params" to mapOf("model_id" to event.pid),
                    "modal" to (appScriptInfo.params?.get("_nav_id") != null),
                    "title" to trHelper.get("section_title.my_profile").ifEmpty { "My Profile" },
                    "_parent_nav_id" to (appScriptInfo.params?.getOrDefault("_nav_id", "") as? String ?: ""),
                    "skipCallbacks" to listOf("willappearjs", "willdisappearjs"),
                    "" to "",
                    "willappearjs" to "fstgNavigateTo(\"profile\", {\"model_id\":\"${event.pid}\"}, \"willappearjs\")",
                    "onloadjs" to "fstgNavigateTo(\"profile\", {\"model_id\":\"${event.pid}\"}, \"onloadjs\")",
                    "fullscreen" to true,
                ),
            )
        ).wrapAsMapOfEvents()
}
