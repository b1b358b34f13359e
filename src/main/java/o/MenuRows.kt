@file:JvmName("MenuRows")

package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.ProfileRow
import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.spotmanmenu.rows.SyncRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import com.prirero.android.utils.ObjectMapperFactory
import common.PrireRoRepository as EventDescription

/**
 * Builds the menu rows from the event's "items" entry. Returns null when there is no event or no
 * such entry, and an empty list when the entry is not a list.
 */
@Suppress("UNCHECKED_CAST")
fun parseMenuRows(description: EventDescription): List<Row>? {
    val event = description.event ?: return null
    val items = (event.menuItems as? Map<*, *>)?.get("items") ?: return null
    // Each element is matched on its "type" value, and rows with an unknown or missing type are
    // dropped, so the list may be shorter than the entry.
    return (items as? List<Map<String, Any?>>)?.mapNotNull { rowFor(it) } ?: emptyList()
}

fun rowFor(map: Map<String, Any?>): Row? {
    // The type must match exactly. Anything else gives null, and Jackson converts the remaining
    // keys into the row class.
    return when (map["type"]) {
        "tab_bar_item" -> ObjectMapperFactory.objectMapper().convertValue(map, object : TypeReference<TabBarItemRow>() {})
        "profile" -> ObjectMapperFactory.objectMapper().convertValue(map, object : TypeReference<ProfileRow>() {})
        "header" -> ObjectMapperFactory.objectMapper().convertValue(map, object : TypeReference<HeaderRow>() {})
        "item" -> ObjectMapperFactory.objectMapper().convertValue(map, object : TypeReference<ItemRow>() {})
        "sync" -> ObjectMapperFactory.objectMapper().convertValue(map, object : TypeReference<SyncRow>() {})
        else -> null
    }
}
