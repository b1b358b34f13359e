/*
 * Jackson maps the JSON field ok onto this password-recovery result flag.
 */
package com.prirero.android.activation.data

import com.fasterxml.jackson.annotation.JsonProperty

internal data class DsAccountLoginPasswordRecoveryResponse(
    @JsonProperty("ok") val ok: Boolean = false
)
