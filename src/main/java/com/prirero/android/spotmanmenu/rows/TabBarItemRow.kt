package com.prirero.android.spotmanmenu.rows

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * A bottom-bar tab as a row of the menu (kept in the event's bottom-bar items for the offline
 * menu): its title, badge, icon, the actions its tap runs, its id and its theme override.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TabBarItemRow(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("badge") val badge: Int? = null,
    @JsonProperty("img") val imgUrl: String = "",
    @JsonProperty("actions") val actions: List<Map<String, Any>> = emptyList(),
    @JsonProperty("_id") override val id: String = "",
    @JsonProperty("row_theme_override") val rowThemeOverride: JsonNode? = null,
    @JsonProperty("is_in_nav_bar") val isInNavBar: Boolean = false,
) : Row
