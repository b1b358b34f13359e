package o

import android.os.Build
import androidx.room.RoomDatabase
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.domain.db.dto.DBCachedResponse
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Each one-shot query follows the same steps. It builds a statement and reads through one cursor.
 * In a finally block it closes the cursor and then calls findIgnoreUnknownProperties on the
 * statement, so both steps still run if mapping a row throws. The flow query is the exception,
 * because its statement outlives each read.
 */
class PrireRoDaoImpl(
    private val database: RoomDatabase,
    private val accountInsertionAdapter: showDialoglambda8<DBAccount>
) : PrireRoDao {
    private val converters: Converters = Converters()

    override suspend fun getAccountsCount(): Int? {
        // The second argument equals the number of ? placeholders in the SQL. This query has none,
        // so it is 0.
        val statement = OperatorCheckschecks1.effectTypeIsVoIP("SELECT COUNT() From accounts", 0)
        return ProcessLifecycleCallback.aoc_(
            database,
            if (Build.VERSION.SDK_INT >= 16) renderFunctionType.native_onBookmarkMouseUpEvent.aoE_() else null,
            object : Callable<Int?> {
                override fun call(): Int? {
                    val cursor = setTrafficClass.aok_(database, statement, false)
                    try {
                        // Null comes back both when there is no row and when the first column is
                        // NULL, so callers must handle null apart from 0.
                        return if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            cursor.getInt(0)
                        } else {
                            null
                        }
                    } finally {
                        cursor.close()
                        statement.findIgnoreUnknownProperties()
                    }
                }
            }
        )
    }

    /**
     * Emits the first row that matches all three keys, or null when none matches.
     */
    override fun getResponseFlow(
        endPoint: String?,
        paramsHash: Int,
        appEidPid: String?
    ): Flow<DBCachedResponse?> {
        // There are three placeholders, bound below in this order: endPoint at 1, paramsHash at 2
        // and appEIDPID at 3. Binding indices are 1-based, so reordering the WHERE clause means
        // changing these indices too.
        val statement = OperatorCheckschecks1.effectTypeIsVoIP(
            "SELECT * From responses WHERE endPoint = ? AND paramsHash = ? AND appEIDPID = ?",
            3
        )
        // A null key goes through a separate binding call instead of a string bind. In SQL, a
        // column compared with = to NULL is never true, so a null key matches no row.
        if (endPoint == null) {
            statement.BuiltInFictitiousFunctionClassFactory(1)
        } else {
            statement.effectTypeIsVoIP(1, endPoint)
        }
        // The Int hash is widened to Long for binding without changing its value, so -7 binds as
        // -7L. It is read back with getInt.
        statement.ProtoBufTypeBuilder(2, paramsHash.toLong())
        if (appEidPid == null) {
            statement.BuiltInFictitiousFunctionClassFactory(3)
        } else {
            statement.effectTypeIsVoIP(3, appEidPid)
        }
        // This table list should name every table the query reads from, which here is only
        // responses.
        return ProcessLifecycleCallback.BuiltInFictitiousFunctionClassFactory(database, arrayOf("responses"), object : Callable<DBCachedResponse?> {
            override fun call(): DBCachedResponse? {
                val cursor = setTrafficClass.aok_(database, statement, false)
                try {
                    // Columns are looked up by name because the query uses SELECT *, so the
                    // mapping does not depend on the column order of the table.
                    val indexEndPoint = native_reorderAnnotation.aoj_(cursor, "endPoint")
                    val indexAppEidPid = native_reorderAnnotation.aoj_(cursor, "appEIDPID")
                    val indexParamsHash = native_reorderAnnotation.aoj_(cursor, "paramsHash")
                    val indexResponseJson = native_reorderAnnotation.aoj_(cursor, "responseJson")
                    var result: DBCachedResponse? = null
                    // Only the first matching row is mapped, and any further matches are ignored.
                    if (cursor.moveToFirst()) {
                        val endPointValue = if (cursor.isNull(indexEndPoint)) null else cursor.getString(indexEndPoint)
                        val appEidPidValue = if (cursor.isNull(indexAppEidPid)) null else cursor.getString(indexAppEidPid)
                        // Unlike the text columns, paramsHash is read without a NULL check.
                        val paramsHashValue = cursor.getInt(indexParamsHash)
                        val responseJsonValue = if (cursor.isNull(indexResponseJson)) null else cursor.getString(indexResponseJson)
                        result = DBCachedResponse(
                            endPoint = endPointValue,
                            appEIDPID = appEidPidValue,
                            paramsHash = paramsHashValue,
                            responseJson = responseJsonValue
                        )
                    }
                    return result
                } finally {
                    // Only the cursor is closed here, and the statement stays bound for the next
                    // run of this callable.
                    cursor.close()
                }
            }

            // The statement is reused by every emission of the flow, so it is only released with the callable.
            protected fun finalize() {
                statement.findIgnoreUnknownProperties()
            }
        })
    }

    /**
     * This is the one-shot form of getResponseFlow, with the same query and bindings. It returns
     * null when no row matches.
     */
    override suspend fun getResponse(
        endPoint: String?,
        paramsHash: Int,
        appEidPid: String?
    ): DBCachedResponse? {
        val statement = OperatorCheckschecks1.effectTypeIsVoIP(
            "SELECT * From responses WHERE endPoint = ? AND paramsHash = ? AND appEIDPID = ?",
            3
        )
        if (endPoint == null) {
            statement.BuiltInFictitiousFunctionClassFactory(1)
        } else {
            statement.effectTypeIsVoIP(1, endPoint)
        }
        statement.ProtoBufTypeBuilder(2, paramsHash.toLong())
        if (appEidPid == null) {
            statement.BuiltInFictitiousFunctionClassFactory(3)
        } else {
            statement.effectTypeIsVoIP(3, appEidPid)
        }
        return ProcessLifecycleCallback.aoc_(
            database,
            if (Build.VERSION.SDK_INT >= 16) renderFunctionType.native_onBookmarkMouseUpEvent.aoE_() else null,
            object : Callable<DBCachedResponse?> {
                override fun call(): DBCachedResponse? {
                    val cursor = setTrafficClass.aok_(database, statement, false)
                    try {
                        val indexEndPoint = native_reorderAnnotation.aoj_(cursor, "endPoint")
                        val indexAppEidPid = native_reorderAnnotation.aoj_(cursor, "appEIDPID")
                        val indexParamsHash = native_reorderAnnotation.aoj_(cursor, "paramsHash")
                        val indexResponseJson = native_reorderAnnotation.aoj_(cursor, "responseJson")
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
                        return result
                    } finally {
                        cursor.close()
                        // The statement is finished on every call here, since this callable runs
                        // only once.
                        statement.findIgnoreUnknownProperties()
                    }
                }
            }
        )
    }

    /**
     * A blocking count of cached responses for one endpoint. It returns 0 when the cursor has no
     * row, and a null endpoint counts nothing because NULL never compares equal.
     */
    override fun getResponseCount(endPoint: String?): Int {
        val statement = OperatorCheckschecks1.effectTypeIsVoIP("SELECT COUNT() From responses WHERE endPoint = ?", 1)
        if (endPoint == null) {
            statement.BuiltInFictitiousFunctionClassFactory(1)
        } else {
            statement.effectTypeIsVoIP(1, endPoint)
        }
        // This read does not suspend and runs on the calling thread. Room's check that the caller
        // is not inside a suspending transaction therefore comes before the cursor is opened.
        database.assertNotSuspendingTransaction()
        val cursor = setTrafficClass.aok_(database, statement, false)
        try {
            return if (cursor.moveToFirst()) {
                cursor.getInt(0)
            } else {
                0
            }
        } finally {
            cursor.close()
            statement.findIgnoreUnknownProperties()
        }
    }

    /**
     * Maps every row of events to a PrireRoEvent. An empty table gives an empty list, never null.
     */
    override suspend fun getEvents(): List<PrireRoEvent> {
        // The explicit column list fixes the result order that the hard-coded indices below rely
        // on. Adding, removing or reordering a column here means renumbering those indices.
        val statement = OperatorCheckschecks1.effectTypeIsVoIP(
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
        return ProcessLifecycleCallback.aoc_(
            database,
            if (Build.VERSION.SDK_INT >= 16) renderFunctionType.native_onBookmarkMouseUpEvent.aoE_() else null,
            object : Callable<List<PrireRoEvent>> {
                override fun call(): List<PrireRoEvent> {
                    val cursor = setTrafficClass.aok_(database, statement, false)
                    try {
                        // Indices 0 to 41 mirror the SELECT list position by position, 42 columns
                        // in all. A column's index is its place in that list, so metadata, the
                        // last one named, is 41.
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
                        // The list is presized to the row count so it does not grow while it is
                        // being filled.
                        val result = ArrayList<PrireRoEvent>(cursor.count)
                        // The cursor starts before the first row, so the first moveToNext lands on
                        // row 0 and the loop ends after the last row.
                        while (cursor.moveToNext()) {
                            val eid = if (cursor.isNull(columnEid)) null else cursor.getString(columnEid)
                            val pid = if (cursor.isNull(columnPid)) null else cursor.getString(columnPid)
                            val appEidPid = if (cursor.isNull(columnAppEidPid)) null else cursor.getString(columnAppEidPid)
                            val actCode = if (cursor.isNull(columnActCode)) null else cursor.getString(columnActCode)
                            val authKey = if (cursor.isNull(columnAuthKey)) null else cursor.getString(columnAuthKey)
                            val imgUrl = if (cursor.isNull(columnImgUrl)) null else cursor.getString(columnImgUrl)
                            // Flags are stored as integers, and any non-zero value reads as true.
                            val isActivating = cursor.getInt(columnIsActivating) != 0
                            val isInvitation = cursor.getInt(columnIsInvitation) != 0
                            val isTestEvent = cursor.getInt(columnIsTestEvent) != 0
                            val languagesJson = if (cursor.isNull(columnLanguages)) null else cursor.getString(columnLanguages)
                            // Lists and maps are stored as text and turned back into objects
                            // through Converters. The NULL check runs first, so a NULL column
                            // reaches the converter as null rather than as a string.
                            val languages = Converters.stringToList(languagesJson)
                            val mixPanelPid = if (cursor.isNull(columnMixPanelPid)) null else cursor.getString(columnMixPanelPid)
                            val activationUuid = if (cursor.isNull(columnActivationUuid)) null else cursor.getString(columnActivationUuid)
                            val privateKey = if (cursor.isNull(columnPrivateKey)) null else cursor.getString(columnPrivateKey)
                            val manifestJson = if (cursor.isNull(columnManifest)) null else cursor.getString(columnManifest)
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
                            // Unlike the text columns, timestamps are read with getLong and no
                            // NULL check.
                            val lastOfflineRefreshMillis = cursor.getLong(columnLastOfflineRefresh)
                            val dynamicExtensionsJson = if (cursor.isNull(columnDynamicExtensions)) null else cursor.getString(columnDynamicExtensions)
                            val dynamicExtensions = Converters.stringToMap(dynamicExtensionsJson)
                            val configJson = if (cursor.isNull(columnConfig)) null else cursor.getString(columnConfig)
                            val config = Converters.stringToMap(configJson)
                            val userJson = if (cursor.isNull(columnUser)) null else cursor.getString(columnUser)
                            val user = Converters.stringToMap(userJson)
                            val timeZoneName = if (cursor.isNull(columnTimeZoneName)) null else cursor.getString(columnTimeZoneName)
                            val stage = if (cursor.isNull(columnStage)) null else cursor.getString(columnStage)
                            val activeEvent = cursor.getInt(columnActiveEvent) != 0
                            val isActivationStoryboardChecked = cursor.getInt(columnIsActivationStoryboardChecked) != 0
                            // streamID3Enabled is stored as text and decoded as a map. It is not
                            // read as an integer flag like the other booleans.
                            val streamId3EnabledJson = if (cursor.isNull(columnStreamId3Enabled)) null else cursor.getString(columnStreamId3Enabled)
                            val streamId3EnabledMap = Converters.stringToMap(streamId3EnabledJson)
                            val anonymizedPid = if (cursor.isNull(columnAnonymizedPid)) null else cursor.getString(columnAnonymizedPid)
                            val lastParticipantsSync = cursor.getLong(columnLastParticipantsSync)
                            val whiteLabelDomain = if (cursor.isNull(columnWhiteLabelDomain)) null else cursor.getString(columnWhiteLabelDomain)
                            val metadataJson = if (cursor.isNull(columnMetadata)) null else cursor.getString(columnMetadata)
                            val metadata = Converters.stringToMap(metadataJson)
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
                        return result
                    } finally {
                        cursor.close()
                        statement.findIgnoreUnknownProperties()
                    }
                }
            }
        )
    }

}
