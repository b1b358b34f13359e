package com.prirero.android.domain.data.model.node

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/** Where an activation code's event lives: its id, its node and how it is branded. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NodeInfo(
    var eid: String? = null,
    var nodeUrl: String? = null,
    var title: String? = null,
    var branding: String? = null,
    var region: String? = null,
) : Serializable {

    /** The participant field (label) and its value that an activation code must match. */
    data class ActivationPlus(val paxLabel: String?, val paxValue: String?) : Serializable

    /** The error body of a refused call: the server's error code and its message. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ServiceErrorInfo(
        @JsonAlias("error_code") var errorCode: Int? = null,
        @JsonAlias("error") var errorMessage: String? = null,
    ) : Serializable
}
