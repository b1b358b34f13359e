package com.prirero.android.pushtoken

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The node's answer to a push registration: the id the device's token is kept under. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PushToken(
    val pushTokenId: String? = null,
)
