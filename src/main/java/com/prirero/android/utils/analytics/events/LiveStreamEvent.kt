package com.prirero.android.utils.analytics.events

import com.fasterxml.jackson.annotation.JsonInclude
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

        /** What the player reported (a player listener's statistic), where it was and the languages it played in; null for the other events. */
        @JsonProperty("stream_event") @JsonInclude(JsonInclude.Include.NON_NULL)
        var streamEvent: String? = null
                private set

        @JsonProperty("position") @JsonInclude(JsonInclude.Include.NON_NULL)
        var positionMilliseconds: Int? = null
                private set

        @JsonProperty("space_id") @JsonInclude(JsonInclude.Include.NON_NULL)
        var spaceId: String? = null
                private set

        @JsonProperty("languages") @JsonInclude(JsonInclude.Include.NON_NULL)
        var languages: List<String>? = null
                private set

        /**
         * A player statistic as the player listeners report it: the entity (document) it is about,
         * the player's event and the network info, what happened, at which position, in which space
         * and viewing session, in which languages.
         */
        constructor(
                entityId: String,
                entityType: String?,
                playerEvent: PlayerEvent,
                networkInfo: NetworkInfo,
                streamEvent: String,
                positionMilliseconds: Int,
                spaceId: String?,
                sessionId: String,
                languages: List<String>,
        ) : this(entityId, entityType, playerEvent, networkInfo, videoSessionId = sessionId) {
                this.streamEvent = streamEvent
                this.positionMilliseconds = positionMilliseconds
                this.spaceId = spaceId
                this.languages = languages
        }

        /**
         * Only videoTime is required; the other player fields default to null.
         */
        class PlayerEvent (
                val source: Source? = null,

                @JsonProperty("buffer_count") val bufferCount: Int? = null,
                @JsonProperty("buffer_duration") val bufferDuration: Int? = null,
                @JsonProperty("video_time") val videoTime: Long
        ){
                /** How long the player played and how fast it buffered (milliseconds); null for the other events. */
                @JsonProperty("time_spent") @JsonInclude(JsonInclude.Include.NON_NULL)
                var timeSpentMilliSeconds: Int? = null
                        private set

                @JsonProperty("buffer_speed") @JsonInclude(JsonInclude.Include.NON_NULL)
                var bufferSpeedMilliSeconds: Int? = null
                        private set

                /** A player statistic: the source, time played, buffering speed, and the player's time as timestamp. */
                constructor(source: Source?, timeSpentMilliSeconds: Int, bufferSpeedMilliSeconds: Int, timestamp: Long) :
                        this(source, videoTime = timestamp) {
                        this.timeSpentMilliSeconds = timeSpentMilliSeconds
                        this.bufferSpeedMilliSeconds = bufferSpeedMilliSeconds
                }

                /** pattern: the source's pattern, as the player listeners report it (null for the other events). */
                class Source (val src: String? = null, val type: String?,
                        @JsonInclude(JsonInclude.Include.NON_NULL) val pattern: String? = null)
        }


        /**
         * effectiveType must be given, while saveData is true unless stated otherwise.
         */
        class NetworkInfo (val effectiveType: String, val saveData: Boolean = true)

}
