/*
 * Loads the one event row whose activeEvent column equals 1 and rebuilds it as a PrireRoEvent, or
 * returns null when no such row exists. The single method builds its query from a pool, then gives
 * a Callable and an optional cancellation signal to QueryExecutor.execute, which runs it against
 * the RoomDatabase. Inside the Callable, a cursor is read by column position, and text columns
 * that hold structured data go through the shared EventConverters instance to become lists or
 * maps. The cursor and the pooled query are both handed back in a finally block once the row has
 * been read.
 */
package common

import android.os.Build
import androidx.room.RoomDatabase
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.domain.db.dto.DBAccount
import java.util.concurrent.Callable

// Room-backed implementation of PrireRoDao.
class PrireRoDaoImpl(
    private val database: RoomDatabase,
    private val accounts: EntityAdapter<DBAccount>,
) : PrireRoDao {

    /**
     * One converter instance is created with the DAO and reused on every call to turn stored text
     * into the List and Map properties of PrireRoEvent. Whatever stringToList or stringToMap
     * return for null or malformed text passes straight into the event.
     */
    private val converters = EventConverters()

    /**
     * Reads at most one row. The SQL has no ORDER BY, so if several rows have activeEvent = 1,
     * this SQL does not decide which one comes back first.
     */
    override suspend fun getActiveEvent(): PrireRoEvent? {
        // The SELECT order sets the cursor indices used below: eid is 0, metadata is 41, 42
        // columns in all. Adding, removing or reordering a column here means shifting every later
        // getString, getInt or getLong index to match, or values will land in the wrong
        // properties.
        val sql = "SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid`, `events`.`lastParticipantsSync` AS `lastParticipantsSync`, `events`.`whiteLabelDomain` AS `whiteLabelDomain`, `events`.`metadata` AS `metadata` From events WHERE activeEvent = 1"
        // The query object comes from a pool and must be returned. That happens in the finally
        // block, so it is released even when reading the row throws.
        val statement = PooledQuery.acquire(sql, 0)
        // android.os.CancellationSignal exists only from API 16 onward. On older devices the
        // signal is null, and the query runs without a way to cancel it.
        val cancellationSignal = if (Build.VERSION.SDK_INT >= 16) SignalCompat.instance.createCancellationSignal() else null
        // The Callable holds all cursor work, so it runs wherever QueryExecutor.execute schedules
        // it. The suspend function returns whatever call() produces, and an exception thrown
        // inside call() surfaces through execute.
        return QueryExecutor.execute(database, cancellationSignal, object : Callable<PrireRoEvent?> {
            @Throws(Exception::class)
            override fun call(): PrireRoEvent? {
                // Opens the cursor for the pooled query. The cursor must be closed before the
                // query is released, which the finally block below does in that order.
                val cursor = DbQueries.query(database, statement, false)
                try {
                    // moveToFirst is false on an empty result, which sends control to the null
                    // branch. When it is true, only this first row is read, and any further
                    // matching rows are ignored.
                    return if (cursor.moveToFirst()) {
                        // Nullable text columns are checked with isNull before getString, so a SQL
                        // NULL reliably becomes a Kotlin null instead of depending on how the
                        // cursor handles getString on NULL.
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
                        // Flag columns are stored as integers and read without an isNull check.
                        // Any nonzero value maps to true, for example 1 gives true and 0 gives
                        // false.
                        isActivatingFlag = cursor.getInt(6) != 0
                        val isInvitationFlag: Boolean
                        isInvitationFlag = cursor.getInt(7) != 0
                        val isTestEventFlag: Boolean
                        isTestEventFlag = cursor.getInt(8) != 0
                        val languagesString: String?
                        languagesString = if (cursor.isNull(9)) null else cursor.getString(9)
                        // The raw text, possibly null, is handed to the converter. The declared
                        // type is a non-null List, so the converter decides what an absent value
                        // turns into.
                        val languages: kotlin.collections.List<String> = converters.stringToList(languagesString)
                        val mixPanelPIDText: String?
                        mixPanelPIDText = if (cursor.isNull(10)) null else cursor.getString(10)
                        val activationUUIDText: String?
                        activationUUIDText = if (cursor.isNull(11)) null else cursor.getString(11)
                        val privateKeyText: String?
                        privateKeyText = if (cursor.isNull(12)) null else cursor.getString(12)
                        val manifestString: String?
                        manifestString = if (cursor.isNull(13)) null else cursor.getString(13)
                        // Map-valued columns follow the same two steps: read the text nullably,
                        // then convert it with stringToMap into a non-null Map<String, Any?>.
                        val manifest: kotlin.collections.Map<String, Any?> = converters.stringToMap(manifestString)
                        val nodeUrlText: String?
                        nodeUrlText = if (cursor.isNull(14)) null else cursor.getString(14)
                        val parentEventText: String?
                        parentEventText = if (cursor.isNull(15)) null else cursor.getString(15)
                        val categoryIdText: String?
                        categoryIdText = if (cursor.isNull(16)) null else cursor.getString(16)
                        val eventDescriptionString: String?
                        eventDescriptionString = if (cursor.isNull(17)) null else cursor.getString(17)
                        val eventDescription: kotlin.collections.Map<String, Any?> = converters.stringToMap(eventDescriptionString)
                        val eventSettingsString: String?
                        eventSettingsString = if (cursor.isNull(18)) null else cursor.getString(18)
                        val eventSettings: kotlin.collections.Map<String, Any?> = converters.stringToMap(eventSettingsString)
                        val eventConfigString: String?
                        eventConfigString = if (cursor.isNull(19)) null else cursor.getString(19)
                        val eventConfig: kotlin.collections.Map<String, Any?> = converters.stringToMap(eventConfigString)
                        val eventActionsString: String?
                        eventActionsString = if (cursor.isNull(20)) null else cursor.getString(20)
                        val eventActions: kotlin.collections.Map<String, Any?> = converters.stringToMap(eventActionsString)
                        val i18nString: String?
                        i18nString = if (cursor.isNull(21)) null else cursor.getString(21)
                        val i18n: kotlin.collections.Map<String, Any?> = converters.stringToMap(i18nString)
                        val analyticsEndpointText: String?
                        analyticsEndpointText = if (cursor.isNull(22)) null else cursor.getString(22)
                        val themeString: String?
                        themeString = if (cursor.isNull(23)) null else cursor.getString(23)
                        val theme: kotlin.collections.Map<String, Any?> = converters.stringToMap(themeString)
                        val allNavsString: String?
                        allNavsString = if (cursor.isNull(24)) null else cursor.getString(24)
                        val allNavs: kotlin.collections.Map<String, Any?> = converters.stringToMap(allNavsString)
                        val menuItemsString: String?
                        menuItemsString = if (cursor.isNull(25)) null else cursor.getString(25)
                        val menuItems: kotlin.collections.Map<String, Any?> = converters.stringToMap(menuItemsString)
                        val bottomBarItemsString: String?
                        bottomBarItemsString = if (cursor.isNull(26)) null else cursor.getString(26)
                        val bottomBarItems: kotlin.collections.Map<String, Any?> = converters.stringToMap(bottomBarItemsString)
                        val offlineBannerUrlText: String?
                        offlineBannerUrlText = if (cursor.isNull(27)) null else cursor.getString(27)
                        val offlineAgendaString: String?
                        offlineAgendaString = if (cursor.isNull(28)) null else cursor.getString(28)
                        val offlineAgenda: kotlin.collections.Map<String, Any?> = converters.stringToMap(offlineAgendaString)
                        val lastOfflineRefreshMillisLong: Long
                        // Timestamps are read with getLong and without a null check, so this
                        // property is a plain Long rather than a nullable one.
                        lastOfflineRefreshMillisLong = cursor.getLong(29)
                        val dynamicExtensionsString: String?
                        dynamicExtensionsString = if (cursor.isNull(30)) null else cursor.getString(30)
                        val dynamicExtensions: kotlin.collections.Map<String, Any?> = converters.stringToMap(dynamicExtensionsString)
                        val configString: String?
                        configString = if (cursor.isNull(31)) null else cursor.getString(31)
                        val config: kotlin.collections.Map<String, Any?> = converters.stringToMap(configString)
                        val userString: String?
                        userString = if (cursor.isNull(32)) null else cursor.getString(32)
                        val user: kotlin.collections.Map<String, Any?> = converters.stringToMap(userString)
                        val timeZoneNameText: String?
                        timeZoneNameText = if (cursor.isNull(33)) null else cursor.getString(33)
                        val stageText: String?
                        stageText = if (cursor.isNull(34)) null else cursor.getString(34)
                        val activeEventFlag: Boolean
                        // Because the WHERE clause matches only activeEvent = 1, this column reads
                        // back as 1 for any returned row, so the flag comes out true.
                        activeEventFlag = cursor.getInt(35) != 0
                        val isActivationStoryboardCheckedFlag: Boolean
                        isActivationStoryboardCheckedFlag = cursor.getInt(36) != 0
                        val streamID3EnabledString: String?
                        streamID3EnabledString = if (cursor.isNull(37)) null else cursor.getString(37)
                        // Although the name sounds like a switch, this column is handled like the
                        // other structured columns: it is read as text and converted to a map, not
                        // read through getInt.
                        val streamID3Enabled: kotlin.collections.Map<String, Any?> = converters.stringToMap(streamID3EnabledString)
                        val anonymizedPidText: String?
                        anonymizedPidText = if (cursor.isNull(38)) null else cursor.getString(38)
                        val lastParticipantsSyncLong: Long
                        // Read the same way as lastOfflineRefreshMillis, as a non-null Long taken
                        // directly from the cursor.
                        lastParticipantsSyncLong = cursor.getLong(39)
                        val whiteLabelDomainText: String?
                        whiteLabelDomainText = if (cursor.isNull(40)) null else cursor.getString(40)
                        val metadataString: String?
                        metadataString = if (cursor.isNull(41)) null else cursor.getString(41)
                        val metadata: kotlin.collections.Map<String, Any?> = converters.stringToMap(metadataString)
                        // Every constructor argument is passed by name, so reordering the
                        // PrireRoEvent constructor does not break this call. Renaming a property,
                        // however, must be mirrored here.
                        com.prirero.android.domain.data.model.PrireRoEvent(eid = eidText, pid = pidText, appEIDPID = appEIDPIDText, actCode = actCodeText, authKey = authKeyText, imgUrl = imgUrlText, isActivating = isActivatingFlag, isInvitation = isInvitationFlag, isTestEvent = isTestEventFlag, languages = languages, mixPanelPID = mixPanelPIDText, activationUUID = activationUUIDText, privateKey = privateKeyText, manifest = manifest, nodeUrl = nodeUrlText, parentEvent = parentEventText, categoryId = categoryIdText, eventDescription = eventDescription, eventSettings = eventSettings, eventConfig = eventConfig, eventActions = eventActions, i18n = i18n, analyticsEndpoint = analyticsEndpointText, theme = theme, allNavs = allNavs, menuItems = menuItems, bottomBarItems = bottomBarItems, offlineBannerUrl = offlineBannerUrlText, offlineAgenda = offlineAgenda, lastOfflineRefreshMillis = lastOfflineRefreshMillisLong, dynamicExtensions = dynamicExtensions, config = config, user = user, timeZoneName = timeZoneNameText, stage = stageText, activeEvent = activeEventFlag, isActivationStoryboardChecked = isActivationStoryboardCheckedFlag, streamID3Enabled = streamID3Enabled, anonymizedPid = anonymizedPidText, lastParticipantsSync = lastParticipantsSyncLong, whiteLabelDomain = whiteLabelDomainText, metadata = metadata)
                    } else {
                        // No active event row exists, so the caller gets null rather than an
                        // exception.
                        null
                    }
                } finally {
                    // Runs whether mapping succeeded or a converter threw, so neither the cursor
                    // nor the pooled query leaks on failure.
                    cursor.close()
                    // hand the pooled query back once the cursor is done
                    statement.release()
                }
            }
        })
    }

}
