/*
 * Decodes a live stream from the node's JSON with Jackson into immutable data classes, nested down
 * to the player's HLS settings. Every property has a default, so a field the node leaves out keeps
 * it: state becomes PENDING, flags become false and the rest become null or an empty id. Each
 * level also ignores any property it does not declare.
 */
package com.prirero.android.domain.model.livestream

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A live stream (or stream-less live session) as the node sends it from
 * `live-stream/<id>`: its state, where it plays and which interactions (Q&A, polls,
 * viewers, clapping, captions) are switched on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LiveStream(
    val id: String = "",
    val url: String? = null,
    val state: State = State.PENDING,
    val provider: Provider? = null,
    val resolvedSessionType: SessionType? = null,
    val isLive: Boolean = false,
    val isPublished: Boolean = false,
    val streamLess: Boolean = false,
    val startTime: Number? = null,
    val backgroundImageUrl: String? = null,
    val cookies: Map<String, String>? = null,
    val configOverwrites: ConfigOverwrites? = null,
    val analyticParams: Map<String, Any?>? = null,
    val qna: Boolean = false,
    val qnaUpvotingEnabled: Boolean = false,
    val qnaPrivateEnabled: Boolean = false,
    val qnaModerationEnabled: Boolean = false,
    val qnaOnVodEnabled: Boolean = false,
    val anonymousEnabled: Boolean = false,
    val whoIsWatching: Boolean = false,
    val poll: Boolean? = null,
    val pollsColours: Map<String, Any?>? = null,
    val clapping: Boolean = false,
    val liveCaptionsEnabled: Boolean = false,
    val liveCaptionsLabels: Map<String, String>? = null,
) {
    /**
     * Matched by constant name; a stream whose JSON has no state stays PENDING.
     */
    enum class State { PENDING, LIVE, PUBLISHED, FINISHED }

    /**
     * THIRD_PARTY is the only provider; a stream without one keeps provider null.
     */
    enum class Provider { THIRD_PARTY }

    /**
     * Read into resolvedSessionType, which stays null when the node sends none.
     */
    enum class SessionType { REMOTE, IN_PERSON }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ConfigOverwrites(val hls: Hls? = null) {
        /**
         * Each HLS setting is null when the node leaves it out.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Hls(
            val startPosition: Number? = null,
            val maxWidth: Int? = null,
            val maxHeight: Int? = null,
        )
    }
}
