/*
 * Base analytics event whose omitted fields get defaults computed at construction: the session id
 * from SessionManager's instance, the current wall-clock timestamp and a random jitter.
 */
package com.prirero.android.utils.analytics.events

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import o.AnalyticsConfig as SessionManager

/**
 * jitter is drawn from 0 to 10000 inclusive for each event, and JsonIgnore keeps doNotTrack out of
 * the JSON.
 */
open class PrireRoAnalyticsEvent (

        val name: String,

        @JsonProperty("document_id")
        val docId: String,

        @JsonProperty("document_type")
        val docType: String?,

        @JsonProperty("app_version")
        val appVersion: String = "2.28.1",

        val jitter: Long = (0L..10_000L).random(),

        @JsonIgnore
        val doNotTrack: Boolean = false,

        @JsonProperty("session_id")
        val sessionId: String? = SessionManager.getInstance().sessionId,

        @JsonProperty("timestamp")
        val timestamp: Long = System.currentTimeMillis(),

        @JsonProperty("offline_event")
        val offlineEvent: Boolean = false
): Event(name)
