/*
 * Builds a navigation view event from explicit fields or from a NavDoc, and passes its
 * do-not-track flag up to the base event.
 */
package com.prirero.android.utils.analytics.events

import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.navdoc.NavDoc

class NewNavEvent(
    @JsonProperty("name") name: String,
    @JsonProperty("document_id") docId: String,
    @JsonProperty("document_type") docType: String,
    @JsonProperty("fp_type") val fpType: String?,
    doNotTrack : Boolean
): PrireRoAnalyticsEvent(name, docId, docType, doNotTrack = doNotTrack) {
    /**
     * A null fpType becomes "nav". doNotTrack stays false unless analyticParams maps do_not_track
     * to a Boolean, so a string "true" still gives false.
     */
    constructor(navDoc: NavDoc): this(
        NAV_EVT_NAME,
        navDoc.id,
        navDoc.navtype,
        navDoc.fpType ?: "nav",
        navDoc.analyticParams?.get(DO_NOT_TRACK_PROPERTY) as? Boolean ?: false
    )

    companion object {
        const val NAV_EVT_NAME = "view"
        const val DO_NOT_TRACK_PROPERTY = "do_not_track"
    }
}
