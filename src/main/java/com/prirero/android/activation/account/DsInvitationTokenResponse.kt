package com.prirero.android.activation.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The account token the server hands out for a validated PIN or a sign-in. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsInvitationTokenResponse(
    val token: String? = null,
    val error: String? = null,
    val email: String? = null
)
