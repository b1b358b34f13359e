package com.prirero.android.spotmanmenu.rows

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/** A menu item: its title, label and tag, its id, the targets its tap opens and its theme override. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ItemRow(
    val title: String = "",
    val label: String? = null,
    val tag: String? = null,
    @JsonProperty("_id") override val id: String = "",
    val onTap: List<String> = emptyList(),
    val rowThemeOverride: JsonNode? = null,
) : Row
