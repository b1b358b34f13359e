package com.prirero.android.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A server-side app script to run: its path (e.g. "chats/participants_search"), the params sent
 * with it, and, for batched reports, a list of results. Open for the actions that are scripts
 * (NavigationBarAction).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class AppScriptInfo @JvmOverloads constructor(
    @JsonProperty("path") var path: String = "",
    @JsonProperty("params") var params: Map<String, Any>? = null,
    @JsonProperty("results") var results: List<Map<String, Any>>? = null,
) : Serializable {
    /** A mutable copy of the params, empty when there are none. */
    fun cloneParams(): MutableMap<String, Any> = params.orEmpty().toMutableMap()

    companion object {
        @JvmStatic
        fun fromPathAndParams(path: String, params: Map<String, Any>?): AppScriptInfo =
            AppScriptInfo(path, params)

        /** A copy whose params map can be changed without touching the original's. */
        @JvmStatic
        fun clone(info: AppScriptInfo): AppScriptInfo = AppScriptInfo(info.path, info.cloneParams(), info.results)
    }
}
