package com.prirero.android.activation.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.prirero.android.models.Invitation

/** The third-party login's answer: the account signed in, the callback url and the invitations the account holds. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TplInvitationResponse(
    val accountName: String = "",
    val url: String? = null,
    val invitations: List<Invitation>? = null,
)
