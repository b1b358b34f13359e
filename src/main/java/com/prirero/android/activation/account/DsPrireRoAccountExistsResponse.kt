package com.prirero.android.activation.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The server's answer to `account/exists`. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsPrireRoAccountExistsResponse(
    val exists: Boolean = false
)
