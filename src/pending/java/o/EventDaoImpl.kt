/*
 * Turns the rows of the events table into PrireRoEvent objects for the PrireRoDao interface.
 * getEventsFlow builds one SQL statement naming 42 columns, then passes the database, the table
 * name and a Callable to ProcessLifecycleCallback.BuiltInFictitiousFunctionClassFactory and
 * returns the Flow that call gives back. Each run of the Callable opens a cursor through
 * setTrafficClass.aok_, walks it row by row, reads every column by a fixed index into a typed
 * value and builds one PrireRoEvent per row. Plain text columns are copied with a null check,
 * integer flags become Booleans, and text columns holding lists or maps go through the static
 * Converters functions before reaching the constructor.
 */
package o

import android.database.Cursor
import androidx.room.RoomDatabase
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.domain.db.dto.DBAccount
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Every query result is read by column index, so the SELECT list, the cursor indexes and the
 * PrireRoEvent constructor order must all change together whenever a column is added, removed or
 * moved.
 */
class EventDaoImpl : PrireRoDao {
    /**
     * The same database instance is used both when building the Flow and when opening the cursor
     * in every run of the Callable.
     */
    private val __db: RoomDatabase

    private val __insertionAdapterOfDBAccount: showDialoglambda8<DBAccount>

    private val __converters = Converters()

