package com.prirero.android.models

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.RowRenderType

/**
 * A theme document: "default" holds the directives every screen starts from. A bundled theme comes
 * with the app (assets), any other one with an event, and its images are looked up accordingly.
 */
class EventTheme(val json: JsonNode, val isBundled: Boolean) {

    val default: JsonNode
        get() = json.path("default")

    /** The directives of the activation screens, when the theme has them. */
    val activationScreens: JsonNode? = json.get("activation_screens")

    /** The directives of one navigation (e.g. "eventslist_nav"), or the default ones when it has none. */
    fun getNav(name: String): JsonNode = json.get(name) ?: default

    /** The directives of a doc's nav. */
    fun getNav(doc: NavDoc): JsonNode = getNav(doc.id)

    /** A row's directives: the row theme its doc overrides, else its nav's (as the row inflaters theme rows). */
    fun getRow(type: RowRenderType?, nav: JsonNode, override: JsonNode): JsonNode = override.takeUnless { it.isMissingNode } ?: nav
}
