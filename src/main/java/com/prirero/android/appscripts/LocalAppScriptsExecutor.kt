/*
 * Picks a navigation action from an app script's path and runs that action's handler against the
 * repository's current event, returning the handler's result or null. Both entry points first
 * check that a current event exists and that local execution is enabled. They then resolve the
 * path and wrap the handler call in runCatching, so any exception is logged and turned into null.
 * The home-launcher case calls executeAppScriptFlowLocally again with a built open-document script
 * and passes that result on to HomeLauncherAction. The scanner lookup and findHomeNavConfig both
 * read their navigation entries map through ServiceLocator.dispatch.
 */
package com.prirero.android.appscripts

import android.content.Context
import com.prirero.android.appscripts.custom.navigationaction.ComposePostAction
import com.prirero.android.appscripts.custom.navigationaction.EditProfileAction
import com.prirero.android.appscripts.custom.navigationaction.HomeLauncherAction
import com.prirero.android.appscripts.custom.navigationaction.MorselVisibilityAction
import com.prirero.android.appscripts.custom.navigationaction.NavigationActionType
import com.prirero.android.appscripts.custom.navigationaction.OpenAgendaAction
import com.prirero.android.appscripts.custom.navigationaction.OpenContactsAction
import com.prirero.android.appscripts.custom.navigationaction.OpenDocumentAction
import com.prirero.android.appscripts.custom.navigationaction.OpenLegalDocsAction
import com.prirero.android.appscripts.custom.navigationaction.OpenNewMeetingAction
import com.prirero.android.appscripts.custom.navigationaction.OpenOnlineDocumentAction
import com.prirero.android.appscripts.custom.navigationaction.ScannerAction
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import common.AppLog
import common.ConfigurationManager
import common.EventRepository
import app.Injection as Injector
import common.ServiceLocator
import common.TrHelper

