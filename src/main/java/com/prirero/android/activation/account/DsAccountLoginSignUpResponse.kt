package com.prirero.android.activation.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The server's answer to `account/signup`: ok once the account exists. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsAccountLoginSignUpResponse(
    val ok: Boolean = false
)
