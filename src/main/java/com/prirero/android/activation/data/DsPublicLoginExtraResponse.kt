package com.prirero.android.activation.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The server's answer to an account call that only confirms it (`tokens/invitations/revoke`). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsPublicLoginExtraResponse(
    val ok: Boolean = false
)