class LocalAppScriptsExecutor(
    val configurationManager: ConfigurationManager,
    val repository : EventRepository = Injector.provideEventRepository(),
    val trHelper : TrHelper = Injector.provideTrHelper()

) {
    /**
     * Only MorselVisibility has a source-load handler here; every other resolved type returns
     * null. The function is inline with reified T so that the final cast really checks the type.
     */
    inline fun <reified T> executeSourceLoadLocally(appScriptInfo: AppScriptInfo) : T? {

        if (!repository.hasCurrentEvent || !configurationManager.isLocalExecutionEnabled())
            return null

        // An unrecognised path returns null before any handler runs.
        val actionType = NavigationActionType.from(appScriptInfo.path)?: return null

        // runCatching is inline, so a return inside its block exits this whole function rather
        // than just the block.
        val runCatchingResult = runCatching{

            when (actionType) {
                NavigationActionType.MorselVisibility -> {
                    MorselVisibilityAction().handleSourceLoad(
                        this.repository.currentEvent,
                        appScriptInfo,
                        trHelper,
                        configurationManager
                    )
                }
                else -> {
                    return null
                }
            }
        }

        // Callers get the same null for a thrown exception as for a disabled or unsupported case;
        // only the log line tells them apart.
        return if (runCatchingResult.isFailure) {
            AppLog.log("Exception in executeSourceLoadLocally: ${runCatchingResult.exceptionOrNull()!!}")
            null
        } else {
            // The safe cast gives null when the handler's result is not a T; for example, asking
            // for a String when a Map came back yields null.
            return runCatchingResult.getOrNull() as? T
        }
    }

    /**
     * Returns the chosen action's result map, or null when the guards fail, the path is unknown or
     * the handler throws.
     */
    fun executeAppScriptFlowLocally(appScriptInfo: AppScriptInfo) : Map<String, Any>? {
        if (!repository.hasCurrentEvent || !configurationManager.isLocalExecutionEnabled())
            return null
        val actionType = NavigationActionType.from(appScriptInfo.path)?: return null
        val runCatchingResult = runCatching{
            when (actionType) {
                NavigationActionType.MorselVisibility ->
                    MorselVisibilityAction().handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
                NavigationActionType.OpenNewMeeting ->
                    OpenNewMeetingAction().handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
                NavigationActionType.ComposePost ->
                    ComposePostAction().handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
                NavigationActionType.OpenAgenda ->
                    OpenAgendaAction().handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
                NavigationActionType.EditProfile ->
                    EditProfileAction().handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
                NavigationActionType.OpenDocument ->
                    OpenDocumentAction().handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
                NavigationActionType.OpenOnlineDocument ->
                    OpenOnlineDocumentAction().handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
                NavigationActionType.HomeLauncher -> {
                    // With no home-launcher configuration, the whole method returns null at once.
                    val homeNavConfig = findHomeNavConfig() ?: return null
                    // Copies the configured entry and adds source = "home-launcher", so the
                    // open-document handler gets the entry's own params plus that marker.
                    val destinationParams = homeNavConfig.toMutableMap()
                        .apply {
                            this["source"] = "home-launcher"
                        }
                    // The inner call repeats the event and local-execution guards. A null result
                    // from it abandons the home-launcher action.
                    val openDocScriptResult = executeAppScriptFlowLocally(
                        AppScriptInfo.fromPathAndParams(
                            path = "actions/open-document",
                            params = destinationParams)) ?: return null

                    // Takes the "response" map if there is one, otherwise the "params" of the
                    // first item in "events". If that first item is not a map, the cast throws and
                    // runCatching turns the result into null.
                    val response: Map<String, Any>? = openDocScriptResult["response"] as? Map<String, Any>
                        ?: (openDocScriptResult["events"] as? List<*>)?.firstOrNull()
                            .let { (it as Map<*, *>?)?.get("params") as? Map<String, Any> }

                    // The response may still be null here when neither key held the expected
                    // shape.
                    HomeLauncherAction(response, ThemeHelper.getInstance())
                        .handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
                }
                // The "nav_bcx_scan" entry may be missing, in which case ScannerAction gets null.
                NavigationActionType.Scanner -> {
                    // the navigation entries map is obtained through the reflective dispatcher
                    val scannerConfig = (ServiceLocator.dispatch(
                        arrayOf<Any?>(ServiceLocator.current.resolve()),
                        1956949465, -1956949463,
                        (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
                    ) as Map<*, *>)["nav_bcx_scan"] as Map<String, Any>?
                    ScannerAction(scannerConfig).handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
                }
                NavigationActionType.OpenContacts ->
                    OpenContactsAction().handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
                // OpenLegalDocsAction is used directly rather than through a new instance, unlike
                // the other actions.
                NavigationActionType.OpenLegalDocs ->
                    OpenLegalDocsAction.handleAppScript(repository.currentEvent, appScriptInfo, trHelper)
            }
        }

        return if (runCatchingResult.isFailure) {
            AppLog.log("Exception in localAppScriptExecution: ${runCatchingResult.exceptionOrNull()!!}")
            null
        } else {
            runCatchingResult.getOrNull()
        }
    }

    /**
     * Follows eventSettings["home-launcher"]["item"]["fp_ext_id"] and looks that id up in the
     * navigation entries map. For example, {"home-launcher": {"item": {"fp_ext_id": "x"}}} returns
     * entry "x". A missing or mistyped level at any step gives null.
     */
    private fun findHomeNavConfig(): Map<String, Any>? {
        return (repository.currentEvent.eventSettings.orEmpty()[
                "home-launcher"] as? Map<String, Any>) // find the nav section node
            ?.let { it["item"] as? Map<String, Any> } // find the actual launch item
            ?.let {
                val extIdOfDestinationNav = it["fp_ext_id"] as? String ?: return null // find the ext id of the menu entry that is wired to open the destination
                // now find the menu entry with the above identified ext id
                return (ServiceLocator.dispatch(
                    arrayOf<Any?>(ServiceLocator.current.resolve()),
                    1956949465, -1956949463,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
                ) as Map<String, Any>)[
                        extIdOfDestinationNav] as Map<String, Any>?
            }
    }
}
