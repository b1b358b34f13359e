package com.prirero.android.ui.livestream.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The reactions counted for an interaction: its claps. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Reactions(
    val claps: Int = 0,
)
