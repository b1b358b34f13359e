/*
 * Stores and reads accounts, events, cached responses, event locks, pending analytics, blocked
 * users, content UUID maps and event participants through Room, implementing PrireRoDao over one
 * RoomDatabase. Each write passes an entity to an insertion or deletion adapter, or binds
 * arguments to a shared statement, inside an explicit begin, mark-successful, end transaction run
 * by CoroutinesRoom.execute. One-shot reads acquire a pooled RoomSQLiteQuery, bind it, map the
 * cursor rows and release the query in finally. Flow reads bind once and re-run that same query
 * whenever their named table is invalidated, releasing it only from finalize. Map and list fields
 * are written with ObjectMapperFactory's mapper and read back through Converters.
 */
package o

import android.database.Cursor
import android.os.Build
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.prirero.android.attendancescanner.db.EventParticipant
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.domain.db.dto.DBBlockedUser
import com.prirero.android.domain.db.dto.DBCachedResponse
import com.prirero.android.domain.db.dto.DBContentUuids
import com.prirero.android.domain.db.dto.DBEventLock
import com.prirero.android.domain.db.dto.DBPendingAnalyticsEvents
import com.prirero.android.utils.ObjectMapperFactory
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

// PrireRoDao implementation: the row inserters, row deleters and shared statements
// that write and remove the database rows. Map and list columns are stored as JSON.
class PrireRoDaoImpl(private val database: RoomDatabase) : PrireRoDao {

