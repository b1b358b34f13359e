/*
 * Builds one navigation request that opens the agenda, in either a discover or a plain form, and
 * wraps it with wrapAsMapOfEvents. Script parameters choose the method name and an optional tab
 * id. The title falls back to "Agenda" when the translation is empty.
 */
package com.prirero.android.appscripts.custom.navigationaction

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import shared.CallContext
import shared.NativeBridge
import common.TrHelper

class OpenAgendaAction : NavigationAction() {
    override fun handleAppScript(
        event: PrireRoEvent,
        appScriptInfo: AppScriptInfo,
        trHelper: TrHelper
    ): Map<String, Any> {
        // Gate checked before reading the event's agenda-discover setting
        val args = arrayOfNulls<Any>(1)
        // args[0] is filled before identityHashCode runs. The && reads "agenda-discover" →
        // "enabled" only when the native result is true, and it treats a missing or non-Boolean
        // value as false.
        val agendaDiscoverEnabled = (NativeBridge.native_onBookmarkMouseUpEvent(
            args, 1141317930, -1141317930,
            System.identityHashCode(CallContext.current().also { args[0] = it })
        ) as Boolean) && event.eventSettings.orEmpty().getOrDefault("agenda-discover", mapOf<String, Any>())
            .let {
                (it as? Map<String, Any?>)?.getOrDefault("enabled", false) as? Boolean ?: false
            }
        val fromSpotman = (appScriptInfo.params ?: mapOf()).getOrDefault("source", "") == "spotman"

        // Only a String holding an integer is kept, e.g. "3" gives 3. An Int value or "abc" gives
        // null, so no _tab_id is added.
        val explicitTabId = (appScriptInfo.params ?: emptyMap<String, Any>())["_tab_id"]
            ?.let { it as? String }
            ?.toIntOrNull()

        // In discover mode both presentation flags are false, otherwise both are true.
        val navigateToAgenda = mutableMapOf<String, Any>(
            "_id" to if (agendaDiscoverEnabled) "nav_agenda_discover" else "nav_agenda",
            "title" to (trHelper.tr("section_title.agenda").ifEmpty { null } ?: "Agenda" as String),
            "should_present_in_split_controller" to !agendaDiscoverEnabled,
            "should_trigger_first_action" to !agendaDiscoverEnabled,
        ).apply {
            explicitTabId?.let {
                put("_tab_id", it)
            }
        }

        return listOf(
            mapOf(
                "method" to if (fromSpotman) "presentNav" else "openNav",
                "params" to navigateToAgenda,
            ),
        ).wrapAsMapOfEvents()
    }
}
