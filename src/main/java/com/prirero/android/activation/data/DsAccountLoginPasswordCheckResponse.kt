package com.prirero.android.activation.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The server's rating of a new password (`account/password/check`). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsAccountLoginPasswordCheckResponse(
    val ok: Boolean = false,
    val valid: Boolean = false,
    val score: Int? = null
)
