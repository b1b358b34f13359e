package com.prirero.android.domain.data.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.prirero.android.lock.data.LockProperties
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONArray
import shared.LocaleUtils

/**
 * An installed event for one participant: a row of the `events` table (the columns in this
 * order) and the event JSON the node sends on activation. Structured fields are kept as maps.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PrireRoEvent(
    var eid: String? = null,
    var pid: String? = null,
    var appEIDPID: String? = null,
    var actCode: String? = null,
    var authKey: String? = null,
    var imgUrl: String? = null,
    var isActivating: Boolean = false,
    var isInvitation: Boolean = false,
    var isTestEvent: Boolean = false,
    var languages: List<String>? = null,
    var mixPanelPID: String? = null,
    var activationUUID: String? = null,
    var privateKey: String? = null,
    var manifest: Map<String, Any>? = null,
    var nodeUrl: String? = null,
    var parentEvent: String? = null,
    var categoryId: String? = null,
    var eventDescription: Map<String, Any>? = null,
    var eventSettings: Map<String, Any>? = null,
    var eventConfig: Map<String, Any>? = null,
    var eventActions: Map<String, Any>? = null,
    var i18n: Map<String, Any>? = null,
    var analyticsEndpoint: String? = null,
    var theme: Map<String, Any>? = null,
    var allNavs: Map<String, Any>? = null,
    var menuItems: Any? = null,
    var bottomBarItems: Any? = null,
    var offlineBannerUrl: String? = null,
    var offlineAgenda: Map<String, Any>? = null,
    var lastOfflineRefreshMillis: Long = 0,
    var dynamicExtensions: Map<String, Any>? = null,
    var config: Map<String, Any>? = null,
    var user: Map<String, Any>? = null,
    var timeZoneName: String? = null,
    var stage: String? = null,
    var activeEvent: Boolean = false,
    var isActivationStoryboardChecked: Boolean = false,
    var streamID3Enabled: Any? = null,
    var anonymizedPid: String? = null,
    var lastParticipantsSync: Long = 0,
    var whiteLabelDomain: String? = null,
    var metadata: Map<String, Any>? = null,
) {
    /** The live-update socket of the event (sent with the event, not stored in a column). */
    var pushBaseURL: String? = null

    /** The hosting region (sent with the event, not stored in a column). */
    var region: String? = null

    /** The node the event was downloaded from (set by its bootstrap download, o.FlushCoroutine). */
    @get:JsonIgnore
    var nodeInfo: com.prirero.android.domain.data.model.node.NodeInfo? = null

    /** The event's session from the node's session answer. */
    @get:JsonIgnore
    var sessionData: Session? = null

    /** The node's bootstrap answer for the event. */
    @get:JsonIgnore
    var bootstrapData: Map<String, Any?>? = null

    /** The participant's own id in the event (the pid). */
    @get:JsonIgnore
    val userId: String
        get() = pid.orEmpty()

    /** The participant's name as others see it: the first and last name of the event's user. */
    @get:JsonIgnore
    val representationName: String
        get() = listOfNotNull(user?.get("fname"), user?.get("lname")).joinToString(" ")

    /** Initials stand in for missing avatars unless the event config turns them off. */
    @get:JsonIgnore
    val shouldShowUserInitials: Boolean
        get() = config?.get("shouldShowUserInitials") as? Boolean ?: true

    /** Whether a toast tells of updated agenda sessions, unless the event config turns it off. */
    @get:JsonIgnore
    val shouldShowAgendaContentUpdateMessages: Boolean
        get() = config?.get("shouldShowAgendaContentUpdateMessages") as? Boolean ?: true

    /** Whether a toast tells of an updated menu, unless the event config turns it off. */
    @get:JsonIgnore
    val shouldShowMenuContentUpdateMessages: Boolean
        get() = config?.get("shouldShowMenuContentUpdateMessages") as? Boolean ?: true

    @get:JsonIgnore
    val timeZone: DateTimeZone?
        get() = timeZoneName?.let { DateTimeZone.forID(it) }

    /** The event's base on its node: `<nodeUrl>/api/v1/<eid>`. */
    @get:JsonIgnore
    val nodeApiUrl: String
        get() = "$nodeUrl/api/v1/$eid"

    /** The name of the event's database on its node (`<nodeUrl>/dbnode-ev-<eid>`). */
    @get:JsonIgnore
    val remoteDbName: String
        get() = "dbnode-ev-$eid"

    /** The headers that authenticate the participant's session on the node. */
    fun getServerAuthHeaders(): Map<String, String> = mapOf("x-auth-token" to (authKey ?: ""))

    /**
     * Whether content aimed at [targets] (minus [exceptions]) is meant for this participant. An
     * entry names the participant's pid or one of the user's `groups`; no targets means everyone.
     * Without a pid the answer is Unknown.
     */
    fun isUserTargeted(targets: JSONArray, exceptions: JSONArray): TargetingResult {
        val me = pid ?: return TargetingResult.Unknown
        val names = setOf(me) + ((user?.get("groups") as? List<*>)?.map { it.toString() } ?: emptyList())
        fun JSONArray.names() = (0 until length()).map { opt(it).toString() }
        return when {
            exceptions.names().any { it in names } -> TargetingResult.NotTargeted
            targets.length() == 0 || targets.names().any { it in names } -> TargetingResult.Targeted
            else -> TargetingResult.NotTargeted
        }
    }

    /** The event's title for screen readers: its description's title in the app's language, else the event id. */
    @get:JsonIgnore
    val eventName: String
        get() = when (val title = eventDescription?.get("title")) {
            is Map<*, *> -> (title[LocaleUtils.getLanguage()] ?: title.values.firstOrNull())?.toString()
            null -> null
            else -> title.toString()
        } ?: eid.orEmpty()

    /** The start of the event from its description's "startDate" (epoch seconds or ISO text), else [UNKNOWN_DATE_TIME]. */
    @get:JsonIgnore
    val startDateTime: DateTime
        get() = descriptionDate("startDate")

    /** The end of the event from its description's "endDate", else [UNKNOWN_DATE_TIME]. */
    @get:JsonIgnore
    val endDateTime: DateTime
        get() = descriptionDate("endDate")

    /** Whether the participant locked the event with a code; set where the event's lock is loaded. */
    @get:JsonIgnore
    var isEventLocked: Boolean = false

    /** The event lock's settings: the manifest's "event-lock" entry; without one the lock is off. */
    @get:JsonIgnore
    val eventLockProperties: LockProperties
        get() = LockProperties((manifest?.get("event-lock") as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value })

    private fun descriptionDate(key: String): DateTime = when (val value = eventDescription?.get(key)) {
        is Number -> DateTime(value.toLong() * 1000L, timeZone ?: DateTimeZone.getDefault())
        is String -> runCatching { DateTime(value, timeZone ?: DateTimeZone.getDefault()) }.getOrNull() ?: UNKNOWN_DATE_TIME
        else -> UNKNOWN_DATE_TIME
    }

    companion object {
        /** Stands for a missing start or end date; compared by reference. */
        @JvmStatic
        val UNKNOWN_DATE_TIME: DateTime = DateTime(0L)
    }
}
