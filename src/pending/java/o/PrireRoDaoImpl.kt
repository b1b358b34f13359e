package o

import androidx.room.RoomDatabase
import com.prirero.android.attendancescanner.db.EventParticipant
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.domain.db.dto.DBBlockedUser
import com.prirero.android.domain.db.dto.DBCachedResponse
import com.prirero.android.domain.db.dto.DBContentUuids
import com.prirero.android.domain.db.dto.DBEventLock
import com.prirero.android.domain.db.dto.DBPendingAnalyticsEvents

// PrireRoDao implementation: the row inserters, row deleters and shared statements
// that write and remove the database rows. Map and list columns are stored as JSON.
class PrireRoDaoImpl(private val database: RoomDatabase) : PrireRoDao {
    private val deviceTypeCompanion = DeviceTypeCompanion()

    /**
     * Bind indices are 1-based and follow the column list in createQuery, so a column added to or
     * moved in the query needs every later index in bind shifted to match.
     */
    private val accountInserter: RowInserter<DBAccount> =
        object : RowInserter<DBAccount>(database) {
            override fun createQuery(): String {
                // INSERT OR REPLACE deletes any row that clashes on a key and writes the new one
                // whole, so fields left null on the entity overwrite stored values instead of
                // keeping them.
                return "INSERT OR REPLACE INTO `accounts` (`id`,`type`,`branding`,`endpoint`,`credentials`,`expired`,`identifier`,`lastInvitationRefresh`,`maxRefreshDelay`,`metaData`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            }
            override fun bind(statement: SqlStatement, entity: DBAccount) {
                if (entity.id == null) statement.bindNull(1) else statement.bindString(1,
                        entity.id)
                // The type is stored as its value string, and a null value is stored as SQL NULL.
                val typeValue = entity.type.value
                if (typeValue == null) statement.bindNull(2) else statement.bindString(2, typeValue)
                if (entity.branding == null) statement.bindNull(3) else statement.bindString(3,
                        entity.branding)
                if (entity.endpoint == null) statement.bindNull(4) else statement.bindString(4,
                        entity.endpoint)
                // Credentials are stored as JSON text, so readers have to parse the column back
                // with a matching mapper. An exception thrown while serializing escapes bind
                // before this row is written.
                val credentialsJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.credentials)
                if (credentialsJson == null) statement.bindNull(5) else statement.bindString(5, credentialsJson)
                // SQLite has no boolean type, so flags are stored as 1 or 0 and read back by
                // comparing with 0.
                val expiredFlag = if (entity.expired) 1L else 0L
                statement.bindLong(6, expiredFlag)
                if (entity.identifier == null) statement.bindNull(7) else statement.bindString(7,
                        entity.identifier)
                if (entity.lastInvitationRefresh == null) statement.bindNull(8)
                else statement.bindString(8, entity.lastInvitationRefresh)
                statement.bindLong(9, entity.maxRefreshDelay)
                if (entity.metaData == null) statement.bindNull(10) else statement.bindString(10,
                        entity.metaData)
                if (entity.token == null) statement.bindNull(11) else statement.bindString(11,
                        entity.token)
            }
        }

    private val responseInserter: RowInserter<DBCachedResponse> =
        object : RowInserter<DBCachedResponse>(database) {
            override fun createQuery(): String {
                // A cached response with the same key as a stored one replaces it whole rather
                // than being merged into it.
                return "INSERT OR REPLACE INTO `responses` (`endPoint`,`appEIDPID`,`paramsHash`,`responseJson`) VALUES (?,?,?,?)"
            }
            override fun bind(statement: SqlStatement, entity: DBCachedResponse) {
                if (entity.endPoint == null) statement.bindNull(1) else statement.bindString(1,
                        entity.endPoint)
                if (entity.appEIDPID == null) statement.bindNull(2) else statement.bindString(2,
                        entity.appEIDPID)
                statement.bindLong(3, entity.paramsHash)
                if (entity.responseJson == null) statement.bindNull(4) else statement.bindString(4,
                        entity.responseJson)
            }
        }

