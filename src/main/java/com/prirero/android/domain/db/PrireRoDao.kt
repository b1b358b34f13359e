/*
 * Lists the database operations the app calls; every function but getEvent is abstract. Suspend
 * functions run one query per call, while the Flow functions emit again whenever their tables
 * change. Rows are keyed per installed event by its combined eid and pid string, spelled appEIDPID
 * or appEidPid.
 */
package com.prirero.android.domain.db

import com.prirero.android.attendancescanner.db.EventParticipant
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.domain.db.dto.DBBlockedUser
import com.prirero.android.domain.db.dto.DBCachedResponse
import com.prirero.android.domain.db.dto.DBContentUuids
import com.prirero.android.domain.db.dto.DBEventLock
import com.prirero.android.domain.db.dto.DBPendingAnalyticsEvents
import kotlinx.coroutines.flow.Flow

/** The one DAO of PrireRoDB: accounts, installed events, cached responses and per-event extras. */
interface PrireRoDao {
    suspend fun insertDBAccount(account: DBAccount)
    suspend fun insertDBCachedResponse(response: DBCachedResponse)
    /**
     * PrireRoEvent is the events row itself, so its fields map straight to columns.
     */
    suspend fun insertDBEvent(event: PrireRoEvent)
    suspend fun insertDBEventLock(eventLock: DBEventLock)
    suspend fun insertDBPendingAnalyticsEvents(events: DBPendingAnalyticsEvents)
    suspend fun insertBlockedUser(user: DBBlockedUser)
    suspend fun insertContentUUIDs(uuids: DBContentUuids)
    suspend fun insertParticipants(participants: List<EventParticipant>)
    suspend fun deleteEvent(event: PrireRoEvent)
    suspend fun deleteAccount(account: DBAccount)
    /**
     * Removing the events row also drops its event_locks row through the foreign key's cascade.
     */
    suspend fun deleteEventByEIDPID(eidPid: String?)
    suspend fun deleteDBPendingAnalyticsEventsFor(id: String?)
    suspend fun deleteBlockedUserFor(userId: String?, otherId: String?)
    fun getAccounts(): Flow<List<DBAccount>>
    suspend fun getAccountsCount(): Int?
    fun getResponseFlow(endPoint: String?, paramsHash: Int, appEidPid: String?): Flow<DBCachedResponse?>
    /**
     * A cached response is found by endpoint, parameter hash and event together; null when none
     * matches.
     */
    suspend fun getResponse(endPoint: String?, paramsHash: Int, appEidPid: String?): DBCachedResponse?
    fun getResponseCount(endPoint: String?): Int
    suspend fun getEvents(): List<PrireRoEvent>
    fun getEventsFlow(): Flow<List<PrireRoEvent>>
    fun getEventsInvitationFlow(): Flow<List<PrireRoEvent>>
    suspend fun getEventsCount(): Int?
    suspend fun getActiveEvent(): PrireRoEvent?

    /** The installed event of the participant [pid] in the event [eid], or null. */
    suspend fun getEvent(eid: String, pid: String): PrireRoEvent? = getEvents().firstOrNull { it.eid == eid && it.pid == pid }
    fun getContentUUIDsFlowFor(appEidPid: String?): Flow<DBContentUuids?>
    /**
     * content_uuids has appEidPid as its primary key, so an event has at most one row, and the
     * result is null if it has none yet.
     */
    suspend fun getContentUUIDsFor(appEidPid: String?): DBContentUuids?
    suspend fun getAnalyticsEventsFor(appEidPid: String?): DBPendingAnalyticsEvents?
    fun getBlockedUsersFlow(appEidPid: String?): Flow<List<String>>
    /**
     * Participants are keyed by event and paxId, so this returns one event's list.
     */
    suspend fun getParticipants(appEidPid: String?): List<EventParticipant>
    fun getParticipantsFlowFor(appEidPid: String?): Flow<List<EventParticipant>>
}
