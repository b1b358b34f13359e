package com.prirero.android.spotmanmenu.rows

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/** A header (or section header) of the menu: its title, id and theme override. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HeaderRow(
    val title: String = "",
    @JsonProperty("_id") override val id: String = "",
    val rowThemeOverride: JsonNode? = null,
) : Row
