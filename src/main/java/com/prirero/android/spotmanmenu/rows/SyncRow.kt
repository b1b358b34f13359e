package com.prirero.android.spotmanmenu.rows

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/** The menu's sync row: its synced title, the image shown while syncing, the last sync time, id and theme override. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SyncRow(
    val syncedTitle: String? = null,
    val syncingImage: String? = null,
    val syncTime: String = "",
    @JsonProperty("_id") override val id: String = "",
    val rowThemeOverride: JsonNode? = null,
) : Row
