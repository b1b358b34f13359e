/*
 * Turns raw row maps into bottom navigation items and normalizes a list of such items.
 * fetchRowInfo passes the map through the shared Jackson mapper into a SpotManRowNavDoc. It loads
 * that doc's row info and builds a BottomNavItem from the id, title, icon, an optional JSON tree
 * and rewritten actions. navItemsWithRequiredRows then makes sure a list holds home_row and
 * spotman_row and caps it at five entries. No state is shared between calls.
 */
package o

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.models.DataSource
import com.prirero.android.models.SpotManRowNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.ObjectMapperFactory

suspend fun fetchRowInfo(rowInfo: Map<String, Any?>): BottomNavItem? {
    return parseRowInfo(rowInfo)
}

/**
 * Example: four items with neither id grow to six, home_row first and spotman_row last. The trim
 * removes the fourth original item, leaving five.
 */
private fun ensureRequiredRows(items: List<BottomNavItem>): List<BottomNavItem> {
    val mutable = items.toMutableList()

    val hasHome = items.any { it.id == "home_row" }
    if (!hasHome) {
        mutable.add(
            0,
            BottomNavItem(
                "home_row",
                Localizer.current().getString("section_title.home"),
                "icon.spotman.home/file.png",
                null,
                listOf(
                    mapOf(
                        "method" to "resetNavigation",
                        "params" to mapOf("" to "", "animated" to 0),
                    ),
                ),
            ),
        )
    }

    val hasMore = items.any { it.id == "spotman_row" }
    if (!hasMore) {
        mutable.add(
            BottomNavItem(
                "spotman_row",
                Localizer.current().getString("section_title.more"),
                "icon.tabbar.more/file.png",
                null,
                listOf(
                    mapOf(
                        "method" to "presentNav",
                        "params" to mapOf("" to ""),
                    ),
                ),
            ),
        )
    }

    // Trim to five entries, dropping the one before the last so the last row stays in place.
    while (mutable.size > 5) {
        mutable.removeAt(mutable.lastIndex - 1)
    }

    return mutable.toList()
}

/**
 * Returns null if conversion gives null or the loaded row info is null. Non-null row info of
 * another type makes the cast throw instead.
 */
private suspend fun parseRowInfo(rowInfo: Map<String, Any?>): BottomNavItem? {
    val doc = ObjectMapperFactory.mapper().convertValue(rowInfo, SpotManRowNavDoc::class.java)
        ?: return null

    val inflater = doc.inflater
    val info = inflater.loadRowInfo(null) as BaseRowInfo? ?: return null

    // Renaming this id lets ensureRequiredRows count the item as home_row instead of inserting a
    // second home entry.
    val finalId = if (doc.id == "back_to_home_row") "home_row" else doc.id
    val title: String = info.title
    val icon: String = info.icon

    val dataSource = doc.dataSource
    // The JSON tree is built only for JavaScript data sources; every other source type gets null.
    val javaScript = if (dataSource.sourceType == DataSource.Type.JavaScript) {
        ObjectMapperFactory.mapper().valueToTree<JsonNode>(rowInfo[""])
    } else {
        null
    }

    // Navigation actions are rewritten to "presentNav" with the nav id moved into the params.
    val action: List<Map<String, Any?>> = run {
        val platform = doc.platform["web"] as? Map<String, Any?>
        // A missing "web" entry, or a value that is not a list, yields no actions; an element that
        // is not a map makes the cast below throw.
        val rawActions = platform?.get("") as? List<*> ?: emptyList<Any?>()
        rawActions.map { actionItem ->
            val map = actionItem as Map<String, Any?>
            val method = map["method"] as? String ?: ""
            val params = map["params"] as? Map<String, Any?>
            // The match ignores case, so "showNavigation" with params {nav_id: 7} becomes
            // "presentNav" with 7 copied under an extra key. Copies are edited, so the input map
            // is left unchanged.
            if (method.contains("nav", ignoreCase = true) && params != null) {
                val newMap = map.toMutableMap()
                newMap["method"] = "presentNav"
                val innerParams = params.toMutableMap()
                innerParams[""] = params["nav_id"]
                newMap["params"] = innerParams
                newMap
            } else {
                map
            }
        }
    }

    return BottomNavItem(
        finalId,
        title,
        icon,
        javaScript,
        action as List<Map<String, Any>>,
    )
}

fun navItemsWithRequiredRows(items: List<BottomNavItem>): List<BottomNavItem> {
    return ensureRequiredRows(items)
}