    private val eventInserter: RowInserter<PrireRoEvent> =
        object : RowInserter<PrireRoEvent>(database) {
            override fun createQuery(): String {
                // There are 42 columns and 42 placeholders, and bind fills indices 1 to 42 in this
                // order. Adding a column means changing all three together.
                return "INSERT OR REPLACE INTO `events` (`eid`,`pid`,`appEIDPID`,`actCode`,`authKey`,`imgUrl`,`isActivating`,`isInvitation`,`isTestEvent`,`languages`,`mixPanelPID`,`activationUUID`,`privateKey`,`manifest`,`nodeUrl`,`parentEvent`,`categoryId`,`eventDescription`,`eventSettings`,`eventConfig`,`eventActions`,`i18n`,`analyticsEndpoint`,`theme`,`allNavs`,`menuItems`,`bottomBarItems`,`offlineBannerUrl`,`offlineAgenda`,`lastOfflineRefreshMillis`,`dynamicExtensions`,`config`,`user`,`timeZoneName`,`stage`,`activeEvent`,`isActivationStoryboardChecked`,`streamID3Enabled`,`anonymizedPid`,`lastParticipantsSync`,`whiteLabelDomain`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
            override fun bind(statement: SqlStatement, entity: PrireRoEvent) {
                if (entity.eid == null) statement.bindNull(1) else statement.bindString(1,
                        entity.eid)
                if (entity.pid == null) statement.bindNull(2) else statement.bindString(2,
                        entity.pid)
                if (entity.appEIDPID == null) statement.bindNull(3) else statement.bindString(3,
                        entity.appEIDPID)
                if (entity.actCode == null) statement.bindNull(4) else statement.bindString(4,
                        entity.actCode)
                if (entity.authKey == null) statement.bindNull(5) else statement.bindString(5,
                        entity.authKey)
                if (entity.imgUrl == null) statement.bindNull(6) else statement.bindString(6,
                        entity.imgUrl)
                val activatingFlag = if (entity.isActivating) 1L else 0L
                statement.bindLong(7, activatingFlag)
                val invitationFlag = if (entity.isInvitation) 1L else 0L
                statement.bindLong(8, invitationFlag)
                val testEventFlag = if (entity.isTestEvent) 1L else 0L
                statement.bindLong(9, testEventFlag)
                // Languages and the other structured fields below are written as JSON strings, not
                // as separate tables.
                val languagesJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.languages)
                if (languagesJson == null) statement.bindNull(10) else statement.bindString(10, languagesJson)
                if (entity.mixPanelPID == null) statement.bindNull(11) else statement.bindString(11,
                        entity.mixPanelPID)
                if (entity.activationUUID == null) statement.bindNull(12) else
                        statement.bindString(12, entity.activationUUID)
                if (entity.privateKey == null) statement.bindNull(13) else statement.bindString(13,
                        entity.privateKey)
                val manifestJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.manifest)
                if (manifestJson == null) statement.bindNull(14) else statement.bindString(14, manifestJson)
                if (entity.nodeUrl == null) statement.bindNull(15) else statement.bindString(15,
                        entity.nodeUrl)
                if (entity.parentEvent == null) statement.bindNull(16) else statement.bindString(16,
                        entity.parentEvent)
                if (entity.categoryId == null) statement.bindNull(17) else statement.bindString(17,
                        entity.categoryId)
                val eventDescriptionJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.eventDescription)
                if (eventDescriptionJson == null) statement.bindNull(18) else statement.bindString(18, eventDescriptionJson)
                val eventSettingsJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.eventSettings)
                if (eventSettingsJson == null) statement.bindNull(19) else statement.bindString(19, eventSettingsJson)
                val eventConfigJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.eventConfig)
                if (eventConfigJson == null) statement.bindNull(20) else statement.bindString(20, eventConfigJson)
                val eventActionsJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.eventActions)
                if (eventActionsJson == null) statement.bindNull(21) else statement.bindString(21, eventActionsJson)
                val i18nJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.i18n)
                if (i18nJson == null) statement.bindNull(22) else statement.bindString(22, i18nJson)
                if (entity.analyticsEndpoint == null) statement.bindNull(23) else
                        statement.bindString(23, entity.analyticsEndpoint)
                val themeJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.theme)
                if (themeJson == null) statement.bindNull(24) else statement.bindString(24, themeJson)
                val allNavsJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.allNavs)
                if (allNavsJson == null) statement.bindNull(25) else statement.bindString(25, allNavsJson)
                val menuItemsJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.menuItems)
                if (menuItemsJson == null) statement.bindNull(26) else statement.bindString(26, menuItemsJson)
                val bottomBarItemsJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.bottomBarItems)
                if (bottomBarItemsJson == null) statement.bindNull(27) else statement.bindString(27, bottomBarItemsJson)
                if (entity.offlineBannerUrl == null) statement.bindNull(28) else
                        statement.bindString(28, entity.offlineBannerUrl)
                val offlineAgendaJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.offlineAgenda)
                if (offlineAgendaJson == null) statement.bindNull(29) else statement.bindString(29, offlineAgendaJson)
                // Stored as a plain integer, so a never-refreshed event is whatever the entity
                // holds, typically 0.
                statement.bindLong(30, entity.lastOfflineRefreshMillis)
                val dynamicExtensionsJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.dynamicExtensions)
                if (dynamicExtensionsJson == null) statement.bindNull(31) else statement.bindString(31, dynamicExtensionsJson)
                val configJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.config)
                if (configJson == null) statement.bindNull(32) else statement.bindString(32, configJson)
                val userJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.user)
                if (userJson == null) statement.bindNull(33) else statement.bindString(33, userJson)
                if (entity.timeZoneName == null) statement.bindNull(34) else statement.bindString(34,
                        entity.timeZoneName)
                if (entity.stage == null) statement.bindNull(35) else statement.bindString(35,
                        entity.stage)
                val activeEventFlag = if (entity.activeEvent) 1L else 0L
                statement.bindLong(36, activeEventFlag)
                val storyboardCheckedFlag = if (entity.isActivationStoryboardChecked) 1L else 0L
                statement.bindLong(37, storyboardCheckedFlag)
                // Although the name reads like a flag, this field goes through the JSON mapper
                // like the structured fields. The column therefore holds JSON text, not the 1/0
                // used for the flags above.
                val streamID3EnabledJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.streamID3Enabled)
                if (streamID3EnabledJson == null) statement.bindNull(38) else statement.bindString(38, streamID3EnabledJson)
                if (entity.anonymizedPid == null) statement.bindNull(39) else
                        statement.bindString(39, entity.anonymizedPid)
                statement.bindLong(40, entity.lastParticipantsSync)
                if (entity.whiteLabelDomain == null) statement.bindNull(41) else
                        statement.bindString(41, entity.whiteLabelDomain)
                val metadataJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.metadata)
                if (metadataJson == null) statement.bindNull(42) else statement.bindString(42, metadataJson)
            }
        }

    private val eventLockInserter: RowInserter<DBEventLock> =
        object : RowInserter<DBEventLock>(database) {
            override fun createQuery(): String {
                // nullif turns a bound id of 0 into NULL. For an INTEGER PRIMARY KEY column SQLite
                // then assigns a fresh rowid. For example, id 0 inserts a new lock, while id 7
                // replaces lock 7.
                return "INSERT OR REPLACE INTO `event_locks` (`id`,`appEIDPID`,`areBiometricsEnabled`,`attempts`,`code`) VALUES (nullif(?, 0),?,?,?,?)"
            }
            override fun bind(statement: SqlStatement, entity: DBEventLock) {
                // The id is always bound as a long, even when it is 0, because the nullif in the
                // query handles the new-row case.
                statement.bindLong(1, entity.id)
                if (entity.appEIDPID == null) statement.bindNull(2) else statement.bindString(2,
                        entity.appEIDPID)
                val biometricsFlag = if (entity.areBiometricsEnabled) 1L else 0L
                statement.bindLong(3, biometricsFlag)
                // The attempts count is written as given; this statement neither increments nor
                // caps it.
                statement.bindLong(4, entity.attempts)
                if (entity.code == null) statement.bindNull(5) else statement.bindString(5,
                        entity.code)
            }
        }

    private val analyticsEventInserter: RowInserter<DBPendingAnalyticsEvents> =
        object : RowInserter<DBPendingAnalyticsEvents>(database) {
            override fun createQuery(): String {
                // One row per appEidPid holds the whole pending batch as a JSON list, so writing
                // again replaces the batch rather than appending to it.
                return "INSERT OR REPLACE INTO `analytics_events` (`appEidPid`,`events`) VALUES (?,?)"
            }
            override fun bind(statement: SqlStatement, entity: DBPendingAnalyticsEvents) {
                if (entity.appEidPid == null) statement.bindNull(1) else statement.bindString(1,
                        entity.appEidPid)
                val eventsJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.events)
                if (eventsJson == null) statement.bindNull(2) else statement.bindString(2, eventsJson)
            }
        }

    private val blockedUserInserter: RowInserter<DBBlockedUser> =
        object : RowInserter<DBBlockedUser>(database) {
            override fun createQuery(): String {
                // Writing a pair that is already stored only rewrites the same row, so blocking a
                // user twice leaves one row.
                return "INSERT OR REPLACE INTO `blocked_users` (`appEidPid`,`pid`) VALUES (?,?)"
            }
            override fun bind(statement: SqlStatement, entity: DBBlockedUser) {
                if (entity.appEidPid == null) statement.bindNull(1) else statement.bindString(1,
                        entity.appEidPid)
                if (entity.pid == null) statement.bindNull(2) else statement.bindString(2,
                        entity.pid)
            }
        }

    private val contentUuidsInserter: RowInserter<DBContentUuids> =
        object : RowInserter<DBContentUuids>(database) {
            override fun createQuery(): String {
                // Like the analytics batch, the full uuid list for an appEidPid is replaced on
                // each write.
                return "INSERT OR REPLACE INTO `content_uuids` (`appEidPid`,`uuids`) VALUES (?,?)"
            }
            override fun bind(statement: SqlStatement, entity: DBContentUuids) {
                if (entity.appEidPid == null) statement.bindNull(1) else statement.bindString(1,
                        entity.appEidPid)
                val uuidsJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.uuids)
                if (uuidsJson == null) statement.bindNull(2) else statement.bindString(2, uuidsJson)
            }
        }

    private val participantInserter: RowInserter<EventParticipant> =
        object : RowInserter<EventParticipant>(database) {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `event_participants` (`paxId`,`fpExtId`,`doc`,`status`,`appEidPid`) VALUES (?,?,?,?,?)"
            }
            override fun bind(statement: SqlStatement, entity: EventParticipant) {
                if (entity.paxId == null) statement.bindNull(1) else statement.bindString(1,
                        entity.paxId)
                if (entity.fpExtId == null) statement.bindNull(2) else statement.bindString(2,
                        entity.fpExtId)
                val docJson = JsonMapperProvider.objectMapper().writeValueAsString(entity.doc)
                if (docJson == null) statement.bindNull(3) else statement.bindString(3, docJson)
                if (entity.status == null) statement.bindNull(4) else statement.bindString(4,
                        entity.status)
                if (entity.appEidPid == null) statement.bindNull(5) else statement.bindString(5,
                        entity.appEidPid)
            }
        }

    /**
     * Deletes by appEIDPID, not by eid, so every event row with that key is removed. A null key
     * binds NULL, and "= NULL" is never true in SQL, so nothing is deleted.
     */
    private val eventDeleter: RowDeleter<PrireRoEvent> = object : RowDeleter<PrireRoEvent>(database) {
        override fun createQuery(): String {
            return "DELETE FROM `events` WHERE `appEIDPID` = ?"
        }
        override fun bind(statement: SqlStatement, entity: PrireRoEvent) {
            if (entity.appEIDPID == null) statement.bindNull(1) else statement.bindString(1,
                    entity.appEIDPID)
        }
    }

    private val accountDeleter: RowDeleter<DBAccount> = object : RowDeleter<DBAccount>(database) {
        override fun createQuery(): String {
            // A null id binds NULL, which matches no row, so the call deletes nothing.
            return "DELETE FROM `accounts` WHERE `id` = ?"
        }
        override fun bind(statement: SqlStatement, entity: DBAccount) {
            if (entity.id == null) statement.bindNull(1) else statement.bindString(1, entity.id)
        }
    }

    private val deleteEventsStatement: SharedStatement = object : SharedStatement(database) {
        override fun createQuery(): String {
            // Removes every event row for the given appEIDPID. The caller binds that one argument.
            return "DELETE From events WHERE appEIDPID = ?"
        }
    }

    private val deleteAnalyticsEventsStatement: SharedStatement = object : SharedStatement(database) {
        override fun createQuery(): String {
            // The column was created as appEidPid. SQLite matches identifiers without regard to
            // case, so appEIDPID here names the same column.
            return "DELETE From analytics_events WHERE appEIDPID = ?"
        }
    }

    private val deleteBlockedUserStatement: SharedStatement = object : SharedStatement(database) {
        override fun createQuery(): String {
            // Both appEidPid and pid have to match, so only that one block entry is removed and
            // the user's blocks in other events stay.
            return "DELETE From blocked_users WHERE appEidPid = ? AND pid = ?"
        }
    }
}
