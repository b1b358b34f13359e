/*
 * Reports that a document was viewed with its notification seen; the event name is always view,
 * and notificationSeen defaults to true.
 */
package com.prirero.android.utils.analytics.events

import com.fasterxml.jackson.annotation.JsonProperty

class NotificationSeenEvent (
        @JsonProperty("document_id") docId: String,
        @JsonProperty("document_type") docType: String?,
        @JsonProperty("notification_seen") val notificationSeen: Boolean = true
): PrireRoAnalyticsEvent("view", docId, docType)
