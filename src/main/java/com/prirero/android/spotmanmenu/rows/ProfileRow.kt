package com.prirero.android.spotmanmenu.rows

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/** The participant's profile row of the menu: title, tag, icon, footer, subtitle, whether the photo is off, id, tap targets, theme override. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProfileRow(
    val title: String = "",
    val tag: String? = null,
    val icon: String? = null,
    val footer: String? = null,
    val subtitle: String = "",
    val disableUserPhoto: Boolean = false,
    @JsonProperty("_id") override val id: String = "",
    val onTap: List<String> = emptyList(),
    val rowThemeOverride: JsonNode? = null,
) : Row
