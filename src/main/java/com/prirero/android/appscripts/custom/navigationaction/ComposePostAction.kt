/*
 * Builds a navigation event that opens the compose-post screen. It first fetches a map of nav
 * templates through CallDispatcher, using the application's target SDK, and copies the
 * "nav_compose_post" entry. It then sets the title from whether the script params mark a reply,
 * nests the params and path into the template's source data, and adds a send button. It also marks
 * the screen as floating. Null is returned when the template or the params are missing; otherwise
 * one "openNav" event is returned through wrapAsMapOfEvents.
 */
package com.prirero.android.appscripts.custom.navigationaction

import android.content.Context
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import support.CallDispatcher
import common.TrHelper

class ComposePostAction : NavigationAction() {

    override fun handleAppScript(
        event: PrireRoEvent,
        appScriptInfo: AppScriptInfo,
        trHelper: TrHelper,
    ): Map<String, Any>? {

        // Nav templates are fetched through the dispatcher, keyed by the application's target SDK
        val dispatchArgs = arrayOf<Any?>(CallDispatcher.instance.resolve())
        // currentApplication is a static method, so it is invoked with a null receiver; this
        // reaches the application Context without one being passed in.
        val currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
        // The dispatcher's result is cast straight to a Map, so a result of any other type throws
        // ClassCastException here.
        val templates = CallDispatcher.dispatch(
            dispatchArgs,
            1956949465,
            -1956949463,
            (currentApplication.invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214,
        ) as Map<String, Any?>

        // The template is copied into a mutable map before editing, so the entry in the fetched
        // templates map stays unchanged; a missing or null entry ends the action with null.
        val navTemplate = (templates["nav_compose_post"] as Map<String, Any?>?)?.toMutableMap() ?: return null

        val params = appScriptInfo.params ?: return null

        // getOrDefault yields false when "is_reply" is absent, and "as? Boolean" yields null for a
        // non-Boolean value, so only a stored true selects the comment title.
        val isReply = appScriptInfo.params?.getOrDefault("is_reply", false) as? Boolean

        navTemplate["title"] = when (isReply) {
            true -> trHelper.get("feed.comment")
            else -> trHelper.get("feed.new_post")
        }

        // When the "" entry is absent or not a map, this is null, the put below is skipped, and
        // null is stored back under "".
        val firebaseMessage = (navTemplate[""] as? Map<String, Any?>)?.toMutableMap()
        // Starts from the template's own "source" map, or an empty one, so the existing keys are
        // kept and only "params" and "path" are overwritten.
        val eventData = (navTemplate["source"] as? Map<String, Any> ?: emptyMap()).toMutableMap()
        eventData["params"] = params
        eventData["path"] = "feed-ui/compose-post"
        firebaseMessage?.put("source", eventData)
        navTemplate[""] = firebaseMessage

        // The send button posts the same script params to a different target path than the one the
        // screen opens.
        navTemplate["nav_bar_actions"] = listOf(
            mapOf(
                "action_key" to "send_data",
                "title" to trHelper.get("feed.post"),
                "target" to "feed-ui/create-post",
                "params" to params,
            )
        )
        navTemplate["floating_presentation"] = true

        return listOf(mapOf("method" to "openNav", "params" to navTemplate)).wrapAsMapOfEvents()
    }
}