    // Reads every row of the events table as a flow that emits again whenever the table changes.
    override fun getEventsFlow(): Flow<List<PrireRoEvent>> {
        // Each column is aliased to its own name and listed in a fixed order that gives the cursor
        // indexes used below: eid is 0, pid is 1, languages is 9, lastOfflineRefreshMillis is 29
        // and metadata is 41, for 42 columns in all. Inserting a column in the middle shifts every
        // later index, so each getString, getInt and getLong call after that point would read the
        // wrong column.
        val _sql: String = "SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid`, `events`.`lastParticipantsSync` AS `lastParticipantsSync`, `events`.`whiteLabelDomain` AS `whiteLabelDomain`, `events`.`metadata` AS `metadata` From events"
        // Created once per getEventsFlow call, outside the Callable, so every later run of call()
        // reuses this same statement object. The SQL has no ? placeholders, and nothing is bound
        // to the statement here or below.
        val _statement: OperatorCheckschecks1 = OperatorCheckschecks1.effectTypeIsVoIP(_sql, 0)
        // The Callable is the only place rows are read. Each time it is invoked it runs the full
        // query again and returns a new list, never one from an earlier run. The string array
        // naming the events table is passed alongside it.
        return ProcessLifecycleCallback.BuiltInFictitiousFunctionClassFactory(__db, arrayOf("events"), object : Callable<List<PrireRoEvent>> {
            override fun call(): List<PrireRoEvent> {
                // A new cursor is opened on each run, from the same database and statement. The
                // try block that follows ensures this cursor is closed on every exit path.
                val _cursor: Cursor = setTrafficClass.aok_(__db, _statement, false)
                try {
                    // The list is sized to the row count up front, so with 3 rows it starts with
                    // room for 3 and never grows. An empty table gives an empty list, not null.
                    val _result: MutableList<PrireRoEvent> = ArrayList<PrireRoEvent>(_cursor.getCount())
                    // One PrireRoEvent per row, added in cursor order. No ORDER BY is given, so
                    // callers must not rely on any particular row order.
                    while (_cursor.moveToNext()) {
                        // _item is assigned only once per row, after all 42 temporaries are
                        // filled, because the constructor takes them all in a single call.
                        val _item: PrireRoEvent
                        // Text columns follow one pattern. isNull is checked first, so an SQL NULL
                        // becomes a Kotlin null instead of going through getString. eid at index 0
                        // is read this way, and so is every other plain String? field.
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
                        // Flag columns are stored as integers and read without a null check. Any
                        // non-zero value counts as true, so 1 and 2 both give true and only 0
                        // gives false. The same rule is used for isInvitation, isTestEvent,
                        // activeEvent and isActivationStoryboardChecked.
                        val _tmpIsActivating: Boolean
                        val _tmp: Int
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
                        // Map-typed fields read their raw text with the same null check, then pass
                        // it, null included, to Converters.stringToMap. The map it returns goes to
                        // the constructor unchanged. Columns 17 to 21, 23 to 26, 28, 30 to 32, 37
                        // and 41 repeat this step.
                        val _tmpManifest: Map<String, Any?>?
                        val _tmpManifest_1: String?
                        if (_cursor.isNull(13)) {
                            _tmpManifest_1 = null
                        } else {
                            _tmpManifest_1 = _cursor.getString(13)
                        }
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
                        val _tmpEventDescription: Map<String, Any?>?
                        val _tmpEventDescription_1: String?
                        if (_cursor.isNull(17)) {
                            _tmpEventDescription_1 = null
                        } else {
                            _tmpEventDescription_1 = _cursor.getString(17)
                        }
                        _tmpEventDescription = Converters.stringToMap(_tmpEventDescription_1)
                        val _tmpEventSettings: Map<String, Any?>?
                        val _tmpEventSettings_1: String?
                        if (_cursor.isNull(18)) {
                            _tmpEventSettings_1 = null
                        } else {
                            _tmpEventSettings_1 = _cursor.getString(18)
                        }
                        _tmpEventSettings = Converters.stringToMap(_tmpEventSettings_1)
                        val _tmpEventConfig: Map<String, Any?>?
                        val _tmpEventConfig_1: String?
                        if (_cursor.isNull(19)) {
                            _tmpEventConfig_1 = null
                        } else {
                            _tmpEventConfig_1 = _cursor.getString(19)
                        }
                        _tmpEventConfig = Converters.stringToMap(_tmpEventConfig_1)
                        val _tmpEventActions: Map<String, Any?>?
                        val _tmpEventActions_1: String?
                        if (_cursor.isNull(20)) {
                            _tmpEventActions_1 = null
                        } else {
                            _tmpEventActions_1 = _cursor.getString(20)
                        }
                        _tmpEventActions = Converters.stringToMap(_tmpEventActions_1)
                        val _tmpI18n: Map<String, Any?>?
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
                        val _tmpTheme: Map<String, Any?>?
                        val _tmpTheme_1: String?
                        if (_cursor.isNull(23)) {
                            _tmpTheme_1 = null
                        } else {
                            _tmpTheme_1 = _cursor.getString(23)
                        }
                        _tmpTheme = Converters.stringToMap(_tmpTheme_1)
                        val _tmpAllNavs: Map<String, Any?>?
                        val _tmpAllNavs_1: String?
                        if (_cursor.isNull(24)) {
                            _tmpAllNavs_1 = null
                        } else {
                            _tmpAllNavs_1 = _cursor.getString(24)
                        }
                        _tmpAllNavs = Converters.stringToMap(_tmpAllNavs_1)
                        val _tmpMenuItems: Map<String, Any?>?
                        val _tmpMenuItems_1: String?
                        if (_cursor.isNull(25)) {
                            _tmpMenuItems_1 = null
                        } else {
                            _tmpMenuItems_1 = _cursor.getString(25)
                        }
                        _tmpMenuItems = Converters.stringToMap(_tmpMenuItems_1)
                        val _tmpBottomBarItems: Map<String, Any?>?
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
                        val _tmpOfflineAgenda: Map<String, Any?>?
                        val _tmpOfflineAgenda_1: String?
                        if (_cursor.isNull(28)) {
                            _tmpOfflineAgenda_1 = null
                        } else {
                            _tmpOfflineAgenda_1 = _cursor.getString(28)
                        }
                        _tmpOfflineAgenda = Converters.stringToMap(_tmpOfflineAgenda_1)
                        // Index 29 is read as a Long with no isNull check. Unlike the text fields,
                        // this value therefore never reaches PrireRoEvent as null.
                        val _tmpLastOfflineRefreshMillis: Long
                        _tmpLastOfflineRefreshMillis = _cursor.getLong(29)
                        val _tmpDynamicExtensions: Map<String, Any?>?
                        val _tmpDynamicExtensions_1: String?
                        if (_cursor.isNull(30)) {
                            _tmpDynamicExtensions_1 = null
                        } else {
                            _tmpDynamicExtensions_1 = _cursor.getString(30)
                        }
                        _tmpDynamicExtensions = Converters.stringToMap(_tmpDynamicExtensions_1)
                        val _tmpConfig: Map<String, Any?>?
                        val _tmpConfig_1: String?
                        if (_cursor.isNull(31)) {
                            _tmpConfig_1 = null
                        } else {
                            _tmpConfig_1 = _cursor.getString(31)
                        }
                        _tmpConfig = Converters.stringToMap(_tmpConfig_1)
                        val _tmpUser: Map<String, Any?>?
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
                        // Index 37 is read as text and converted by stringToMap, so this field is
                        // a Map? like manifest, not an integer flag like the two columns before
                        // it.
                        val _tmpStreamID3Enabled: Map<String, Any?>?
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
                        // Index 39 is the second Long column and uses the same direct getLong read
                        // as index 29, again with no null check.
                        val _tmpLastParticipantsSync: Long
                        _tmpLastParticipantsSync = _cursor.getLong(39)
                        val _tmpWhiteLabelDomain: String?
                        if (_cursor.isNull(40)) {
                            _tmpWhiteLabelDomain = null
                        } else {
                            _tmpWhiteLabelDomain = _cursor.getString(40)
                        }
                        // metadata at index 41 is the last column in the SELECT. Once this step
                        // finishes, every value the constructor needs is ready.
                        val _tmpMetadata: Map<String, Any?>?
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
                        // Rows are appended in the order moveToNext visits them. No row is skipped
                        // or merged, so duplicate rows in the table give duplicate entries in the
                        // list.
                        _result.add(_item)
                    }
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed before the list reaches the caller.
                    return _result
                } finally {
                    // Closing in finally also covers failures. If a converter throws partway
                    // through a row, the exception propagates out of call(), the cursor is still
                    // closed, and the partly filled list is dropped.
                    _cursor.close()
                }
            }

            // This runs only when the garbage collector finalizes this Callable object, not after
            // each call(). _statement therefore stays available for every repeated run until the
            // Callable itself is no longer reachable.
            protected fun finalize() {
                _statement.findIgnoreUnknownProperties()
            }
        })
    }
}
