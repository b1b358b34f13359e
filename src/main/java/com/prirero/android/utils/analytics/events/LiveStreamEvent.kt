package com.prirero.android.utils.analytics.events

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The event name is always "video"; docId and docType are not kept here but passed to the base
 * class.
 */
class LiveStreamEvent (
        @JsonProperty("document_id") docId: String,
        @JsonProperty("document_type") docType: String?,

        @JsonProperty("player") val player: PlayerEvent? = null,

        @JsonProperty("network") val network: NetworkInfo,

        @JsonProperty("video_session_id") val videoSessionId: String? = null,

        @JsonProperty("playlist_bandwidth") val bandwidth: Int? = null,

        @JsonProperty("playlist_codecs") val codecs: String? = null,

        @JsonProperty("playlist_resolution") val resolution: String? = null,

        @JsonProperty("playlist_uri") val playlistUri: List<String>? = null
): PrireRoAnalyticsEvent("video", docId, docType){

        /**
         * Only videoTime is required; the other player fields default to null.
         */
        class PlayerEvent (
                val source: Source? = null,

                @JsonProperty("buffer_count") val bufferCount: Int? = null,
                @JsonProperty("buffer_duration") val bufferDuration: Int? = null,
                @JsonProperty("video_time") val videoTime: Long
        ){

                class Source (val src: String?, val type: String?)
        }


        /**
         * effectiveType must be given, while saveData is true unless stated otherwise.
         */
        class NetworkInfo (val effectiveType: String, val saveData: Boolean = true)

}
