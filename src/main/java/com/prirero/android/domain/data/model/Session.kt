package com.prirero.android.domain.data.model

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter

/** The event's session as the node's session answer sends it ("event"), kept field by field. */
class Session {
    @get:JsonAnyGetter
    val fields: MutableMap<String, Any?> = LinkedHashMap()

    @JsonAnySetter
    fun set(name: String, value: Any?) {
        fields[name] = value
    }
}
