/*
 * Describes one row of the event list: either a header keyed by a time-status name, or an event or
 * invitation row keyed by id and group key. Equality and hashing use only that key, so two rows
 * with the same id and group key count as one in sets and maps even when their other fields
 * differ. timeStatus derives the row's status from the header key, the session's selected event,
 * the stage status or the start and end times, in that order of priority. category turns that
 * status, or a per-group user category, into a Category.
 */
package com.prirero.android.eventlist.data

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.EventListViewModel.EventTimeStatus
import com.prirero.android.models.Invitation
import com.prirero.android.models.InvitationResponse.Category
import com.prirero.android.ui.inflaters.rowinfo.RowInfo
import androidx.core.util.Pair
import o.Session
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.LinkedHashMap
import java.util.Locale

open class EventRowInfo : RowInfo {

    /**
     * Row identity. For headers it is the raw key; otherwise it is "id:groupKey", so id "42" with
     * group "g1" gives "42:g1".
     */
    private val key: String
    var type: Type
        private set

    @JvmField
    var event: PrireRoEvent? = null
    var isHighlighted: Boolean = false
    @JvmField
    var stageStatus: StageStatus? = null
    @JvmField
    var groupKey: String? = null
    var description: String? = null

    @JvmField
    var startTime: DateTime? = null
    @JvmField
    var endTime: DateTime? = null
    @JvmField
    var timeZone: DateTimeZone? = null
    @JvmField
    var invitation: Invitation? = null

    @JvmField
    var title: String? = null
    var headerText: String? = null
    @JvmField
    var subtitle: String? = null
    var extraInfo: String? = null

    var position: Int = 0

    @JvmField
    var imgUrl: String? = null
    @JvmField
    var locked: Boolean = false
    @JvmField
    var order: Int = 0
    @JvmField
    var username: String? = null

    enum class Type {
        EVENT,
        INVITATION,
        HEADER
    }

    enum class StageStatus constructor(private val label: String) {
        PRODUCTION("PRODUCTION"),
        TESTING("TESTING"),
        UNKNOWN("UNKNOWN");

        companion object {

            @JvmStatic
            fun fromString(s: String?): StageStatus {
                // Matches the label case-insensitively, so "testing" gives TESTING; null or any
                // unmatched text falls back to UNKNOWN.
                return values().firstOrNull { it.label.equals(s, ignoreCase = true) } ?: UNKNOWN
            }
        }
    }

    /**
     * Header info
     */
    constructor(key: String) : super() {
        this.key = key
        this.type = Type.HEADER
    }

    /**
     * Event info
     */
    constructor(type: Type, id: String, groupKey: String) : super() {
        this.type = type
        this.key = id + ":" + groupKey
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj !is EventRowInfo)
            return false
        val other = obj as EventRowInfo?
        return this.key == other!!.key
    }

    fun timeStatus(): EventTimeStatus {
        if (type == Type.HEADER) {
            return EventTimeStatus.fromKey(key)
        }
        // Reference comparison: the row is SELECTED only when it holds the very same event object
        // as the session, not merely an equal one.
        if (event != null && Session.current().selectedEvent != null && event === Session.current().selectedEvent) {
            return EventTimeStatus.SELECTED
        }
        if (stageStatus != null && stageStatus == EventRowInfo.StageStatus.TESTING) {
            return EventTimeStatus.TESTING
        }
        // The sentinel is checked by identity, and if either bound is UNKNOWN_DATE_TIME the status
        // is UNKNOWN. PAST is checked before UPCOMING, and a range that has started but not ended
        // is CURRENT.
        return if (endTime !== PrireRoEvent.UNKNOWN_DATE_TIME && startTime !== PrireRoEvent.UNKNOWN_DATE_TIME) {
            when {
                endTime!!.isBeforeNow -> EventTimeStatus.PAST
                startTime!!.isAfterNow -> EventTimeStatus.UPCOMING
                else -> EventTimeStatus.CURRENT
            }
        } else {
            EventTimeStatus.UNKNOWN
        }
    }

    fun category(categories: LinkedHashMap<String, Category>, userCategories: LinkedHashMap<String, Pair<Category, EventRowInfo>>): Category? {
        // Here the selected event is matched by eid, not by reference. The lookup key is the
        // lower-cased status name, so SELECTED becomes "selected".
        if (Session.current().selectedEvent != null && event != null && event!!.eid == Session.current().selectedEvent!!.eid) {
            return categories[timeStatus().name.lowercase(Locale.getDefault())]
        }
        val groupKey = this.groupKey
        if (groupKey == null) {
            return categories[timeStatus().name.lowercase(Locale.getDefault())]
        }
        // A user category stored for this row's group takes precedence over the status-based one.
        return if (userCategories[groupKey] != null) {
            userCategories[groupKey]!!.first
        } else {
            categories[timeStatus().name.lowercase(Locale.getDefault())]
        }
    }

    companion object {

        private const val serialVersionUID = -4495443267116930104L
    }
}