    /**
     * Holds the one insertion adapter for accounts. Room keeps a compiled statement built from
     * createQuery, reuses it, and calls bind for each entity. With INSERT OR REPLACE, a new row
     * that clashes with an existing row on a unique key deletes the old row and stores the new one
     * in full, so nothing from the old account survives the write. insertDBAccount is the only
     * caller in this class.
     */
    private val accountInserter: EntityInsertionAdapter<DBAccount> =
        object : EntityInsertionAdapter<DBAccount>(database) {
            // The column list fixes the meaning of every placeholder: the first ? is id and the
            // eleventh is token. Adding or moving a column here means renumbering the indexes in
            // bind below and the fixed cursor indexes that getAccounts reads.
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `accounts` (`id`,`type`,`branding`,`endpoint`,`credentials`,`expired`,`identifier`,`lastInvitationRefresh`,`maxRefreshDelay`,`metaData`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            }
            // Binds placeholders 1 through 11 in the order the column list names them. Nullable
            // text fields bind SQL NULL rather than an empty string, so getAccounts later sees
            // isNull true and returns Kotlin null, keeping an absent value distinct from an empty
            // one.
            override fun bind(statement: SupportSQLiteStatement, entity: DBAccount) {
                // id is bound first because it is the first name in the column list;
                // accountDeleter later matches rows on this same id.
                entity.id.let { if (it == null) statement.bindNull(1) else statement.bindString(1, it) }
                // The column stores the text from type.value, not the type object. getAccounts
                // rebuilds it with DBAccount.Type.fromValue, so value and fromValue must stay
                // inverse for a stored account to read back with the same type.
                val typeValue = entity.type.value
                if (typeValue == null) statement.bindNull(2) else statement.bindString(2, typeValue)
                entity.branding.let { if (it == null) statement.bindNull(3) else statement.bindString(3, it) }
                entity.endpoint.let { if (it == null) statement.bindNull(4) else statement.bindString(4, it) }
                // credentials is serialised inside bind, on the transaction's thread. If the
                // mapper throws, the exception leaves insertDBAccount before
                // setTransactionSuccessful, the transaction rolls back and no account is written.
                // getAccounts reads this text back through Converters.fromJson.
                val credentialsJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.credentials)
                if (credentialsJson == null) statement.bindNull(5) else statement.bindString(5, credentialsJson)
                // Stored as 1 for true and 0 for false. The readers test getInt(...) != 0, so any
                // nonzero value left by some other writer, for example 2, also reads back as true.
                val expiredFlag = if (entity.expired) 1L else 0L
                statement.bindLong(6, expiredFlag)
                entity.identifier.let { if (it == null) statement.bindNull(7) else statement.bindString(7, it) }
                // Checked directly rather than through let, with the same effect: null binds SQL
                // NULL at index 8 and text binds as it is.
                if (entity.lastInvitationRefresh == null) statement.bindNull(8)
                else statement.bindString(8, entity.lastInvitationRefresh)
                // maxRefreshDelay has no null branch, so a number is always written. getAccounts
                // reads index 8 with getLong and passes it straight to the constructor.
                statement.bindLong(9, entity.maxRefreshDelay)
                // metaData is plain text, not JSON. Unlike credentials it is bound as given and
                // read back with getString.
                entity.metaData.let { if (it == null) statement.bindNull(10) else statement.bindString(10, it) }
                entity.token.let { if (it == null) statement.bindNull(11) else statement.bindString(11, it) }
            }
        }

    /**
     * Writes cached responses. getResponse and getResponseFlow look rows up by endPoint,
     * paramsHash and appEIDPID together, so replacing an entry means writing the same three lookup
     * values again. Whether the earlier row is then overwritten, rather than joined by a second
     * row, depends on the unique key that REPLACE acts on.
     */
    private val responseInserter: EntityInsertionAdapter<DBCachedResponse> =
        object : EntityInsertionAdapter<DBCachedResponse>(database) {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `responses` (`endPoint`,`appEIDPID`,`paramsHash`,`responseJson`) VALUES (?,?,?,?)"
            }
            override fun bind(statement: SupportSQLiteStatement, entity: DBCachedResponse) {
                // endPoint and appEIDPID, at placeholders 1 and 2, are two of the three values
                // that getResponse later binds to find this row.
                entity.endPoint.let { if (it == null) statement.bindNull(1) else statement.bindString(1, it) }
                entity.appEIDPID.let { if (it == null) statement.bindNull(2) else statement.bindString(2, it) }
                // The Int hash is widened to Long for binding. Widening keeps the sign, so a hash
                // of -7 is stored as -7 and getInt reads it back as -7. Every Int round-trips
                // exactly because it fits the 32 bits that getInt returns.
                statement.bindLong(3, entity.paramsHash.toLong())
                // responseJson is stored as text without passing through the mapper, and the
                // readers return it unparsed.
                entity.responseJson.let { if (it == null) statement.bindNull(4) else statement.bindString(4, it) }
            }
        }

    /**
     * Writes a whole event row of 42 columns. getEvents, getEventsFlow, getEventsInvitationFlow
     * and getActiveEvent all read these columns back by fixed position, so this adapter and those
     * four readers must change together whenever a column changes.
     */
    private val eventInserter: EntityInsertionAdapter<PrireRoEvent> =
        object : EntityInsertionAdapter<PrireRoEvent>(database) {
            override fun createQuery(): String {
                // Forty-two names and forty-two placeholders. The name order here must equal both
                // the bind indexes below and the aliased SELECT order the readers index into: eid
                // is placeholder 1 and cursor index 0, and metadata is placeholder 42 and cursor
                // index 41.
                return "INSERT OR REPLACE INTO `events` (`eid`,`pid`,`appEIDPID`,`actCode`,`authKey`,`imgUrl`,`isActivating`,`isInvitation`,`isTestEvent`,`languages`,`mixPanelPID`,`activationUUID`,`privateKey`,`manifest`,`nodeUrl`,`parentEvent`,`categoryId`,`eventDescription`,`eventSettings`,`eventConfig`,`eventActions`,`i18n`,`analyticsEndpoint`,`theme`,`allNavs`,`menuItems`,`bottomBarItems`,`offlineBannerUrl`,`offlineAgenda`,`lastOfflineRefreshMillis`,`dynamicExtensions`,`config`,`user`,`timeZoneName`,`stage`,`activeEvent`,`isActivationStoryboardChecked`,`streamID3Enabled`,`anonymizedPid`,`lastParticipantsSync`,`whiteLabelDomain`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
            // Each placeholder number is one more than the cursor index its column is read from.
            // For example, languages binds at 10 and getEventsFlow reads it at 9, and
            // lastParticipantsSync binds at 40 and is read at 39.
            override fun bind(statement: SupportSQLiteStatement, entity: PrireRoEvent) {
                // eid, pid and appEIDPID open the row. appEIDPID is also the key that eventDeleter
                // and deleteEventByEIDPID delete by.
                entity.eid.let { if (it == null) statement.bindNull(1) else statement.bindString(1, it) }
                entity.pid.let { if (it == null) statement.bindNull(2) else statement.bindString(2, it) }
                entity.appEIDPID.let { if (it == null) statement.bindNull(3) else statement.bindString(3, it) }
                entity.actCode.let { if (it == null) statement.bindNull(4) else statement.bindString(4, it) }
                entity.authKey.let { if (it == null) statement.bindNull(5) else statement.bindString(5, it) }
                entity.imgUrl.let { if (it == null) statement.bindNull(6) else statement.bindString(6, it) }
                // The three flags at 7, 8 and 9 become 1 or 0. getEventsInvitationFlow filters on
                // isInvitation = 1, so an event saved here with isInvitation true is matched by
                // that query and one saved with false is not.
                val activatingFlag = if (entity.isActivating) 1L else 0L
                statement.bindLong(7, activatingFlag)
                val invitationFlag = if (entity.isInvitation) 1L else 0L
                statement.bindLong(8, invitationFlag)
                val testEventFlag = if (entity.isTestEvent) 1L else 0L
                statement.bindLong(9, testEventFlag)
                // languages is one of seventeen fields serialised to JSON text in this bind, each
                // through its own objectMapper() call. The readers turn this one back into a list,
                // with stringToList in most readers and toStringList in getEventsInvitationFlow;
                // the other sixteen come back as maps.
                val languagesJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.languages)
                if (languagesJson == null) statement.bindNull(10) else statement.bindString(10, languagesJson)
                entity.mixPanelPID.let { if (it == null) statement.bindNull(11) else statement.bindString(11, it) }
                entity.activationUUID.let { if (it == null) statement.bindNull(12) else statement.bindString(12, it) }
                entity.privateKey.let { if (it == null) statement.bindNull(13) else statement.bindString(13, it) }
                val manifestJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.manifest)
                if (manifestJson == null) statement.bindNull(14) else statement.bindString(14, manifestJson)
                entity.nodeUrl.let { if (it == null) statement.bindNull(15) else statement.bindString(15, it) }
                entity.parentEvent.let { if (it == null) statement.bindNull(16) else statement.bindString(16, it) }
                entity.categoryId.let { if (it == null) statement.bindNull(17) else statement.bindString(17, it) }
                // eventDescription through i18n, at placeholders 18 to 22, are serialised back to
                // back. A throw from any one of them stops bind part way, executeInsert is never
                // reached, and because insertDBEvent holds a transaction nothing is stored.
                val eventDescriptionJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.eventDescription)
                if (eventDescriptionJson == null) statement.bindNull(18) else statement.bindString(18, eventDescriptionJson)
                val eventSettingsJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.eventSettings)
                if (eventSettingsJson == null) statement.bindNull(19) else statement.bindString(19, eventSettingsJson)
                val eventConfigJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.eventConfig)
                if (eventConfigJson == null) statement.bindNull(20) else statement.bindString(20, eventConfigJson)
                val eventActionsJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.eventActions)
                if (eventActionsJson == null) statement.bindNull(21) else statement.bindString(21, eventActionsJson)
                val i18nJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.i18n)
                if (i18nJson == null) statement.bindNull(22) else statement.bindString(22, i18nJson)
                entity.analyticsEndpoint.let { if (it == null) statement.bindNull(23) else statement.bindString(23, it) }
                val themeJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.theme)
                if (themeJson == null) statement.bindNull(24) else statement.bindString(24, themeJson)
                val allNavsJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.allNavs)
                if (allNavsJson == null) statement.bindNull(25) else statement.bindString(25, allNavsJson)
                val menuItemsJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.menuItems)
                if (menuItemsJson == null) statement.bindNull(26) else statement.bindString(26, menuItemsJson)
                val bottomBarItemsJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.bottomBarItems)
                if (bottomBarItemsJson == null) statement.bindNull(27) else statement.bindString(27, bottomBarItemsJson)
                // offlineBannerUrl is plain text sitting between two JSON columns, so its index,
                // 28, is easy to misnumber when neighbouring columns move.
                entity.offlineBannerUrl.let { if (it == null) statement.bindNull(28) else statement.bindString(28, it) }
                val offlineAgendaJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.offlineAgenda)
                if (offlineAgendaJson == null) statement.bindNull(29) else statement.bindString(29, offlineAgendaJson)
                // lastOfflineRefreshMillis is bound as a plain long with no null branch. The
                // readers take cursor index 29 with getLong, so the same 64-bit number is stored
                // and returned.
                statement.bindLong(30, entity.lastOfflineRefreshMillis)
                val dynamicExtensionsJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.dynamicExtensions)
                if (dynamicExtensionsJson == null) statement.bindNull(31) else statement.bindString(31, dynamicExtensionsJson)
                val configJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.config)
                if (configJson == null) statement.bindNull(32) else statement.bindString(32, configJson)
                val userJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.user)
                if (userJson == null) statement.bindNull(33) else statement.bindString(33, userJson)
                // timeZoneName and stage are plain text. Their cursor indexes on the read side are
                // 33 and 34.
                entity.timeZoneName.let { if (it == null) statement.bindNull(34) else statement.bindString(34, it) }
                entity.stage.let { if (it == null) statement.bindNull(35) else statement.bindString(35, it) }
                // activeEvent at 36 is what getActiveEvent matches with activeEvent = 1. Saving
                // two events with true leaves two matching rows, and getActiveEvent then returns
                // whichever the cursor yields first.
                val activeEventFlag = if (entity.activeEvent) 1L else 0L
                statement.bindLong(36, activeEventFlag)
                val storyboardCheckedFlag = if (entity.isActivationStoryboardChecked) 1L else 0L
                statement.bindLong(37, storyboardCheckedFlag)
                // streamID3Enabled goes through the mapper like the map fields, and every event
                // reader decodes it as a map with stringToMap or jsonToMap.
                val streamID3EnabledJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.streamID3Enabled)
                if (streamID3EnabledJson == null) statement.bindNull(38) else statement.bindString(38, streamID3EnabledJson)
                entity.anonymizedPid.let { if (it == null) statement.bindNull(39) else statement.bindString(39, it) }
                // lastParticipantsSync is a plain long at 40 with no null branch, matching the
                // unchecked getLong at index 39 on the read side.
                statement.bindLong(40, entity.lastParticipantsSync)
                entity.whiteLabelDomain.let { if (it == null) statement.bindNull(41) else statement.bindString(41, it) }
                val metadataJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.metadata)
                if (metadataJson == null) statement.bindNull(42) else statement.bindString(42, metadataJson)
            }
        }

    /**
     * Writes event locks. Unlike the other inserters, its id is a number bound without a null
     * branch, and the SQL wraps that id in nullif so that zero is treated differently.
     */
    private val eventLockInserter: EntityInsertionAdapter<DBEventLock> =
        object : EntityInsertionAdapter<DBEventLock>(database) {
            override fun createQuery(): String {
                // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise. A
                // lock built with id 0 is written with a NULL id, while a lock with id 5 is
                // written as 5 and, through REPLACE, takes the place of any row it clashes with.
                return "INSERT OR REPLACE INTO `event_locks` (`id`,`appEIDPID`,`areBiometricsEnabled`,`attempts`,`code`) VALUES (nullif(?, 0),?,?,?,?)"
            }
            override fun bind(statement: SupportSQLiteStatement, entity: DBEventLock) {
                // Always bindLong, even for 0; the change from 0 to NULL happens in SQL, not here.
                statement.bindLong(1, entity.id)
                // appEIDPID links the lock to an event. It is plain text, and null binds NULL.
                entity.appEIDPID.let { if (it == null) statement.bindNull(2) else statement.bindString(2, it) }
                val biometricsFlag = if (entity.areBiometricsEnabled) 1L else 0L
                statement.bindLong(3, biometricsFlag)
                // attempts is stored as a plain number. Nothing in this class increments it, so
                // every change comes from the caller passing a whole new lock.
                statement.bindLong(4, entity.attempts)
                entity.code.let { if (it == null) statement.bindNull(5) else statement.bindString(5, it) }
            }
        }

    /**
     * Writes the pending analytics for one appEidPid as a single row: the key plus all of its
     * events serialised together into the events column.
     */
    private val analyticsEventInserter: EntityInsertionAdapter<DBPendingAnalyticsEvents> =
        object : EntityInsertionAdapter<DBPendingAnalyticsEvents>(database) {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `analytics_events` (`appEidPid`,`events`) VALUES (?,?)"
            }
            override fun bind(statement: SupportSQLiteStatement, entity: DBPendingAnalyticsEvents) {
                entity.appEidPid.let { if (it == null) statement.bindNull(1) else statement.bindString(1, it) }
                // The whole events collection becomes one JSON value, so an insert never appends
                // to what is already stored; to add one event the caller must pass the complete
                // list. getAnalyticsEventsFor reads it back through Converters.stringToMapList.
                val eventsJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.events)
                if (eventsJson == null) statement.bindNull(2) else statement.bindString(2, eventsJson)
            }
        }

    /**
     * Writes one blocked pair of appEidPid and pid. deleteBlockedUserFor removes a row by the same
     * pair, and getBlockedUsersFlow lists the pids stored under one appEidPid.
     */
    private val blockedUserInserter: EntityInsertionAdapter<DBBlockedUser> =
        object : EntityInsertionAdapter<DBBlockedUser>(database) {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `blocked_users` (`appEidPid`,`pid`) VALUES (?,?)"
            }
            override fun bind(statement: SupportSQLiteStatement, entity: DBBlockedUser) {
                entity.appEidPid.let { if (it == null) statement.bindNull(1) else statement.bindString(1, it) }
                entity.pid.let { if (it == null) statement.bindNull(2) else statement.bindString(2, it) }
            }
        }

    /**
     * Stores the UUID map for one appEidPid as JSON text. getContentUUIDsFor and
     * getContentUUIDsFlowFor read it back through Converters.toStringMap.
     */
    private val contentUuidsInserter: EntityInsertionAdapter<DBContentUuids> =
        object : EntityInsertionAdapter<DBContentUuids>(database) {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `content_uuids` (`appEidPid`,`uuids`) VALUES (?,?)"
            }
            override fun bind(statement: SupportSQLiteStatement, entity: DBContentUuids) {
                entity.appEidPid.let { if (it == null) statement.bindNull(1) else statement.bindString(1, it) }
                val uuidsJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.uuids)
                if (uuidsJson == null) statement.bindNull(2) else statement.bindString(2, uuidsJson)
            }
        }

    /**
     * Writes event participants. insertParticipants passes whole lists, and Room runs this same
     * compiled statement once per element.
     */
    private val participantInserter: EntityInsertionAdapter<EventParticipant> =
        object : EntityInsertionAdapter<EventParticipant>(database) {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `event_participants` (`paxId`,`fpExtId`,`doc`,`status`,`appEidPid`) VALUES (?,?,?,?,?)"
            }
            override fun bind(statement: SupportSQLiteStatement, entity: EventParticipant) {
                // paxId and fpExtId are plain text at placeholders 1 and 2, and null binds NULL.
                entity.paxId.let { if (it == null) statement.bindNull(1) else statement.bindString(1, it) }
                entity.fpExtId.let { if (it == null) statement.bindNull(2) else statement.bindString(2, it) }
                // doc is serialised to JSON, and both participant readers decode it with
                // Converters.toAnyMap.
                val docJson = ObjectMapperFactory.objectMapper().writeValueAsString(entity.doc)
                if (docJson == null) statement.bindNull(3) else statement.bindString(3, docJson)
                // status is stored as given. A participant saved with status canceled stays in the
                // table, but both participant readers exclude it with status != 'canceled'.
                entity.status.let { if (it == null) statement.bindNull(4) else statement.bindString(4, it) }
                entity.appEidPid.let { if (it == null) statement.bindNull(5) else statement.bindString(5, it) }
            }
        }

    /**
     * Deletes event rows by appEIDPID alone and ignores every other field of the entity passed in.
     * Any row sharing that appEIDPID is removed, so an event object whose other fields differ from
     * the stored row still deletes it.
     */
    private val eventDeleter: EntityDeletionOrUpdateAdapter<PrireRoEvent> = object : EntityDeletionOrUpdateAdapter<PrireRoEvent>(database) {
        override fun createQuery(): String {
            return "DELETE FROM `events` WHERE `appEIDPID` = ?"
        }
        override fun bind(statement: SupportSQLiteStatement, entity: PrireRoEvent) {
            // Only the key is bound. If appEIDPID is null the condition becomes appEIDPID = NULL,
            // which SQL never evaluates as true, so nothing is deleted and no error is raised.
            entity.appEIDPID.let { if (it == null) statement.bindNull(1) else statement.bindString(1, it) }
        }
    }

    /**
     * Deletes accounts by id alone. As with eventDeleter, a null id binds NULL, matches no row and
     * deletes nothing.
     */
    private val accountDeleter: EntityDeletionOrUpdateAdapter<DBAccount> = object : EntityDeletionOrUpdateAdapter<DBAccount>(database) {
        override fun createQuery(): String {
            return "DELETE FROM `accounts` WHERE `id` = ?"
        }
        override fun bind(statement: SupportSQLiteStatement, entity: DBAccount) {
            entity.id.let { if (it == null) statement.bindNull(1) else statement.bindString(1, it) }
        }
    }

    /**
     * Has the same effect as eventDeleter but takes a bare key instead of an entity;
     * deleteEventByEIDPID uses it. SharedSQLiteStatement compiles this text once and hands it out
     * through acquire and release.
     */
    private val deleteEventsStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            // Matches the same rows as eventDeleter. The table and column names are written
            // without backticks, which does not change what they refer to.
            return "DELETE From events WHERE appEIDPID = ?"
        }
    }

    /**
     * The WHERE clause names appEIDPID while this table's column is written appEidPid elsewhere.
     * SQLite matches column names regardless of letter case, so both spellings name the same
     * column.
     */
    private val deleteAnalyticsEventsStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            return "DELETE From analytics_events WHERE appEIDPID = ?"
        }
    }

    /**
     * Deletes only the row matching both appEidPid and pid. A null in either placeholder matches
     * nothing.
     */
    private val deleteBlockedUserStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            return "DELETE From blocked_users WHERE appEidPid = ? AND pid = ?"
        }
    }

    // Writes and the accounts flow (joined from PrireRoDaoImpl.2).
  override suspend fun insertDBAccount(account: DBAccount): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // execute was given true, so Room runs this callable on its transaction dispatcher while the
    // suspending caller waits. The explicit transaction below still wraps the single insert.
    public override fun call() {
      // beginTransaction must come before the insert, and endTransaction must run in finally. If
      // insert or bind throws, setTransactionSuccessful is skipped and endTransaction rolls back,
      // so the exception reaches the caller with the table unchanged.
      database.beginTransaction()
      try {
        accountInserter.insert(account)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun insertDBCachedResponse(response: DBCachedResponse): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // Each cached response is written in its own transaction. Two calls are two separate commits,
    // and a failure in the second does not undo the first.
    public override fun call() {
      database.beginTransaction()
      try {
        responseInserter.insert(response)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun insertDBEvent(event: PrireRoEvent): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // All 42 bindings, including the seventeen JSON serialisations, run inside this transaction,
    // so a failure on any single field stores nothing for the event.
    public override fun call() {
      database.beginTransaction()
      try {
        eventInserter.insert(event)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun insertDBEventLock(eventLock: DBEventLock): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // The lock's id decides the outcome: with id 0, nullif writes a NULL id; with a nonzero id,
    // REPLACE can overwrite the row that already holds that id.
    public override fun call() {
      database.beginTransaction()
      try {
        eventLockInserter.insert(eventLock)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun insertDBPendingAnalyticsEvents(events: DBPendingAnalyticsEvents):
      Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // Writes one row holding the complete serialised events collection. Calling this again for the
    // same appEidPid does not merge the two collections.
    public override fun call() {
      database.beginTransaction()
      try {
        analyticsEventInserter.insert(events)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun insertBlockedUser(user: DBBlockedUser): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // Adds one blocked pair in its own transaction. Pairs are removed one at a time through
    // deleteBlockedUserFor.
    public override fun call() {
      database.beginTransaction()
      try {
        blockedUserInserter.insert(user)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun insertContentUUIDs(uuids: DBContentUuids): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // Stores the UUID map for one appEidPid. Collectors of getContentUUIDsFlowFor re-run their
    // query once this commit invalidates content_uuids.
    public override fun call() {
      database.beginTransaction()
      try {
        contentUuidsInserter.insert(uuids)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun insertParticipants(participants: List<EventParticipant>): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // insert on a list runs the statement once per participant, all inside this one transaction.
    // Either every participant is stored or, if any bind throws, none is. An empty list commits an
    // empty transaction and changes nothing.
    public override fun call() {
      database.beginTransaction()
      try {
        participantInserter.insert(participants)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun deleteEvent(event: PrireRoEvent): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // eventDeleter.handle binds only appEIDPID and runs the delete. The number of rows removed is
    // discarded, so deleting an event that is not stored finishes without error.
    public override fun call() {
      database.beginTransaction()
      try {
        eventDeleter.handle(event)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun deleteAccount(account: DBAccount): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // Removes accounts whose id matches account.id and ignores the rest of the account. Collectors
    // of getAccounts re-run after the commit invalidates accounts.
    public override fun call() {
      database.beginTransaction()
      try {
        accountDeleter.handle(account)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  override suspend fun deleteEventByEIDPID(eidPid: String?): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    // The cached statement is taken before any binding. Every path from here on must hand it back
    // through release, which the finally below does even when the delete throws.
    public override fun call() {
      val stmt: SupportSQLiteStatement = deleteEventsStatement.acquire()
      // SQLite placeholders are numbered from 1, so the single ? is index 1.
      var _argIndex: Int = 1
      // A null key binds SQL NULL, and appEIDPID = NULL never matches, so the call deletes
      // nothing.
      if (eidPid == null) {
        stmt.bindNull(_argIndex)
      } else {
        stmt.bindString(_argIndex, eidPid)
      }
      // Binding touches only the statement, so the transaction starts just before the write that
      // needs it.
      database.beginTransaction()
      try {
        // The number of deleted rows is discarded; deleting zero rows is not an error.
        stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        // Hand the shared statement back to the cache
        // Only the statement held by the cache has its lock cleared; any other statement returned
        // by acquire is left alone.
        deleteEventsStatement.release(stmt)
      }
    }
  })

  override suspend fun deleteDBPendingAnalyticsEventsFor(id: String?): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    public override fun call() {
      // Follows the same acquire, bind, transaction and release order as deleteEventByEIDPID,
      // against the analytics_events table.
      val stmt: SupportSQLiteStatement = deleteAnalyticsEventsStatement.acquire()
      var _argIndex: Int = 1
      // A null id binds NULL, which matches no row, so nothing is removed. After a non-null
      // delete, getAnalyticsEventsFor with the same key returns null.
      if (id == null) {
        stmt.bindNull(_argIndex)
      } else {
        stmt.bindString(_argIndex, id)
      }
      database.beginTransaction()
      try {
        // executeUpdateDelete runs inside the transaction, and its row count is dropped.
        stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        // Hand the shared statement back to the cache
        // Clearing the lock lets the next caller reuse the cached statement instead of getting a
        // different one.
        deleteAnalyticsEventsStatement.release(stmt)
      }
    }
  })

  /**
   * userId fills the appEidPid placeholder and otherId fills pid, following the SQL order. Passing
   * them the other way round looks for a different pair.
   */
  override suspend fun deleteBlockedUserFor(userId: String?, otherId: String?): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    public override fun call() {
      val stmt: SupportSQLiteStatement = deleteBlockedUserStatement.acquire()
      var _argIndex: Int = 1
      if (userId == null) {
        stmt.bindNull(_argIndex)
      } else {
        stmt.bindString(_argIndex, userId)
      }
      // The second placeholder is pid. Both bindings finish before the transaction begins.
      _argIndex = 2
      if (otherId == null) {
        stmt.bindNull(_argIndex)
      } else {
        stmt.bindString(_argIndex, otherId)
      }
      database.beginTransaction()
      try {
        // Deletes only rows matching the exact pair. Other pids blocked under the same appEidPid
        // remain, and getBlockedUsersFlow then emits a list without this pid.
        stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        // Hand the shared statement back to the cache
        // Runs after endTransaction so the statement is handed back whether the delete committed
        // or threw.
        deleteBlockedUserStatement.release(stmt)
      }
    }
  })

  /**
   * Returns a flow of all accounts. The query is built once; Room runs call when the flow is
   * collected and again each time a write invalidates the accounts table, emitting a fresh list
   * each time.
   */
  override fun getAccounts(): Flow<List<DBAccount>> {
    // Columns are listed explicitly with aliases, so their positions are fixed, from id at index 0
    // to token at index 10, matching the reads below.
    val _sql: String = "SELECT `accounts`.`id` AS `id`, `accounts`.`type` AS `type`, `accounts`.`branding` AS `branding`, `accounts`.`endpoint` AS `endpoint`, `accounts`.`credentials` AS `credentials`, `accounts`.`expired` AS `expired`, `accounts`.`identifier` AS `identifier`, `accounts`.`lastInvitationRefresh` AS `lastInvitationRefresh`, `accounts`.`maxRefreshDelay` AS `maxRefreshDelay`, `accounts`.`metaData` AS `metaData`, `accounts`.`token` AS `token` From accounts"
    // The SQL has no placeholders, so the pooled query is acquired with an argument count of 0.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means the read is not wrapped in a transaction. The table array names only accounts,
    // so writes to other tables do not trigger a re-run.
    return CoroutinesRoom.createFlow(database, false, arrayOf("accounts"), object : Callable<List<DBAccount>> {
      public override fun call(): List<DBAccount> {
        // Runs the same bound query on every emission: first on collection, then again after each
        // invalidation.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          // Capacity comes from the row count, so the list does not grow during the loop. An empty
          // table gives an empty list, not null.
          val _result: MutableList<DBAccount> = ArrayList<DBAccount>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            // Each text column follows one pattern: isNull decides null, otherwise getString. A
            // NULL column never becomes an empty string.
            val _tmpId: String?
            if (_cursor.isNull(0)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(0)
            }
            val _tmpType: String?
            if (_cursor.isNull(1)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(1)
            }
            // The stored type text is passed to fromValue with !!. A row whose type column is NULL
            // therefore throws NullPointerException inside call, and the flow's collector receives
            // that error instead of a list.
            val _tmpType_1: DBAccount.Type = DBAccount.Type.fromValue(_tmpType!!)
            val _tmpBranding: String?
            if (_cursor.isNull(2)) {
              _tmpBranding = null
            } else {
              _tmpBranding = _cursor.getString(2)
            }
            val _tmpEndpoint: String?
            if (_cursor.isNull(3)) {
              _tmpEndpoint = null
            } else {
              _tmpEndpoint = _cursor.getString(3)
            }
            val _tmpCredentials: String?
            if (_cursor.isNull(4)) {
              _tmpCredentials = null
            } else {
              _tmpCredentials = _cursor.getString(4)
            }
            // The credentials text is decoded by Converters.fromJson. A NULL column passes null to
            // it, and its result fills a non-null Map field.
            val _tmpCredentials_1: Map<String, Any> = Converters.fromJson(_tmpCredentials)
            val _tmpExpired: Boolean
            // expired is 1 or 0 as written by bind. Any nonzero value reads as true.
            _tmpExpired = _cursor.getInt(5) != 0
            val _tmpIdentifier: String?
            if (_cursor.isNull(6)) {
              _tmpIdentifier = null
            } else {
              _tmpIdentifier = _cursor.getString(6)
            }
            val _tmpLastInvitationRefresh: String?
            if (_cursor.isNull(7)) {
              _tmpLastInvitationRefresh = null
            } else {
              _tmpLastInvitationRefresh = _cursor.getString(7)
            }
            val _tmpMaxRefreshDelay: Long
            // maxRefreshDelay is read with getLong and no null check, matching the unconditional
            // bindLong in accountInserter.
            _tmpMaxRefreshDelay = _cursor.getLong(8)
            val _tmpMetaData: String?
            if (_cursor.isNull(9)) {
              _tmpMetaData = null
            } else {
              _tmpMetaData = _cursor.getString(9)
            }
            val _tmpToken: String?
            if (_cursor.isNull(10)) {
              _tmpToken = null
            } else {
              _tmpToken = _cursor.getString(10)
            }
            // Arguments are positional and follow the constructor: id, type, branding, endpoint,
            // credentials, expired, identifier, lastInvitationRefresh, maxRefreshDelay, metaData,
            // token.
            val _item: DBAccount = DBAccount(_tmpId, _tmpType_1, _tmpBranding, _tmpEndpoint,
                _tmpCredentials_1, _tmpExpired, _tmpIdentifier, _tmpLastInvitationRefresh,
                _tmpMaxRefreshDelay, _tmpMetaData, _tmpToken)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally frees the cursor even when fromValue or fromJson throws part way
          // through the rows.
          _cursor.close()
        }
      }

      // The pooled query stays bound for the life of the flow. Releasing it earlier would let
      // another acquire take and rebind the same object while later emissions still read it, so it
      // goes back only when this callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

    // Counts, cached responses and the events list (joined from PrireRoDaoImpl.3).
    override suspend fun getAccountsCount(): Int? {
        // COUNT() without GROUP BY returns exactly one row, so an empty accounts table yields 0
        // rather than null.
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT() From accounts", 0)
        // false means no transaction. The cancellation signal is built only on API 16 or later,
        // the level at which android.os.CancellationSignal exists; below that, null is passed.
        return CoroutinesRoom.execute(database, false,
            if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null,
            object : Callable<Int?> {
                override fun call(): Int? {
                    val cursor = query(database, statement, false, null)
                    try {
                        // Both checks guard the cursor: moveToFirst fails only on an empty result
                        // and isNull only on a NULL count, and either case gives null.
                        return if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            cursor.getInt(0)
                        } else {
                            null
                        }
                    } finally {
                        cursor.close()
                        // This is a one-shot read, so the pooled query goes back as soon as the
                        // cursor closes, on both the normal and the failing path.
                        statement.release()
                    }
                }
            }
        )
    }

    /**
     * Observes a single cached response. The three arguments are bound once here, so every
     * re-emission repeats the same lookup; watching a different key needs a new call and a new
     * flow.
     */
    override fun getResponseFlow(
        endPoint: String?,
        paramsHash: Int,
        appEidPid: String?
    ): Flow<DBCachedResponse?> {
        // The SQL has three ? markers, so the pooled query is acquired with room for three
        // arguments. They are filled in SQL order: endPoint, paramsHash, appEIDPID.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * From responses WHERE endPoint = ? AND paramsHash = ? AND appEIDPID = ?",
            3
        )
        // A null endPoint binds NULL, and endPoint = NULL never holds, so the flow emits null on
        // every run. The same applies to a null appEidPid below.
        if (endPoint == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, endPoint)
        }
        // paramsHash widens to Long exactly as in responseInserter, so a hash of -7 matches the
        // stored -7.
        statement.bindLong(2, paramsHash.toLong())
        if (appEidPid == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, appEidPid)
        }
        // Re-runs whenever responses is invalidated, including by writes for other keys, and each
        // run emits the looked-up row or null.
        return CoroutinesRoom.createFlow(database, false, arrayOf("responses"), object : Callable<DBCachedResponse?> {
            override fun call(): DBCachedResponse? {
                // Runs the three-argument lookup again on every emission.
                val cursor = query(database, statement, false, null)
                try {
                    // SELECT * returns columns in table order, so each index is looked up by name.
                    // getColumnIndexOrThrow throws if a name is missing, which fails the emission
                    // instead of reading the wrong column.
                    val indexEndPoint = getColumnIndexOrThrow(cursor, "endPoint")
                    val indexAppEidPid = getColumnIndexOrThrow(cursor, "appEIDPID")
                    val indexParamsHash = getColumnIndexOrThrow(cursor, "paramsHash")
                    val indexResponseJson = getColumnIndexOrThrow(cursor, "responseJson")
                    var result: DBCachedResponse? = null
                    // Only the first row is used. There is no ORDER BY, so if several rows match
                    // the same triple, the one chosen is whichever the cursor yields first.
                    if (cursor.moveToFirst()) {
                        val endPointValue = if (cursor.isNull(indexEndPoint)) null else cursor.getString(indexEndPoint)
                        val appEidPidValue = if (cursor.isNull(indexAppEidPid)) null else cursor.getString(indexAppEidPid)
                        // paramsHash comes back as an Int, undoing the widening done when it was
                        // written.
                        val paramsHashValue = cursor.getInt(indexParamsHash)
                        val responseJsonValue = if (cursor.isNull(indexResponseJson)) null else cursor.getString(indexResponseJson)
                        result = DBCachedResponse(
                            endPoint = endPointValue,
                            appEIDPID = appEidPidValue,
                            paramsHash = paramsHashValue,
                            responseJson = responseJsonValue
                        )
                    }
                    // null when no row matched. A matched row whose responseJson column is NULL
                    // still yields an object, with a null responseJson.
                    return result
                } finally {
                    cursor.close()
                }
            }

            // The statement is reused by every emission of the flow, so it is only released with the callable.
            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * One-shot form of getResponseFlow: the same SQL, binding rules and first-row choice, but the
     * pooled query is released as soon as the single read ends.
     */
    override suspend fun getResponse(
        endPoint: String?,
        paramsHash: Int,
        appEidPid: String?
    ): DBCachedResponse? {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * From responses WHERE endPoint = ? AND paramsHash = ? AND appEIDPID = ?",
            3
        )
        // As in the flow form, a null endPoint or appEidPid matches no row, so the result is null.
        if (endPoint == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, endPoint)
        }
        statement.bindLong(2, paramsHash.toLong())
        if (appEidPid == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, appEidPid)
        }
        // false selects a plain read with no transaction. The signal is created on API 16 or
        // later, and null is passed below that.
        return CoroutinesRoom.execute(database, false,
            if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null,
            object : Callable<DBCachedResponse?> {
                override fun call(): DBCachedResponse? {
                    val cursor = query(database, statement, false, null)
                    try {
                        val indexEndPoint = getColumnIndexOrThrow(cursor, "endPoint")
                        val indexAppEidPid = getColumnIndexOrThrow(cursor, "appEIDPID")
                        val indexParamsHash = getColumnIndexOrThrow(cursor, "paramsHash")
                        val indexResponseJson = getColumnIndexOrThrow(cursor, "responseJson")
                        var result: DBCachedResponse? = null
                        if (cursor.moveToFirst()) {
                            val endPointValue = if (cursor.isNull(indexEndPoint)) null else cursor.getString(indexEndPoint)
                            val appEidPidValue = if (cursor.isNull(indexAppEidPid)) null else cursor.getString(indexAppEidPid)
                            val paramsHashValue = cursor.getInt(indexParamsHash)
                            val responseJsonValue = if (cursor.isNull(indexResponseJson)) null else cursor.getString(indexResponseJson)
                            result = DBCachedResponse(
                                endPoint = endPointValue,
                                appEIDPID = appEidPidValue,
                                paramsHash = paramsHashValue,
                                responseJson = responseJsonValue
                            )
                        }
                        // null when no row matched; otherwise the first matching row.
                        return result
                    } finally {
                        cursor.close()
                        statement.release()
                    }
                }
            }
        )
    }

    /**
     * Not suspending: the count runs on the calling thread, which waits for the database.
     */
    override fun getResponseCount(endPoint: String?): Int {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT() From responses WHERE endPoint = ?", 1)
        // A null endPoint makes the condition endPoint = NULL, which matches nothing. The count is
        // then 0, not the number of rows whose endPoint is NULL.
        if (endPoint == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, endPoint)
        }
        // Room's check that this blocking read is not running inside a suspending transaction; if
        // it is, Room fails the call here instead of running the query.
        database.assertNotSuspendingTransaction()
        // The query runs on the caller's thread, and both the cursor and the pooled query are
        // released in finally.
        val cursor = query(database, statement, false, null)
        try {
            // COUNT() always returns one row, so the 0 branch is only a fallback for an empty
            // result.
            return if (cursor.moveToFirst()) {
                cursor.getInt(0)
            } else {
                0
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Maps every row of events to a PrireRoEvent. An empty table gives an empty list, never null.
     */
    override suspend fun getEvents(): List<PrireRoEvent> {
        // The aliased SELECT fixes column positions, so the reader below uses constant indexes
        // instead of looking names up: eid is 0 and metadata is 41.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS " +
                "`appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, " +
                "`events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, " +
                "`events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS " +
                "`isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS " +
                "`mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, " +
                "`events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, " +
                "`events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, " +
                "`events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS " +
                "`eventDescription`, `events`.`eventSettings` AS `eventSettings`, " +
                "`events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, " +
                "`events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, " +
                "`events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, " +
                "`events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS " +
                "`bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, " +
                "`events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` " +
                "AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, " +
                "`events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` " +
                "AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS " +
                "`activeEvent`, `events`.`isActivationStoryboardChecked` AS " +
                "`isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, " +
                "`events`.`anonymizedPid` AS `anonymizedPid`, `events`.`lastParticipantsSync` AS " +
                "`lastParticipantsSync`, `events`.`whiteLabelDomain` AS `whiteLabelDomain`, " +
                "`events`.`metadata` AS `metadata` From events",
            0
        )
        // Runs as a plain read with no transaction. The whole list is built before the suspend
        // call returns.
        return CoroutinesRoom.execute(database, false,
            if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null,
            object : Callable<List<PrireRoEvent>> {
                override fun call(): List<PrireRoEvent> {
                    // Reads every event once, with no filter.
                    val cursor = query(database, statement, false, null)
                    try {
                        // These constants mirror the SELECT order above. If a column is added in
                        // the middle of that list, every constant after it shifts by one.
                        val columnEid = 0
                        val columnPid = 1
                        val columnAppEidPid = 2
                        val columnActCode = 3
                        val columnAuthKey = 4
                        val columnImgUrl = 5
                        val columnIsActivating = 6
                        val columnIsInvitation = 7
                        val columnIsTestEvent = 8
                        val columnLanguages = 9
                        val columnMixPanelPid = 10
                        val columnActivationUuid = 11
                        val columnPrivateKey = 12
                        val columnManifest = 13
                        val columnNodeUrl = 14
                        val columnParentEvent = 15
                        val columnCategoryId = 16
                        val columnEventDescription = 17
                        val columnEventSettings = 18
                        val columnEventConfig = 19
                        val columnEventActions = 20
                        val columnI18n = 21
                        val columnAnalyticsEndpoint = 22
                        val columnTheme = 23
                        val columnAllNavs = 24
                        val columnMenuItems = 25
                        val columnBottomBarItems = 26
                        val columnOfflineBannerUrl = 27
                        val columnOfflineAgenda = 28
                        val columnLastOfflineRefresh = 29
                        val columnDynamicExtensions = 30
                        val columnConfig = 31
                        val columnUser = 32
                        val columnTimeZoneName = 33
                        val columnStage = 34
                        val columnActiveEvent = 35
                        val columnIsActivationStoryboardChecked = 36
                        val columnStreamId3Enabled = 37
                        val columnAnonymizedPid = 38
                        val columnLastParticipantsSync = 39
                        val columnWhiteLabelDomain = 40
                        val columnMetadata = 41
                        // Presized to the row count. An empty table never enters the loop and
                        // returns an empty list.
                        val result = ArrayList<PrireRoEvent>(cursor.count)
                        while (cursor.moveToNext()) {
                            val eid = if (cursor.isNull(columnEid)) null else cursor.getString(columnEid)
                            val pid = if (cursor.isNull(columnPid)) null else cursor.getString(columnPid)
                            val appEidPid = if (cursor.isNull(columnAppEidPid)) null else cursor.getString(columnAppEidPid)
                            val actCode = if (cursor.isNull(columnActCode)) null else cursor.getString(columnActCode)
                            val authKey = if (cursor.isNull(columnAuthKey)) null else cursor.getString(columnAuthKey)
                            val imgUrl = if (cursor.isNull(columnImgUrl)) null else cursor.getString(columnImgUrl)
                            // The flags are integers stored as 1 or 0, and getInt != 0 maps any
                            // nonzero value to true.
                            val isActivating = cursor.getInt(columnIsActivating) != 0
                            val isInvitation = cursor.getInt(columnIsInvitation) != 0
                            val isTestEvent = cursor.getInt(columnIsTestEvent) != 0
                            val languagesJson = if (cursor.isNull(columnLanguages)) null else cursor.getString(columnLanguages)
                            // Converters.stringToList receives null when the column is NULL, so
                            // what it returns for null decides what an event saved without
                            // languages reads back as.
                            val languages = Converters.stringToList(languagesJson)
                            val mixPanelPid = if (cursor.isNull(columnMixPanelPid)) null else cursor.getString(columnMixPanelPid)
                            val activationUuid = if (cursor.isNull(columnActivationUuid)) null else cursor.getString(columnActivationUuid)
                            val privateKey = if (cursor.isNull(columnPrivateKey)) null else cursor.getString(columnPrivateKey)
                            val manifestJson = if (cursor.isNull(columnManifest)) null else cursor.getString(columnManifest)
                            // Each JSON map column is read as text first and then decoded by
                            // Converters.stringToMap, which receives null when the column is NULL.
                            val manifest = Converters.stringToMap(manifestJson)
                            val nodeUrl = if (cursor.isNull(columnNodeUrl)) null else cursor.getString(columnNodeUrl)
                            val parentEvent = if (cursor.isNull(columnParentEvent)) null else cursor.getString(columnParentEvent)
                            val categoryId = if (cursor.isNull(columnCategoryId)) null else cursor.getString(columnCategoryId)
                            val eventDescriptionJson = if (cursor.isNull(columnEventDescription)) null else cursor.getString(columnEventDescription)
                            val eventDescription = Converters.stringToMap(eventDescriptionJson)
                            val eventSettingsJson = if (cursor.isNull(columnEventSettings)) null else cursor.getString(columnEventSettings)
                            val eventSettings = Converters.stringToMap(eventSettingsJson)
                            val eventConfigJson = if (cursor.isNull(columnEventConfig)) null else cursor.getString(columnEventConfig)
                            val eventConfig = Converters.stringToMap(eventConfigJson)
                            val eventActionsJson = if (cursor.isNull(columnEventActions)) null else cursor.getString(columnEventActions)
                            val eventActions = Converters.stringToMap(eventActionsJson)
                            val i18nJson = if (cursor.isNull(columnI18n)) null else cursor.getString(columnI18n)
                            val i18n = Converters.stringToMap(i18nJson)
                            val analyticsEndpoint = if (cursor.isNull(columnAnalyticsEndpoint)) null else cursor.getString(columnAnalyticsEndpoint)
                            val themeJson = if (cursor.isNull(columnTheme)) null else cursor.getString(columnTheme)
                            val theme = Converters.stringToMap(themeJson)
                            val allNavsJson = if (cursor.isNull(columnAllNavs)) null else cursor.getString(columnAllNavs)
                            val allNavs = Converters.stringToMap(allNavsJson)
                            val menuItemsJson = if (cursor.isNull(columnMenuItems)) null else cursor.getString(columnMenuItems)
                            val menuItems = Converters.stringToMap(menuItemsJson)
                            val bottomBarItemsJson = if (cursor.isNull(columnBottomBarItems)) null else cursor.getString(columnBottomBarItems)
                            val bottomBarItems = Converters.stringToMap(bottomBarItemsJson)
                            val offlineBannerUrl = if (cursor.isNull(columnOfflineBannerUrl)) null else cursor.getString(columnOfflineBannerUrl)
                            val offlineAgendaJson = if (cursor.isNull(columnOfflineAgenda)) null else cursor.getString(columnOfflineAgenda)
                            val offlineAgenda = Converters.stringToMap(offlineAgendaJson)
                            // The two timestamps, at indexes 29 and 39, are read with getLong and
                            // no null check, matching the unconditional bindLong on the write
                            // side.
                            val lastOfflineRefreshMillis = cursor.getLong(columnLastOfflineRefresh)
                            val dynamicExtensionsJson = if (cursor.isNull(columnDynamicExtensions)) null else cursor.getString(columnDynamicExtensions)
                            val dynamicExtensions = Converters.stringToMap(dynamicExtensionsJson)
                            val configJson = if (cursor.isNull(columnConfig)) null else cursor.getString(columnConfig)
                            val config = Converters.stringToMap(configJson)
                            val userJson = if (cursor.isNull(columnUser)) null else cursor.getString(columnUser)
                            val user = Converters.stringToMap(userJson)
                            val timeZoneName = if (cursor.isNull(columnTimeZoneName)) null else cursor.getString(columnTimeZoneName)
                            val stage = if (cursor.isNull(columnStage)) null else cursor.getString(columnStage)
                            // activeEvent at 35 and the storyboard flag at 36 follow the same
                            // nonzero-is-true rule.
                            val activeEvent = cursor.getInt(columnActiveEvent) != 0
                            val isActivationStoryboardChecked = cursor.getInt(columnIsActivationStoryboardChecked) != 0
                            // streamID3Enabled is decoded as a map, like the other JSON columns.
                            val streamId3EnabledJson = if (cursor.isNull(columnStreamId3Enabled)) null else cursor.getString(columnStreamId3Enabled)
                            val streamId3EnabledMap = Converters.stringToMap(streamId3EnabledJson)
                            val anonymizedPid = if (cursor.isNull(columnAnonymizedPid)) null else cursor.getString(columnAnonymizedPid)
                            val lastParticipantsSync = cursor.getLong(columnLastParticipantsSync)
                            val whiteLabelDomain = if (cursor.isNull(columnWhiteLabelDomain)) null else cursor.getString(columnWhiteLabelDomain)
                            val metadataJson = if (cursor.isNull(columnMetadata)) null else cursor.getString(columnMetadata)
                            val metadata = Converters.stringToMap(metadataJson)
                            // Named arguments are used here, unlike in getEventsFlow and
                            // getEventsInvitationFlow, so reordering the PrireRoEvent constructor
                            // does not misplace values in this reader.
                            val item = PrireRoEvent(
                                eid = eid,
                                pid = pid,
                                appEIDPID = appEidPid,
                                actCode = actCode,
                                authKey = authKey,
                                imgUrl = imgUrl,
                                isActivating = isActivating,
                                isInvitation = isInvitation,
                                isTestEvent = isTestEvent,
                                languages = languages,
                                mixPanelPID = mixPanelPid,
                                activationUUID = activationUuid,
                                privateKey = privateKey,
                                manifest = manifest,
                                nodeUrl = nodeUrl,
                                parentEvent = parentEvent,
                                categoryId = categoryId,
                                eventDescription = eventDescription,
                                eventSettings = eventSettings,
                                eventConfig = eventConfig,
                                eventActions = eventActions,
                                i18n = i18n,
                                analyticsEndpoint = analyticsEndpoint,
                                theme = theme,
                                allNavs = allNavs,
                                menuItems = menuItems,
                                bottomBarItems = bottomBarItems,
                                offlineBannerUrl = offlineBannerUrl,
                                offlineAgenda = offlineAgenda,
                                lastOfflineRefreshMillis = lastOfflineRefreshMillis,
                                dynamicExtensions = dynamicExtensions,
                                config = config,
                                user = user,
                                timeZoneName = timeZoneName,
                                stage = stage,
                                activeEvent = activeEvent,
                                isActivationStoryboardChecked = isActivationStoryboardChecked,
                                streamID3Enabled = streamId3EnabledMap,
                                anonymizedPid = anonymizedPid,
                                lastParticipantsSync = lastParticipantsSync,
                                whiteLabelDomain = whiteLabelDomain,
                                metadata = metadata
                            )
                            result.add(item)
                        }
                        // Rows are returned in cursor order. With no ORDER BY, the query does not
                        // define that order.
                        return result
                    } finally {
                        cursor.close()
                        // One-shot read, so the pooled query is released right after the cursor
                        // closes.
                        statement.release()
                    }
                }
            }
        )
    }


    // Content UUIDs and participants (joined from PrireRoDaoImpl.4).
  override fun getContentUUIDsFlowFor(appEidPid: String?): Flow<DBContentUuids?> {
    // The flow watches the content UUIDs of one appEidPid; the argument is bound once, before the
    // flow is built.
    val __sql = "SELECT * From content_uuids WHERE appEIDPID = ?"
    val __statement = RoomSQLiteQuery.acquire(__sql, 1)
    var _argIndex = 1
    if (appEidPid == null) {
      __statement.bindNull(_argIndex)
    } else {
      __statement.bindString(_argIndex, appEidPid)
    }
    // Re-runs on any write to content_uuids. While no row matches it emits null, and after an
    // insert for this key it emits the new row.
    return CoroutinesRoom.createFlow(database, false, arrayOf("content_uuids"),
      object : Callable<DBContentUuids?> {
        override fun call(): DBContentUuids? {
          // Runs with the same bound key on every emission.
          val _cursor = query(database, __statement, false, null)
          try {
            // Columns are looked up by name because SELECT * follows the table's column order.
            val _cursorIndexOfAppEidPid = getColumnIndexOrThrow(_cursor, "appEidPid")
            val _cursorIndexOfUuids = getColumnIndexOrThrow(_cursor, "uuids")
            val _result: DBContentUuids?
            if (_cursor.moveToFirst()) {
              val _tmpAppEidPid: String?
              if (_cursor.isNull(_cursorIndexOfAppEidPid)) {
                _tmpAppEidPid = null
              } else {
                _tmpAppEidPid = _cursor.getString(_cursorIndexOfAppEidPid)
              }
              val _tmpUuids: String?
              if (_cursor.isNull(_cursorIndexOfUuids)) {
                _tmpUuids = null
              } else {
                _tmpUuids = _cursor.getString(_cursorIndexOfUuids)
              }
              // The uuids text, or null, is decoded by Converters.toStringMap, the read-side
              // counterpart of the JSON written by contentUuidsInserter.
              _result =
                DBContentUuids(
                  _tmpAppEidPid,
                  Converters.toStringMap(_tmpUuids),
                )
            } else {
              _result = null
            }
            return _result
          } finally {
            _cursor.close()
          }
        }

        // The statement is released once the flow's callable is garbage-collected.
        protected fun finalize() {
          __statement.release()
        }
      })
  }

  /**
   * Returns the participants of one event that are not canceled, read once as a list.
   */
  override suspend fun getParticipants(appEidPid: String?): List<EventParticipant> {
    // status != 'canceled' also drops rows whose status is NULL, because a comparison with NULL is
    // never true. Rows with statuses 'x', 'canceled' and NULL return only the 'x' row.
    val __sql = "SELECT * From event_participants WHERE appEIDPID = ? AND status != 'canceled'"
    val __statement = RoomSQLiteQuery.acquire(__sql, 1)
    var _argIndex = 1
    // A null appEidPid binds NULL and matches no row, giving an empty list.
    if (appEidPid == null) {
      __statement.bindNull(_argIndex)
    } else {
      __statement.bindString(_argIndex, appEidPid)
    }
    // The cancellation signal is created only on API 16 or later.
    return CoroutinesRoom.execute(database, false,
        if (Build.VERSION.SDK_INT >= 16) {
              createCancellationSignal()
        } else {
            null
        }, Callable<List<EventParticipant>> {
      // Callable is written as a lambda here, so the result is returned with return@Callable
      // instead of a bare return.
      val _cursor = query(database, __statement, false, null)
      try {
        // Columns are found by name, since SELECT * follows the table's column order.
        val _cursorIndexOfPaxId = getColumnIndexOrThrow(_cursor, "paxId")
        val _cursorIndexOfFpExtId = getColumnIndexOrThrow(_cursor, "fpExtId")
        val _cursorIndexOfDoc = getColumnIndexOrThrow(_cursor, "doc")
        val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
        val _cursorIndexOfAppEidPid = getColumnIndexOrThrow(_cursor, "appEidPid")
        // Presized from the row count. An event with no matching participants returns an empty
        // list.
        val _result = ArrayList<EventParticipant>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: EventParticipant
          val _tmpPaxId: String?
          if (_cursor.isNull(_cursorIndexOfPaxId)) {
            _tmpPaxId = null
          } else {
            _tmpPaxId = _cursor.getString(_cursorIndexOfPaxId)
          }
          val _tmpFpExtId: String?
          if (_cursor.isNull(_cursorIndexOfFpExtId)) {
            _tmpFpExtId = null
          } else {
            _tmpFpExtId = _cursor.getString(_cursorIndexOfFpExtId)
          }
          val _tmpDoc: String?
          if (_cursor.isNull(_cursorIndexOfDoc)) {
            _tmpDoc = null
          } else {
            _tmpDoc = _cursor.getString(_cursorIndexOfDoc)
          }
          val _tmpStatus: String?
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
          }
          val _tmpAppEidPid: String?
          if (_cursor.isNull(_cursorIndexOfAppEidPid)) {
            _tmpAppEidPid = null
          } else {
            _tmpAppEidPid = _cursor.getString(_cursorIndexOfAppEidPid)
          }
          // Positional arguments follow the EventParticipant constructor: paxId, fpExtId, doc,
          // status, appEidPid. doc is decoded from JSON by Converters.toAnyMap.
          _item =
            EventParticipant(
              _tmpPaxId,
              _tmpFpExtId,
              Converters.toAnyMap(_tmpDoc),
              _tmpStatus,
              _tmpAppEidPid,
            )
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        // The pooled query goes back after the single read, whether or not the mapping threw.
        __statement.release()
      }
    })
  }

  /**
   * Flow form of getParticipants with the same SQL, filtering and mapping, bound once for one
   * appEidPid.
   */
  override fun getParticipantsFlowFor(appEidPid: String?): Flow<List<EventParticipant>> {
    val __sql = "SELECT * From event_participants WHERE appEIDPID = ? AND status != 'canceled'"
    val __statement = RoomSQLiteQuery.acquire(__sql, 1)
    var _argIndex = 1
    if (appEidPid == null) {
      __statement.bindNull(_argIndex)
    } else {
      __statement.bindString(_argIndex, appEidPid)
    }
    // Invalidation is tracked per table, so a write for any event's participants re-runs this
    // query and emits a fresh list even when this event's rows are unchanged.
    return CoroutinesRoom.createFlow(database, false, arrayOf("event_participants"),
      object : Callable<List<EventParticipant>> {
        override fun call(): List<EventParticipant> {
          // Same mapping as getParticipants, but the query is kept for later re-runs instead of
          // being released here.
          val _cursor = query(database, __statement, false, null)
          try {
            val _cursorIndexOfPaxId = getColumnIndexOrThrow(_cursor, "paxId")
            val _cursorIndexOfFpExtId = getColumnIndexOrThrow(_cursor, "fpExtId")
            val _cursorIndexOfDoc = getColumnIndexOrThrow(_cursor, "doc")
            val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfAppEidPid = getColumnIndexOrThrow(_cursor, "appEidPid")
            val _result = ArrayList<EventParticipant>(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: EventParticipant
              val _tmpPaxId: String?
              if (_cursor.isNull(_cursorIndexOfPaxId)) {
                _tmpPaxId = null
              } else {
                _tmpPaxId = _cursor.getString(_cursorIndexOfPaxId)
              }
              val _tmpFpExtId: String?
              if (_cursor.isNull(_cursorIndexOfFpExtId)) {
                _tmpFpExtId = null
              } else {
                _tmpFpExtId = _cursor.getString(_cursorIndexOfFpExtId)
              }
              val _tmpDoc: String?
              if (_cursor.isNull(_cursorIndexOfDoc)) {
                _tmpDoc = null
              } else {
                _tmpDoc = _cursor.getString(_cursorIndexOfDoc)
              }
              val _tmpStatus: String?
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
              }
              val _tmpAppEidPid: String?
              if (_cursor.isNull(_cursorIndexOfAppEidPid)) {
                _tmpAppEidPid = null
              } else {
                _tmpAppEidPid = _cursor.getString(_cursorIndexOfAppEidPid)
              }
              _item =
                EventParticipant(
                  _tmpPaxId,
                  _tmpFpExtId,
                  Converters.toAnyMap(_tmpDoc),
                  _tmpStatus,
                  _tmpAppEidPid,
                )
              _result.add(_item)
            }
            return _result
          } finally {
            _cursor.close()
          }
        }

        // The statement is released once the flow's callable is garbage-collected.
        protected fun finalize() {
          __statement.release()
        }
      })
  }


    // Invitations and the event count (joined from app.PrireRoEventDaoImpl).
    override fun getEventsInvitationFlow(): Flow<List<PrireRoEvent>> {
        // Selects only events whose isInvitation is 1, the value bind writes for true. The columns
        // are aliased in the same fixed order as in the other event readers.
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid`, `events`.`lastParticipantsSync` AS `lastParticipantsSync`, `events`.`whiteLabelDomain` AS `whiteLabelDomain`, `events`.`metadata` AS `metadata` From events WHERE isInvitation = 1",
            0
        )
        // Watches the events table, so any event write, whether an invitation or not, re-runs the
        // filtered query.
        return CoroutinesRoom.createFlow(database, false,
            arrayOf("events"),
            object : Callable<List<PrireRoEvent>> {
                // @Throws(Exception::class) mirrors the Java signature of Callable.call, which
                // allows a checked exception; it does not change what the body does.
                @Throws(Exception::class)
                override fun call(): List<PrireRoEvent> {
                    // Re-runs the isInvitation filter on every emission.
                    val _cursor = query(database, _statement, false, null)
                    try {
                        // Presized to the number of invitation rows; with none, the result is an
                        // empty list.
                        val _result = ArrayList<PrireRoEvent>(_cursor.count)
                        
                        while (_cursor.moveToNext()) {
                            // Arguments are positional. Each cursor index must match the SELECT
                            // column order, and the argument order must match the PrireRoEvent
                            // constructor. Adding, dropping or reordering a column means shifting
                            // every index after it. Indexes 6, 7, 8, 35 and 36 are read as
                            // integers, where any nonzero value becomes true. Indexes 29 and 39
                            // are read with getLong. None of these seven has a null check, unlike
                            // the string columns.
                            val _item = PrireRoEvent(
                            
                                if (_cursor.isNull(0)) {
                                    // Index 0 is eid. Each text argument below is an if expression
                                    // that gives null for a NULL column and the string otherwise.
                                    null
                                } else {
                                    _cursor.getString(0)
                                },
                            
                                if (_cursor.isNull(1)) {
                                    null
                                } else {
                                    _cursor.getString(1)
                                },
                            
                                if (_cursor.isNull(2)) {
                                    null
                                } else {
                                    _cursor.getString(2)
                                },
                            
                                if (_cursor.isNull(3)) {
                                    null
                                } else {
                                    _cursor.getString(3)
                                },
                            
                                if (_cursor.isNull(4)) {
                                    null
                                } else {
                                    _cursor.getString(4)
                                },
                            
                                if (_cursor.isNull(5)) {
                                    null
                                } else {
                                    _cursor.getString(5)
                                },
                            
                                _cursor.getInt(6) != 0,
                            
                                _cursor.getInt(7) != 0,
                            
                                _cursor.getInt(8) != 0,
                            
                                if (_cursor.isNull(9)) {
                                    // Index 9 is languages. The chosen value, null or text, is
                                    // passed by .run to Converters.toStringList, not the
                                    // stringToList used by getEvents, getEventsFlow and
                                    // getActiveEvent, so changing one list decoder leaves the
                                    // other reader unaffected.
                                    null
                                } else {
                                    _cursor.getString(9)
                                }.run { Converters.toStringList(this) },
                            
                                if (_cursor.isNull(10)) {
                                    null
                                } else {
                                    _cursor.getString(10)
                                },
                            
                                if (_cursor.isNull(11)) {
                                    null
                                } else {
                                    _cursor.getString(11)
                                },
                            
                                if (_cursor.isNull(12)) {
                                    null
                                } else {
                                    _cursor.getString(12)
                                },
                            
                                if (_cursor.isNull(13)) {
                                    // Index 13 is manifest. Map columns in this reader go through
                                    // Converters.jsonToMap, while the other event readers call
                                    // stringToMap, so the same stored text can read back
                                    // differently here if the two decoders differ.
                                    null
                                } else {
                                    _cursor.getString(13)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(14)) {
                                    null
                                } else {
                                    _cursor.getString(14)
                                },
                            
                                if (_cursor.isNull(15)) {
                                    null
                                } else {
                                    _cursor.getString(15)
                                },
                            
                                if (_cursor.isNull(16)) {
                                    null
                                } else {
                                    _cursor.getString(16)
                                },
                            
                                if (_cursor.isNull(17)) {
                                    null
                                } else {
                                    _cursor.getString(17)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(18)) {
                                    null
                                } else {
                                    _cursor.getString(18)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(19)) {
                                    null
                                } else {
                                    _cursor.getString(19)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(20)) {
                                    null
                                } else {
                                    _cursor.getString(20)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(21)) {
                                    null
                                } else {
                                    _cursor.getString(21)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(22)) {
                                    null
                                } else {
                                    _cursor.getString(22)
                                },
                            
                                if (_cursor.isNull(23)) {
                                    null
                                } else {
                                    _cursor.getString(23)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(24)) {
                                    null
                                } else {
                                    _cursor.getString(24)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(25)) {
                                    null
                                } else {
                                    _cursor.getString(25)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(26)) {
                                    null
                                } else {
                                    _cursor.getString(26)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(27)) {
                                    null
                                } else {
                                    _cursor.getString(27)
                                },
                            
                                if (_cursor.isNull(28)) {
                                    null
                                } else {
                                    _cursor.getString(28)
                                }.run { Converters.jsonToMap(this) },
                            
                                _cursor.getLong(29),
                            
                                if (_cursor.isNull(30)) {
                                    null
                                } else {
                                    _cursor.getString(30)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(31)) {
                                    null
                                } else {
                                    _cursor.getString(31)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(32)) {
                                    null
                                } else {
                                    _cursor.getString(32)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(33)) {
                                    null
                                } else {
                                    _cursor.getString(33)
                                },
                            
                                if (_cursor.isNull(34)) {
                                    null
                                } else {
                                    _cursor.getString(34)
                                },
                            
                                _cursor.getInt(35) != 0,
                            
                                _cursor.getInt(36) != 0,
                            
                                if (_cursor.isNull(37)) {
                                    null
                                } else {
                                    _cursor.getString(37)
                                }.run { Converters.jsonToMap(this) },
                            
                                if (_cursor.isNull(38)) {
                                    null
                                } else {
                                    _cursor.getString(38)
                                },
                            
                                _cursor.getLong(39),
                            
                                if (_cursor.isNull(40)) {
                                    null
                                } else {
                                    _cursor.getString(40)
                                },
                            
                                if (_cursor.isNull(41)) {
                                    null
                                } else {
                                    _cursor.getString(41)
                                }.run { Converters.jsonToMap(this) }
                            )
                            _result.add(_item)
                        }
                        // The list keeps cursor order, which the query does not define because it
                        // has no ORDER BY.
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // The filtered query is pooled and stays bound for every re-run, so it returns to
                // the pool only when this callable is collected.
                protected fun finalize() {
                    _statement.release()
                }
            }
        )
    }

    /**
     * Counts every event row, invitations included.
     */
    override suspend fun getEventsCount(): Int? {
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT() From events", 0)
        // A null signal is passed on API levels below 16, where CancellationSignal is not
        // available.
        val _cancellationSignal: CancellationSignal?
        if (Build.VERSION.SDK_INT >= 16) {
            _cancellationSignal = createCancellationSignal()
        } else {
            _cancellationSignal = null
        }
        return CoroutinesRoom.execute(database, false,
            _cancellationSignal,
            object : Callable<Int?> {
                @Throws(Exception::class)
                override fun call(): Int? {
                    val _cursor = query(database, _statement, false, null)
                    try {
                        val _result: Int?
                        if (_cursor.moveToFirst()) {
                            // COUNT() returns one non-NULL row, so this yields the row count, 0
                            // for an empty table. The null branches handle only an empty or NULL
                            // result.
                            val _tmp: Int?
                            if (_cursor.isNull(0)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getInt(0)
                            }
                            _result = _tmp
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            }
        )
    }


    // The events flow (joined from o.EventDaoImpl).
    override fun getEventsFlow(): Flow<List<PrireRoEvent>> {
        // Reads all events in the same fixed column order as getEvents, but as a flow.
        val _sql: String = "SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid`, `events`.`lastParticipantsSync` AS `lastParticipantsSync`, `events`.`whiteLabelDomain` AS `whiteLabelDomain`, `events`.`metadata` AS `metadata` From events"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Watches the events table, so any insert, replace or delete of an event re-runs this
        // query and emits a whole new list.
        return CoroutinesRoom.createFlow(database, false, arrayOf("events"), object : Callable<List<PrireRoEvent>> {
            override fun call(): List<PrireRoEvent> {
                // Runs the unfiltered query on every emission.
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    // Presized from getCount; an empty table emits an empty list.
                    val _result: MutableList<PrireRoEvent> = ArrayList<PrireRoEvent>(_cursor.getCount())
                    // One PrireRoEvent per row, added in cursor order. No ORDER BY is given, so
                    // callers must not rely on any particular row order.
                    while (_cursor.moveToNext()) {
                        val _item: PrireRoEvent
                        val _tmpEid: String?
                        if (_cursor.isNull(0)) {
                            _tmpEid = null
                        } else {
                            _tmpEid = _cursor.getString(0)
                        }
                        val _tmpPid: String?
                        if (_cursor.isNull(1)) {
                            _tmpPid = null
                        } else {
                            _tmpPid = _cursor.getString(1)
                        }
                        val _tmpAppEIDPID: String?
                        if (_cursor.isNull(2)) {
                            _tmpAppEIDPID = null
                        } else {
                            _tmpAppEIDPID = _cursor.getString(2)
                        }
                        val _tmpActCode: String?
                        if (_cursor.isNull(3)) {
                            _tmpActCode = null
                        } else {
                            _tmpActCode = _cursor.getString(3)
                        }
                        val _tmpAuthKey: String?
                        if (_cursor.isNull(4)) {
                            _tmpAuthKey = null
                        } else {
                            _tmpAuthKey = _cursor.getString(4)
                        }
                        val _tmpImgUrl: String?
                        if (_cursor.isNull(5)) {
                            _tmpImgUrl = null
                        } else {
                            _tmpImgUrl = _cursor.getString(5)
                        }
                        val _tmpIsActivating: Boolean
                        val _tmp: Int
                        // isActivating at index 6 is stored as an integer, and _tmp != 0 turns it
                        // back into a Boolean, so 1 gives true.
                        _tmp = _cursor.getInt(6)
                        _tmpIsActivating = _tmp != 0
                        val _tmpIsInvitation: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(7)
                        _tmpIsInvitation = _tmp_1 != 0
                        val _tmpIsTestEvent: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(8)
                        _tmpIsTestEvent = _tmp_2 != 0
                        // languages is the only list-typed column. It is read as text and turned
                        // into a list by stringToList.
                        val _tmpLanguages: List<String>?
                        val _tmpLanguages_1: String?
                        if (_cursor.isNull(9)) {
                            _tmpLanguages_1 = null
                        } else {
                            _tmpLanguages_1 = _cursor.getString(9)
                        }
                        // The converter receives null when the column is NULL, so it must accept a
                        // null input. Its result is passed to PrireRoEvent unchanged.
                        _tmpLanguages = Converters.stringToList(_tmpLanguages_1)
                        val _tmpMixPanelPID: String?
                        if (_cursor.isNull(10)) {
                            _tmpMixPanelPID = null
                        } else {
                            _tmpMixPanelPID = _cursor.getString(10)
                        }
                        val _tmpActivationUUID: String?
                        if (_cursor.isNull(11)) {
                            _tmpActivationUUID = null
                        } else {
                            _tmpActivationUUID = _cursor.getString(11)
                        }
                        val _tmpPrivateKey: String?
                        if (_cursor.isNull(12)) {
                            _tmpPrivateKey = null
                        } else {
                            _tmpPrivateKey = _cursor.getString(12)
                        }
                        val _tmpManifest: Map<String, Any>?
                        val _tmpManifest_1: String?
                        if (_cursor.isNull(13)) {
                            _tmpManifest_1 = null
                        } else {
                            _tmpManifest_1 = _cursor.getString(13)
                        }
                        // manifest, like every JSON map column in this reader, is decoded with
                        // Converters.stringToMap, which receives null when the column is NULL.
                        _tmpManifest = Converters.stringToMap(_tmpManifest_1)
                        val _tmpNodeUrl: String?
                        if (_cursor.isNull(14)) {
                            _tmpNodeUrl = null
                        } else {
                            _tmpNodeUrl = _cursor.getString(14)
                        }
                        val _tmpParentEvent: String?
                        if (_cursor.isNull(15)) {
                            _tmpParentEvent = null
                        } else {
                            _tmpParentEvent = _cursor.getString(15)
                        }
                        val _tmpCategoryId: String?
                        if (_cursor.isNull(16)) {
                            _tmpCategoryId = null
                        } else {
                            _tmpCategoryId = _cursor.getString(16)
                        }
                        val _tmpEventDescription: Map<String, Any>?
                        val _tmpEventDescription_1: String?
                        if (_cursor.isNull(17)) {
                            _tmpEventDescription_1 = null
                        } else {
                            _tmpEventDescription_1 = _cursor.getString(17)
                        }
                        _tmpEventDescription = Converters.stringToMap(_tmpEventDescription_1)
                        val _tmpEventSettings: Map<String, Any>?
                        val _tmpEventSettings_1: String?
                        if (_cursor.isNull(18)) {
                            _tmpEventSettings_1 = null
                        } else {
                            _tmpEventSettings_1 = _cursor.getString(18)
                        }
                        _tmpEventSettings = Converters.stringToMap(_tmpEventSettings_1)
                        val _tmpEventConfig: Map<String, Any>?
                        val _tmpEventConfig_1: String?
                        if (_cursor.isNull(19)) {
                            _tmpEventConfig_1 = null
                        } else {
                            _tmpEventConfig_1 = _cursor.getString(19)
                        }
                        _tmpEventConfig = Converters.stringToMap(_tmpEventConfig_1)
                        val _tmpEventActions: Map<String, Any>?
                        val _tmpEventActions_1: String?
                        if (_cursor.isNull(20)) {
                            _tmpEventActions_1 = null
                        } else {
                            _tmpEventActions_1 = _cursor.getString(20)
                        }
                        _tmpEventActions = Converters.stringToMap(_tmpEventActions_1)
                        val _tmpI18n: Map<String, Any>?
                        val _tmpI18n_1: String?
                        if (_cursor.isNull(21)) {
                            _tmpI18n_1 = null
                        } else {
                            _tmpI18n_1 = _cursor.getString(21)
                        }
                        _tmpI18n = Converters.stringToMap(_tmpI18n_1)
                        val _tmpAnalyticsEndpoint: String?
                        if (_cursor.isNull(22)) {
                            _tmpAnalyticsEndpoint = null
                        } else {
                            _tmpAnalyticsEndpoint = _cursor.getString(22)
                        }
                        val _tmpTheme: Map<String, Any>?
                        val _tmpTheme_1: String?
                        if (_cursor.isNull(23)) {
                            _tmpTheme_1 = null
                        } else {
                            _tmpTheme_1 = _cursor.getString(23)
                        }
                        _tmpTheme = Converters.stringToMap(_tmpTheme_1)
                        val _tmpAllNavs: Map<String, Any>?
                        val _tmpAllNavs_1: String?
                        if (_cursor.isNull(24)) {
                            _tmpAllNavs_1 = null
                        } else {
                            _tmpAllNavs_1 = _cursor.getString(24)
                        }
                        _tmpAllNavs = Converters.stringToMap(_tmpAllNavs_1)
                        val _tmpMenuItems: Map<String, Any>?
                        val _tmpMenuItems_1: String?
                        if (_cursor.isNull(25)) {
                            _tmpMenuItems_1 = null
                        } else {
                            _tmpMenuItems_1 = _cursor.getString(25)
                        }
                        _tmpMenuItems = Converters.stringToMap(_tmpMenuItems_1)
                        val _tmpBottomBarItems: Map<String, Any>?
                        val _tmpBottomBarItems_1: String?
                        if (_cursor.isNull(26)) {
                            _tmpBottomBarItems_1 = null
                        } else {
                            _tmpBottomBarItems_1 = _cursor.getString(26)
                        }
                        _tmpBottomBarItems = Converters.stringToMap(_tmpBottomBarItems_1)
                        val _tmpOfflineBannerUrl: String?
                        if (_cursor.isNull(27)) {
                            _tmpOfflineBannerUrl = null
                        } else {
                            _tmpOfflineBannerUrl = _cursor.getString(27)
                        }
                        val _tmpOfflineAgenda: Map<String, Any>?
                        val _tmpOfflineAgenda_1: String?
                        if (_cursor.isNull(28)) {
                            _tmpOfflineAgenda_1 = null
                        } else {
                            _tmpOfflineAgenda_1 = _cursor.getString(28)
                        }
                        _tmpOfflineAgenda = Converters.stringToMap(_tmpOfflineAgenda_1)
                        val _tmpLastOfflineRefreshMillis: Long
                        // Index 29 is read with getLong and no null check.
                        _tmpLastOfflineRefreshMillis = _cursor.getLong(29)
                        val _tmpDynamicExtensions: Map<String, Any>?
                        val _tmpDynamicExtensions_1: String?
                        if (_cursor.isNull(30)) {
                            _tmpDynamicExtensions_1 = null
                        } else {
                            _tmpDynamicExtensions_1 = _cursor.getString(30)
                        }
                        _tmpDynamicExtensions = Converters.stringToMap(_tmpDynamicExtensions_1)
                        val _tmpConfig: Map<String, Any>?
                        val _tmpConfig_1: String?
                        if (_cursor.isNull(31)) {
                            _tmpConfig_1 = null
                        } else {
                            _tmpConfig_1 = _cursor.getString(31)
                        }
                        _tmpConfig = Converters.stringToMap(_tmpConfig_1)
                        val _tmpUser: Map<String, Any>?
                        val _tmpUser_1: String?
                        if (_cursor.isNull(32)) {
                            _tmpUser_1 = null
                        } else {
                            _tmpUser_1 = _cursor.getString(32)
                        }
                        _tmpUser = Converters.stringToMap(_tmpUser_1)
                        val _tmpTimeZoneName: String?
                        if (_cursor.isNull(33)) {
                            _tmpTimeZoneName = null
                        } else {
                            _tmpTimeZoneName = _cursor.getString(33)
                        }
                        val _tmpStage: String?
                        if (_cursor.isNull(34)) {
                            _tmpStage = null
                        } else {
                            _tmpStage = _cursor.getString(34)
                        }
                        val _tmpActiveEvent: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(35)
                        _tmpActiveEvent = _tmp_3 != 0
                        val _tmpIsActivationStoryboardChecked: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(36)
                        _tmpIsActivationStoryboardChecked = _tmp_4 != 0
                        // streamID3Enabled, like manifest, becomes a map.
                        val _tmpStreamID3Enabled: Map<String, Any>?
                        val _tmpStreamID3Enabled_1: String?
                        if (_cursor.isNull(37)) {
                            _tmpStreamID3Enabled_1 = null
                        } else {
                            _tmpStreamID3Enabled_1 = _cursor.getString(37)
                        }
                        _tmpStreamID3Enabled = Converters.stringToMap(_tmpStreamID3Enabled_1)
                        val _tmpAnonymizedPid: String?
                        if (_cursor.isNull(38)) {
                            _tmpAnonymizedPid = null
                        } else {
                            _tmpAnonymizedPid = _cursor.getString(38)
                        }
                        val _tmpLastParticipantsSync: Long
                        _tmpLastParticipantsSync = _cursor.getLong(39)
                        val _tmpWhiteLabelDomain: String?
                        if (_cursor.isNull(40)) {
                            _tmpWhiteLabelDomain = null
                        } else {
                            _tmpWhiteLabelDomain = _cursor.getString(40)
                        }
                        val _tmpMetadata: Map<String, Any>?
                        val _tmpMetadata_1: String?
                        if (_cursor.isNull(41)) {
                            _tmpMetadata_1 = null
                        } else {
                            _tmpMetadata_1 = _cursor.getString(41)
                        }
                        _tmpMetadata = Converters.stringToMap(_tmpMetadata_1)
                        // The arguments are positional and must follow the PrireRoEvent
                        // constructor's parameter order exactly. Many neighbours share a type
                        // (String?, Map?, Boolean), so a swap still compiles but puts values in
                        // the wrong fields.
                        _item = PrireRoEvent(_tmpEid,_tmpPid,_tmpAppEIDPID,_tmpActCode,_tmpAuthKey,_tmpImgUrl,_tmpIsActivating,_tmpIsInvitation,_tmpIsTestEvent,_tmpLanguages,_tmpMixPanelPID,_tmpActivationUUID,_tmpPrivateKey,_tmpManifest,_tmpNodeUrl,_tmpParentEvent,_tmpCategoryId,_tmpEventDescription,_tmpEventSettings,_tmpEventConfig,_tmpEventActions,_tmpI18n,_tmpAnalyticsEndpoint,_tmpTheme,_tmpAllNavs,_tmpMenuItems,_tmpBottomBarItems,_tmpOfflineBannerUrl,_tmpOfflineAgenda,_tmpLastOfflineRefreshMillis,_tmpDynamicExtensions,_tmpConfig,_tmpUser,_tmpTimeZoneName,_tmpStage,_tmpActiveEvent,_tmpIsActivationStoryboardChecked,_tmpStreamID3Enabled,_tmpAnonymizedPid,_tmpLastParticipantsSync,_tmpWhiteLabelDomain,_tmpMetadata)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The bound query serves every emission, so it returns to the pool only from finalize.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    // The active event (joined from common.PrireRoDaoImpl).

    override suspend fun getActiveEvent(): PrireRoEvent? {
        // Matches rows where activeEvent is 1, the value bind writes for true.
        val sql = "SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid`, `events`.`lastParticipantsSync` AS `lastParticipantsSync`, `events`.`whiteLabelDomain` AS `whiteLabelDomain`, `events`.`metadata` AS `metadata` From events WHERE activeEvent = 1"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        // A signal is made only on API 16 or later.
        val cancellationSignal = if (Build.VERSION.SDK_INT >= 16) createCancellationSignal() else null
        return CoroutinesRoom.execute(database, false, cancellationSignal, object : Callable<PrireRoEvent?> {
            @Throws(Exception::class)
            override fun call(): PrireRoEvent? {
                // Runs once; the query is not kept for later reads.
                val cursor = query(database, statement, false, null)
                try {
                    // Only the first row is mapped. If more than one event is stored with
                    // activeEvent true, the one returned depends on cursor order because there is
                    // no ORDER BY. If no row matches, null is returned.
                    return if (cursor.moveToFirst()) {
                        val eidText: String?
                        eidText = if (cursor.isNull(0)) null else cursor.getString(0)
                        val pidText: String?
                        pidText = if (cursor.isNull(1)) null else cursor.getString(1)
                        val appEIDPIDText: String?
                        appEIDPIDText = if (cursor.isNull(2)) null else cursor.getString(2)
                        val actCodeText: String?
                        actCodeText = if (cursor.isNull(3)) null else cursor.getString(3)
                        val authKeyText: String?
                        authKeyText = if (cursor.isNull(4)) null else cursor.getString(4)
                        val imgUrlText: String?
                        imgUrlText = if (cursor.isNull(5)) null else cursor.getString(5)
                        val isActivatingFlag: Boolean
                        isActivatingFlag = cursor.getInt(6) != 0
                        val isInvitationFlag: Boolean
                        isInvitationFlag = cursor.getInt(7) != 0
                        val isTestEventFlag: Boolean
                        isTestEventFlag = cursor.getInt(8) != 0
                        val languagesString: String?
                        languagesString = if (cursor.isNull(9)) null else cursor.getString(9)
                        // languages and the sixteen map columns go through stringToList and
                        // stringToMap, the same decoders that getEvents and getEventsFlow use.
                        val languages: kotlin.collections.List<String> = Converters.stringToList(languagesString)
                        val mixPanelPIDText: String?
                        mixPanelPIDText = if (cursor.isNull(10)) null else cursor.getString(10)
                        val activationUUIDText: String?
                        activationUUIDText = if (cursor.isNull(11)) null else cursor.getString(11)
                        val privateKeyText: String?
                        privateKeyText = if (cursor.isNull(12)) null else cursor.getString(12)
                        val manifestString: String?
                        manifestString = if (cursor.isNull(13)) null else cursor.getString(13)
                        val manifest: kotlin.collections.Map<String, Any> = Converters.stringToMap(manifestString)
                        val nodeUrlText: String?
                        nodeUrlText = if (cursor.isNull(14)) null else cursor.getString(14)
                        val parentEventText: String?
                        parentEventText = if (cursor.isNull(15)) null else cursor.getString(15)
                        val categoryIdText: String?
                        categoryIdText = if (cursor.isNull(16)) null else cursor.getString(16)
                        val eventDescriptionString: String?
                        eventDescriptionString = if (cursor.isNull(17)) null else cursor.getString(17)
                        val eventDescription: kotlin.collections.Map<String, Any> = Converters.stringToMap(eventDescriptionString)
                        val eventSettingsString: String?
                        eventSettingsString = if (cursor.isNull(18)) null else cursor.getString(18)
                        val eventSettings: kotlin.collections.Map<String, Any> = Converters.stringToMap(eventSettingsString)
                        val eventConfigString: String?
                        eventConfigString = if (cursor.isNull(19)) null else cursor.getString(19)
                        val eventConfig: kotlin.collections.Map<String, Any> = Converters.stringToMap(eventConfigString)
                        val eventActionsString: String?
                        eventActionsString = if (cursor.isNull(20)) null else cursor.getString(20)
                        val eventActions: kotlin.collections.Map<String, Any> = Converters.stringToMap(eventActionsString)
                        val i18nString: String?
                        i18nString = if (cursor.isNull(21)) null else cursor.getString(21)
                        val i18n: kotlin.collections.Map<String, Any> = Converters.stringToMap(i18nString)
                        val analyticsEndpointText: String?
                        analyticsEndpointText = if (cursor.isNull(22)) null else cursor.getString(22)
                        val themeString: String?
                        themeString = if (cursor.isNull(23)) null else cursor.getString(23)
                        val theme: kotlin.collections.Map<String, Any> = Converters.stringToMap(themeString)
                        val allNavsString: String?
                        allNavsString = if (cursor.isNull(24)) null else cursor.getString(24)
                        val allNavs: kotlin.collections.Map<String, Any> = Converters.stringToMap(allNavsString)
                        val menuItemsString: String?
                        menuItemsString = if (cursor.isNull(25)) null else cursor.getString(25)
                        val menuItems: kotlin.collections.Map<String, Any> = Converters.stringToMap(menuItemsString)
                        val bottomBarItemsString: String?
                        bottomBarItemsString = if (cursor.isNull(26)) null else cursor.getString(26)
                        val bottomBarItems: kotlin.collections.Map<String, Any> = Converters.stringToMap(bottomBarItemsString)
                        val offlineBannerUrlText: String?
                        offlineBannerUrlText = if (cursor.isNull(27)) null else cursor.getString(27)
                        val offlineAgendaString: String?
                        offlineAgendaString = if (cursor.isNull(28)) null else cursor.getString(28)
                        val offlineAgenda: kotlin.collections.Map<String, Any> = Converters.stringToMap(offlineAgendaString)
                        val lastOfflineRefreshMillisLong: Long
                        lastOfflineRefreshMillisLong = cursor.getLong(29)
                        val dynamicExtensionsString: String?
                        dynamicExtensionsString = if (cursor.isNull(30)) null else cursor.getString(30)
                        val dynamicExtensions: kotlin.collections.Map<String, Any> = Converters.stringToMap(dynamicExtensionsString)
                        val configString: String?
                        configString = if (cursor.isNull(31)) null else cursor.getString(31)
                        val config: kotlin.collections.Map<String, Any> = Converters.stringToMap(configString)
                        val userString: String?
                        userString = if (cursor.isNull(32)) null else cursor.getString(32)
                        val user: kotlin.collections.Map<String, Any> = Converters.stringToMap(userString)
                        val timeZoneNameText: String?
                        timeZoneNameText = if (cursor.isNull(33)) null else cursor.getString(33)
                        val stageText: String?
                        stageText = if (cursor.isNull(34)) null else cursor.getString(34)
                        val activeEventFlag: Boolean
                        activeEventFlag = cursor.getInt(35) != 0
                        val isActivationStoryboardCheckedFlag: Boolean
                        isActivationStoryboardCheckedFlag = cursor.getInt(36) != 0
                        val streamID3EnabledString: String?
                        streamID3EnabledString = if (cursor.isNull(37)) null else cursor.getString(37)
                        val streamID3Enabled: kotlin.collections.Map<String, Any> = Converters.stringToMap(streamID3EnabledString)
                        val anonymizedPidText: String?
                        anonymizedPidText = if (cursor.isNull(38)) null else cursor.getString(38)
                        val lastParticipantsSyncLong: Long
                        lastParticipantsSyncLong = cursor.getLong(39)
                        val whiteLabelDomainText: String?
                        whiteLabelDomainText = if (cursor.isNull(40)) null else cursor.getString(40)
                        val metadataString: String?
                        metadataString = if (cursor.isNull(41)) null else cursor.getString(41)
                        val metadata: kotlin.collections.Map<String, Any> = Converters.stringToMap(metadataString)
                        // Named arguments tie each value to its field by name, so a reordered
                        // constructor still receives the right values here.
                        com.prirero.android.domain.data.model.PrireRoEvent(eid = eidText, pid = pidText, appEIDPID = appEIDPIDText, actCode = actCodeText, authKey = authKeyText, imgUrl = imgUrlText, isActivating = isActivatingFlag, isInvitation = isInvitationFlag, isTestEvent = isTestEventFlag, languages = languages, mixPanelPID = mixPanelPIDText, activationUUID = activationUUIDText, privateKey = privateKeyText, manifest = manifest, nodeUrl = nodeUrlText, parentEvent = parentEventText, categoryId = categoryIdText, eventDescription = eventDescription, eventSettings = eventSettings, eventConfig = eventConfig, eventActions = eventActions, i18n = i18n, analyticsEndpoint = analyticsEndpointText, theme = theme, allNavs = allNavs, menuItems = menuItems, bottomBarItems = bottomBarItems, offlineBannerUrl = offlineBannerUrlText, offlineAgenda = offlineAgenda, lastOfflineRefreshMillis = lastOfflineRefreshMillisLong, dynamicExtensions = dynamicExtensions, config = config, user = user, timeZoneName = timeZoneNameText, stage = stageText, activeEvent = activeEventFlag, isActivationStoryboardChecked = isActivationStoryboardCheckedFlag, streamID3Enabled = streamID3Enabled, anonymizedPid = anonymizedPidText, lastParticipantsSync = lastParticipantsSyncLong, whiteLabelDomain = whiteLabelDomainText, metadata = metadata)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    // hand the pooled query back once the cursor is done
                    statement.release()
                }
            }
        })
    }

    // The one-shot reads of content uuids, pending analytics and blocked users.
    override suspend fun getContentUUIDsFor(appEidPid: String?): DBContentUuids? {
        // One-shot lookup of the UUID map for one appEidPid, read once and not re-run on later
        // writes.
        val statement = RoomSQLiteQuery.acquire("SELECT * From content_uuids WHERE appEIDPID = ?", 1)
        // A null key binds NULL and never matches, so the result is null.
        if (appEidPid == null) statement.bindNull(1) else statement.bindString(1, appEidPid)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), object : Callable<DBContentUuids?> {
            override fun call(): DBContentUuids? {
                val cursor = query(database, statement, false, null)
                try {
                    val indexAppEidPid = getColumnIndexOrThrow(cursor, "appEidPid")
                    val indexUuids = getColumnIndexOrThrow(cursor, "uuids")
                    // Only the first row is used; null when the key has no row.
                    return if (cursor.moveToFirst()) {
                        DBContentUuids(
                            if (cursor.isNull(indexAppEidPid)) null else cursor.getString(indexAppEidPid),
                            Converters.toStringMap(if (cursor.isNull(indexUuids)) null else cursor.getString(indexUuids))
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        })
    }

    /**
     * One-shot read of the pending analytics row for one appEidPid. Returns null when none is
     * stored or the key is null.
     */
    override suspend fun getAnalyticsEventsFor(appEidPid: String?): DBPendingAnalyticsEvents? {
        val statement = RoomSQLiteQuery.acquire("SELECT * From analytics_events WHERE appEidPid = ?", 1)
        if (appEidPid == null) statement.bindNull(1) else statement.bindString(1, appEidPid)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), object : Callable<DBPendingAnalyticsEvents?> {
            override fun call(): DBPendingAnalyticsEvents? {
                val cursor = query(database, statement, false, null)
                try {
                    val indexAppEidPid = getColumnIndexOrThrow(cursor, "appEidPid")
                    val indexEvents = getColumnIndexOrThrow(cursor, "events")
                    // Only the first row counts. The events text is decoded by
                    // Converters.stringToMapList, the read-side counterpart of the JSON written by
                    // analyticsEventInserter.
                    return if (cursor.moveToFirst()) {
                        DBPendingAnalyticsEvents(
                            if (cursor.isNull(indexAppEidPid)) null else cursor.getString(indexAppEidPid),
                            Converters.stringToMapList(if (cursor.isNull(indexEvents)) null else cursor.getString(indexEvents))
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        })
    }

    /** The pids blocked within one event, emitted again whenever blocked_users changes. */
    override fun getBlockedUsersFlow(appEidPid: String?): Flow<List<String>> {
        // Selects only pid, so the cursor has a single column at index 0.
        val statement = RoomSQLiteQuery.acquire("SELECT pid From blocked_users WHERE appEidPid = ?", 1)
        if (appEidPid == null) statement.bindNull(1) else statement.bindString(1, appEidPid)
        // Watches blocked_users, so insertBlockedUser and deleteBlockedUserFor for any event
        // re-run this query and emit a new list.
        return CoroutinesRoom.createFlow(database, false, arrayOf("blocked_users"), object : Callable<List<String>> {
            override fun call(): List<String> {
                // Each emission rereads the pids for the key bound when the flow was built.
                val cursor = query(database, statement, false, null)
                try {
                    // Capacity follows the row count, but the list can end up shorter because NULL
                    // pids are skipped.
                    val result = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        // NULL pids are dropped rather than added as null: three rows with pids a,
                        // NULL and b emit the list a, b.
                        if (!cursor.isNull(0)) result.add(cursor.getString(0))
                    }
                    // An event with no blocked users emits an empty list.
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Holds the single static helper below and keeps no state.
     */
    companion object {
    @JvmStatic
    public fun getRequiredClasses(): List<Class<*>> = emptyList()
  }
}
