/*
 * Reads one event row, matched by event id and project id, from a Room database and maps it into a
 * PrireRoEvent. getEvent prepares a two-placeholder statement and binds each id, or a null marker
 * for a missing id. It then hands a Callable to ProcessLifecycleCallback.aoc_, passing a
 * cancellation signal on API 16 and up. The Callable opens a cursor, looks up every column index
 * by name, and reads only the first row. Its finally block closes the cursor and then the
 * statement handle. Several column names are computed at run time by a two-char block routine
 * whose round and step functions are resolved by reflection and cached under integer keys.
 */
package common

import android.database.Cursor
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.CancellationSignal
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.RoomDatabase
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.domain.db.dto.DBCachedResponse
import com.prirero.android.domain.db.dto.DBContentUuids
import com.prirero.android.domain.db.dto.DBPendingAnalyticsEvents
import java.lang.reflect.Method
import java.util.concurrent.Callable
import kotlin.math.sign
import o.OperatorCheckschecks1
import o.ProcessLifecycleCallback
import o.native_reorderAnnotation
import o.renderFunctionType
import o.setTrafficClass
import o.showDialoglambda8

/**
 * Holds the database and one insertion helper per stored entity type: account, cached response,
 * pending analytics events and content uuids. getEvent reads through database alone.
 */
class PrireRoDaoImpl(
    private val database: RoomDatabase,
    private val accountInsertion: showDialoglambda8<DBAccount>,
    private val cachedResponseInsertion: showDialoglambda8<DBCachedResponse>,
    private val pendingAnalyticsInsertion: showDialoglambda8<DBPendingAnalyticsEvents>,
    private val contentUuidsInsertion: showDialoglambda8<DBContentUuids>,
) : PrireRoDao {
    private val __prireRoConverters = PrireRoConverters()
    /**
     * Both ids may be null, and a null is bound to its slot rather than dropped, so the statement
     * always has both slots filled. The query does not run here; it runs inside the Callable given
     * to ProcessLifecycleCallback.aoc_, and that call's result is returned as is.
     */
    override suspend fun getEvent(
        eventId: String?,
        projectId: String?,
    ): PrireRoEvent? {
        // Two placeholders: eid is bound at slot 1 and pid at slot 2, which matches the count of 2
        // passed to the factory on the next line.
        val _sql: String = "SELECT * From events WHERE eid = ? AND pid = ?"
        val _statement: OperatorCheckschecks1 = OperatorCheckschecks1.effectTypeIsVoIP(_sql, 2)
        // A null eventId takes the one-argument call on slot 1 instead of the string call. For
        // example, getEvent(null, "p1") binds slot 1 through that call and slot 2 to "p1".
        if (eventId == null) {
            _statement.BuiltInFictitiousFunctionClassFactory(1)
        } else {
            _statement.effectTypeIsVoIP(1, eventId)
        }
        if (projectId == null) {
            _statement.BuiltInFictitiousFunctionClassFactory(2)
        } else {
            _statement.effectTypeIsVoIP(2, projectId)
        }
        // The signal is only built on API 16 and up. On older devices null is passed, so the
        // runner gets nothing to cancel the query with.
        val _cancellationSignal: CancellationSignal? = if (Build.VERSION.SDK_INT >= 16) renderFunctionType.native_onBookmarkMouseUpEvent.aoE_() else null
        // The anonymous Callable captures _statement and database. Nothing in call() runs when
        // getEvent builds the object; it all runs when the runner invokes it.
        return ProcessLifecycleCallback.aoc_(database, _cancellationSignal, object : Callable<PrireRoEvent?> {
            // Constants of the cipher that hides some of the column names below.
            private val methodNameBytes = byteArrayOf()
            // Only the low bit of this seed is used, in roundMethod. 119 and 1 gives 1, so half
            // there becomes 0.
            private val methodNameSeed = 119
            // The two round arguments go in as the last int of the round call: firstRoundArgument
            // when block[1] is updated, secondRoundArgument when block[0] is updated.
            private val firstRoundArgument = '\uc33b'
            private val secondMixKey = '\ubebb'
            // Each mix key is XORed with the same 64-bit constant, cut to Int and then to Char, so
            // only the low 16 bits of that result enter the shift-and-add term. firstMixKey feeds
            // the block[1] update and secondMixKey the block[0] update.
            private val firstMixKey = '\u4296'
            private val secondRoundArgument = '\ua0cb'

            // Decodes a hidden column name: each pair of chars runs 16 rounds through a
            // reflectively resolved function, then a second one advances the position.
            private fun decodeColumnName(length: Int, encoded: CharArray): String {
                // position goes by reference to the reflective step at the end of each pair.
                // Nothing else in the loop changes index, so the loop ends only when that call
                // moves it forward.
                val position = CipherPosition()
                val decoded = CharArray(encoded.size)
                position.index = 0
                // block holds the current pair and is reused for every pair. In each round,
                // block[1] is overwritten first, and block[0] is then computed from the new
                // block[1].
                val block = CharArray(2)
                while (position.index < encoded.size) {
                    block[0] = encoded[position.index]
                    block[1] = encoded[position.index + 1]
                    // sum restarts at the same value for each pair and drops by 40503 after each
                    // of the 16 rounds, so every pair sees the same sequence of sums. For example,
                    // after the first round it is 58224 - 40503 = 17721.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val second = block[1]
                        val first = block[0]
                        // A shift-and-add mix of the first char with the running sum and the key.
                        // It stays an Int here; the only Char cast is applied to what the invoked
                        // method returns.
                        val firstMixed = (first.code + sum) xor ((first.code shl 4) + (firstMixKey.code.toLong() xor -0x218da9387708bdb5L).toInt().toChar().code)
                        val firstShifted = first.code ushr 5
                        // block[1] becomes the Char returned by a static call (null receiver) to
                        // the round method. The call gets the old second char, the two mixed
                        // values and the round argument, in that order.
                        block[1] = try {
                            // Key 1492766994 is shared with the block[0] update below, so
                            // whichever lambda runs first fills the cache and the other lookup
                            // reuses it. block[1] is updated first in round 0, so this lambda is
                            // the one that resolves the method.
                            cachedMethod(1492766994) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime()
                                // With positive timer readings each sign is 1, giving loadClass(4,
                                // char 0, 1013). These are the same arguments the lambda in the
                                // block[0] update produces.
                                roundMethod(ReflectionCache.loadClass(5 - elapsedCpuTime.sign, (1 - elapsedRealtimeNanos.sign).toChar(), 1014 - elapsedCpuTimeAgain.sign) as Class<*>)
                            }.invoke(null, second.code, firstMixed, firstShifted, firstRoundArgument.code) as Char
                        } catch (e: Throwable) {
                            // Unwraps the exception from the reflective invoke so the caller sees
                            // what the round method itself threw. A throwable with no cause is
                            // rethrown unchanged.
                            throw e.cause ?: e
                        }
                        val updated = block[1]
                        val oldFirst = block[0]
                        val secondMixed = (updated.code + sum) xor ((updated.code shl 4) + (secondMixKey.code.toLong() xor -0x218da9387708bdb5L).toInt().toChar().code)
                        val secondShifted = updated.code ushr 5
                        block[0] = try {
                            cachedMethod(1492766994) {
                                // indexOf on an empty string is -1 and axisFromString of an
                                // unknown label is -1, so this also yields 4 and 1013. The middle
                                // char is 0 as long as the minimum fling velocity is below 65536.
                                roundMethod(ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 5, (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), MotionEvent.axisFromString("") + 1014) as Class<*>)
                            }.invoke(null, oldFirst.code, secondMixed, secondShifted, secondRoundArgument.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The sum decreases once per round, after both halves of the pair have
                        // been updated with the current value.
                        sum -= 40503
                    }
                    // The pair is written back at the index it was read from, so decoded keeps the
                    // same layout as encoded.
                    decoded[position.index] = block[0]
                    decoded[position.index + 1] = block[1]
                    try {
                        // Key 1327807609 caches the step method apart from the round method. The
                        // step method takes two Object parameters, and position is passed for
                        // both.
                        cachedMethod(1327807609) {
                            val classIndex = ExpandableListView.getPackedPositionType(0L) + 4
                            val maxVolume = AudioTrack.getMaxVolume()
                            // getPackedPositionType(0L) is the group type 0 and
                            // AudioTrack.getMaxVolume() is 1.0, so the class index is 4 and the
                            // middle char is 61441 + 1 = 61442. The last argument is 776 minus the
                            // code of getMirror('0').
                            val owner = ReflectionCache.loadClass(classIndex, ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 61441).toChar(), 776 - AndroidCharacter.getMirror('0').code) as Class<*>
                            // The name comes from decodeMethodName(0, 0, 0), where half is 0, so
                            // the loop there never runs and only the seed-derived first byte forms
                            // the name.
                            owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        }.invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are kept. The callers pass lengths from 4 to 8, each
                // derived from a platform call that returns 0 in the usual case.
                return String(decoded, 0, length)
            }

            // Looks the method up by key and resolves it only on a miss. The result is stored so
            // that later rounds, pairs and calls skip the reflection.
            private fun cachedMethod(key: Int, resolve: () -> Method): Method {
                var method: Any? = ReflectionCache.methods.get(key)
                if (method == null) {
                    method = resolve()
                    ReflectionCache.methods.put(key, method)
                }
                return method as Method
            }

            // Builds the name from methodNameSeed and looks it up with four int parameters. These
            // match the four Ints passed to invoke in decodeColumnName.
            private fun roundMethod(owner: Class<*>): Method {
                // seed is 1 (119 and 1) and half is 0, so decodeMethodName is called with (1, 0,
                // 0).
                val seed = (methodNameSeed and 1).toByte()
                val half = (seed - 1).toByte()
                val intType = Int::class.javaPrimitiveType
                return owner.getMethod(decodeMethodName(seed, half.toInt(), half.toInt()), intType, intType, intType, intType)
            }

            // Builds a method name from running differences over methodNameBytes.
            private fun decodeMethodName(seed: Byte, half: Int, offset: Int): String {
                var current = seed * 55 + 67
                val last = half * 2
                var position = 4 - offset * 2
                val bytes = ByteArray(last + 1)
                var written = 0
                bytes[written] = current.toByte()
                // The loop runs until written reaches last, so it adds exactly last bytes after
                // the first. With half 0 it adds none and methodNameBytes is not read.
                while (written != last) {
                    current -= methodNameBytes[position]
                    position++
                    written++
                    bytes[written] = current.toByte()
                }
                // Each byte is masked with 0xff before becoming a Char, so a byte of -56 maps to
                // char 200 rather than a negative code.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }

            // Reads at most one row, the first, even if several rows match both ids.
            public override fun call(): PrireRoEvent? {
                // The statement and false are passed to setTrafficClass.aok_. The cursor it
                // returns is owned here and is closed in the finally block.
                val _cursor: Cursor = setTrafficClass.aok_(database, _statement, false)
                try {
                    // Every index is looked up by name before moveToFirst, so the per-field reads
                    // below only use these stored ints.
                    val _cursorIndexOfEid: Int = native_reorderAnnotation.aoj_(_cursor, "")
                    val _cursorIndexOfProjectId: Int = native_reorderAnnotation.aoj_(_cursor, "pid")
                    val _cursorIndexOfAppEIDPID: Int = native_reorderAnnotation.aoj_(_cursor, "appEIDPID")
                    val _cursorIndexOfActivationCode: Int = native_reorderAnnotation.aoj_(_cursor, "actCode")
                    val _cursorIndexOfAuthKey: Int = native_reorderAnnotation.aoj_(_cursor, "authKey")
                    val _cursorIndexOfImageUrl: Int = native_reorderAnnotation.aoj_(_cursor, "imgUrl")
                    val _cursorIndexOfIsActivating: Int = native_reorderAnnotation.aoj_(_cursor, "isActivating")
                    val _cursorIndexOfIsInvitation: Int = native_reorderAnnotation.aoj_(_cursor, "isInvitation")
                    val _cursorIndexOfIsTestEvent: Int = native_reorderAnnotation.aoj_(_cursor, "isTestEvent")
                    val _cursorIndexOfLanguages: Int = native_reorderAnnotation.aoj_(_cursor, "languages")
                    val _cursorIndexOfMixPanelPID: Int = native_reorderAnnotation.aoj_(_cursor, "mixPanelPID")
                    val _cursorIndexOfActivationUUID: Int = native_reorderAnnotation.aoj_(_cursor, "activationUUID")
                    val _cursorIndexOfPrivateKey: Int = native_reorderAnnotation.aoj_(_cursor, "privateKey")
                    val _cursorIndexOfManifest: Int = native_reorderAnnotation.aoj_(_cursor, "manifest")
                    val _cursorIndexOfNodeUrl: Int = native_reorderAnnotation.aoj_(_cursor, "nodeUrl")
                    val _cursorIndexOfParentEvent: Int = native_reorderAnnotation.aoj_(_cursor, "parentEvent")
                    val _cursorIndexOfCategoryId: Int = native_reorderAnnotation.aoj_(_cursor, "categoryId")
                    val _cursorIndexOfEventDescription: Int = native_reorderAnnotation.aoj_(_cursor, "eventDescription")
                    val _cursorIndexOfEventSettings: Int = native_reorderAnnotation.aoj_(_cursor, "eventSettings")
                    val _cursorIndexOfEventConfig: Int = native_reorderAnnotation.aoj_(_cursor, "eventConfig")
                    val _cursorIndexOfEventActions: Int = native_reorderAnnotation.aoj_(_cursor, "eventActions")
                    // Four names here come from decodeColumnName. This one's length is myPid() shr
                    // 22 plus 4, which is 4 for any pid below 4194304. The name is interned so
                    // that equal names share one String instance.
                    val _cursorIndexOfMapBeforeAnalytics: Int = native_reorderAnnotation.aoj_(_cursor, decodeColumnName((android.os.Process.myPid() shr 22) + 4, charArrayOf()).intern())
                    val _cursorIndexOfAnalyticsEndpoint: Int = native_reorderAnnotation.aoj_(_cursor, "analyticsEndpoint")
                    // Color.green(0) is 0, so this name has length 5.
                    val _cursorIndexOfMapAfterAnalytics: Int = native_reorderAnnotation.aoj_(_cursor, decodeColumnName(5 - Color.green(0), charArrayOf()).intern())
                    val _cursorIndexOfNavigationItem: Int = native_reorderAnnotation.aoj_(_cursor, "allNavs")
                    val _cursorIndexOfMenuItem: Int = native_reorderAnnotation.aoj_(_cursor, "menuItems")
                    val _cursorIndexOfBottomBarItem: Int = native_reorderAnnotation.aoj_(_cursor, "bottomBarItems")
                    val _cursorIndexOfOfflineBannerUrl: Int = native_reorderAnnotation.aoj_(_cursor, "offlineBannerUrl")
                    val _cursorIndexOfOfflineAgenda: Int = native_reorderAnnotation.aoj_(_cursor, "offlineAgenda")
                    val _cursorIndexOfLastOfflineRefresh: Int = native_reorderAnnotation.aoj_(_cursor, "lastOfflineRefreshMillis")
                    val _cursorIndexOfDynamicExtensions: Int = native_reorderAnnotation.aoj_(_cursor, "dynamicExtensions")
                    // combineMeasuredStates(0, 0) is 0, so this name has length 6.
                    val _cursorIndexOfMapBeforeUser: Int = native_reorderAnnotation.aoj_(_cursor, decodeColumnName(View.combineMeasuredStates(0, 0) + 6, charArrayOf()).intern())
                    val _cursorIndexOfUser: Int = native_reorderAnnotation.aoj_(_cursor, "user")
                    val _cursorIndexOfTimeZoneName: Int = native_reorderAnnotation.aoj_(_cursor, "timeZoneName")
                    val _cursorIndexOfStage: Int = native_reorderAnnotation.aoj_(_cursor, "stage")
                    val _cursorIndexOfIsActiveEvent: Int = native_reorderAnnotation.aoj_(_cursor, "activeEvent")
                    val _cursorIndexOfIsOnboardingStoryboardChecked: Int = native_reorderAnnotation.aoj_(_cursor, "isActivationStoryboardChecked")
                    val _cursorIndexOfBuyTicketFlow: Int = native_reorderAnnotation.aoj_(_cursor, "")
                    val _cursorIndexOfAnonymizedPid: Int = native_reorderAnnotation.aoj_(_cursor, "anonymizedPid")
                    val _cursorIndexOfLastParticipantsSync: Int = native_reorderAnnotation.aoj_(_cursor, "lastParticipantsSync")
                    val _cursorIndexOfWhiteLabelDomain: Int = native_reorderAnnotation.aoj_(_cursor, "whiteLabelDomain")
                    // PointF.length(0, 0) is 0.0, whose sign is 0, so this name has length 8.
                    val _cursorIndexOfTrailingMap: Int = native_reorderAnnotation.aoj_(_cursor, decodeColumnName(8 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, charArrayOf()).intern())
                    val _result: PrireRoEvent?
                    if (_cursor.moveToFirst()) {
                        // Text columns check isNull first and read a NULL cell as null, so a NULL
                        // stays distinct from an empty string.
                        val _tmpEid: String? = if (_cursor.isNull(_cursorIndexOfEid)) null else _cursor.getString(_cursorIndexOfEid)
                        val _tmpProjectId: String? = if (_cursor.isNull(_cursorIndexOfProjectId)) null else _cursor.getString(_cursorIndexOfProjectId)
                        val _tmpAppEIDPID: String? = if (_cursor.isNull(_cursorIndexOfAppEIDPID)) null else _cursor.getString(_cursorIndexOfAppEIDPID)
                        val _tmpActivationCode: String? = if (_cursor.isNull(_cursorIndexOfActivationCode)) null else _cursor.getString(_cursorIndexOfActivationCode)
                        val _tmpAuthKey: String? = if (_cursor.isNull(_cursorIndexOfAuthKey)) null else _cursor.getString(_cursorIndexOfAuthKey)
                        val _tmpImageUrl: String? = if (_cursor.isNull(_cursorIndexOfImageUrl)) null else _cursor.getString(_cursorIndexOfImageUrl)
                        val _tmpIsActivating: Boolean
                        // Booleans are stored as integers. Any nonzero value reads as true (1 or 2
                        // both give true) and 0 reads as false.
                        val _tmp: Int = _cursor.getInt(_cursorIndexOfIsActivating)
                        _tmpIsActivating = _tmp != 0
                        val _tmpIsInvitation: Boolean
                        val _tmp_1: Int = _cursor.getInt(_cursorIndexOfIsInvitation)
                        _tmpIsInvitation = _tmp_1 != 0
                        val _tmpIsTestEvent: Boolean
                        val _tmp_2: Int = _cursor.getInt(_cursorIndexOfIsTestEvent)
                        _tmpIsTestEvent = _tmp_2 != 0
                        val _tmpLanguages: String? = if (_cursor.isNull(_cursorIndexOfLanguages)) null else _cursor.getString(_cursorIndexOfLanguages)
                        // languages is stored as one string and turned into a list by
                        // PrireRoConverters.stringToList. A null string is passed to the converter
                        // too, which decides the result.
                        val _tmpLanguages_1: List<String?>? = PrireRoConverters.stringToList(_tmpLanguages)
                        val _tmpMixPanelPID: String? = if (_cursor.isNull(_cursorIndexOfMixPanelPID)) null else _cursor.getString(_cursorIndexOfMixPanelPID)
                        val _tmpActivationUUID: String? = if (_cursor.isNull(_cursorIndexOfActivationUUID)) null else _cursor.getString(_cursorIndexOfActivationUUID)
                        val _tmpPrivateKey: String? = if (_cursor.isNull(_cursorIndexOfPrivateKey)) null else _cursor.getString(_cursorIndexOfPrivateKey)
                        val _tmpManifest: String? = if (_cursor.isNull(_cursorIndexOfManifest)) null else _cursor.getString(_cursorIndexOfManifest)
                        // Structured columns are stored as text and turned into maps by
                        // stringToMap, the same converter used for every map-typed field below.
                        val _tmpManifest_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpManifest)
                        val _tmpNodeUrl: String? = if (_cursor.isNull(_cursorIndexOfNodeUrl)) null else _cursor.getString(_cursorIndexOfNodeUrl)
                        val _tmpParentEvent: String?
                        if (_cursor.isNull(_cursorIndexOfParentEvent)) {
                            _tmpParentEvent = null
                        } else {
                            _tmpParentEvent = _cursor.getString(_cursorIndexOfParentEvent)
                        }
                        val _tmpCategoryId: String? = if (_cursor.isNull(_cursorIndexOfCategoryId)) null else _cursor.getString(_cursorIndexOfCategoryId)
                        val _tmpEventDescription: String?
                        if (_cursor.isNull(_cursorIndexOfEventDescription)) {
                            _tmpEventDescription = null
                        } else {
                            _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription)
                        }
                        val _tmpEventDescription_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpEventDescription)
                        val _tmpEventSettings: String?
                        if (_cursor.isNull(_cursorIndexOfEventSettings)) {
                            _tmpEventSettings = null
                        } else {
                            _tmpEventSettings = _cursor.getString(_cursorIndexOfEventSettings)
                        }
                        val _tmpEventSettings_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpEventSettings)
                        val _tmpEventConfig: String?
                        if (_cursor.isNull(_cursorIndexOfEventConfig)) {
                            _tmpEventConfig = null
                        } else {
                            _tmpEventConfig = _cursor.getString(_cursorIndexOfEventConfig)
                        }
                        val _tmpEventConfig_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpEventConfig)
                        val _tmpEventActions: String?
                        if (_cursor.isNull(_cursorIndexOfEventActions)) {
                            _tmpEventActions = null
                        } else {
                            _tmpEventActions = _cursor.getString(_cursorIndexOfEventActions)
                        }
                        val _tmpEventActions_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpEventActions)
                        val _tmpMapBeforeAnalytics: String?
                        if (_cursor.isNull(_cursorIndexOfMapBeforeAnalytics)) {
                            _tmpMapBeforeAnalytics = null
                        } else {
                            _tmpMapBeforeAnalytics = _cursor.getString(_cursorIndexOfMapBeforeAnalytics)
                        }
                        val _tmpMapBeforeAnalytics_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpMapBeforeAnalytics)
                        val _tmpAnalyticsEndpoint: String?
                        if (_cursor.isNull(_cursorIndexOfAnalyticsEndpoint)) {
                            _tmpAnalyticsEndpoint = null
                        } else {
                            _tmpAnalyticsEndpoint = _cursor.getString(_cursorIndexOfAnalyticsEndpoint)
                        }
                        val _tmpMapAfterAnalytics: String?
                        if (_cursor.isNull(_cursorIndexOfMapAfterAnalytics)) {
                            _tmpMapAfterAnalytics = null
                        } else {
                            _tmpMapAfterAnalytics = _cursor.getString(_cursorIndexOfMapAfterAnalytics)
                        }
                        val _tmpMapAfterAnalytics_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpMapAfterAnalytics)
                        val _tmpNavigationItem: String?
                        if (_cursor.isNull(_cursorIndexOfNavigationItem)) {
                            _tmpNavigationItem = null
                        } else {
                            _tmpNavigationItem = _cursor.getString(_cursorIndexOfNavigationItem)
                        }
                        val _tmpNavigationItem_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpNavigationItem)
                        val _tmpMenuItem: String?
                        if (_cursor.isNull(_cursorIndexOfMenuItem)) {
                            _tmpMenuItem = null
                        } else {
                            _tmpMenuItem = _cursor.getString(_cursorIndexOfMenuItem)
                        }
                        val _tmpMenuItem_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpMenuItem)
                        val _tmpBottomBarItem: String?
                        if (_cursor.isNull(_cursorIndexOfBottomBarItem)) {
                            _tmpBottomBarItem = null
                        } else {
                            _tmpBottomBarItem = _cursor.getString(_cursorIndexOfBottomBarItem)
                        }
                        val _tmpBottomBarItem_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpBottomBarItem)
                        val _tmpOfflineBannerUrl: String?
                        if (_cursor.isNull(_cursorIndexOfOfflineBannerUrl)) {
                            _tmpOfflineBannerUrl = null
                        } else {
                            _tmpOfflineBannerUrl = _cursor.getString(_cursorIndexOfOfflineBannerUrl)
                        }
                        val _tmpOfflineAgenda: String?
                        if (_cursor.isNull(_cursorIndexOfOfflineAgenda)) {
                            _tmpOfflineAgenda = null
                        } else {
                            _tmpOfflineAgenda = _cursor.getString(_cursorIndexOfOfflineAgenda)
                        }
                        val _tmpOfflineAgenda_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpOfflineAgenda)
                        // lastOfflineRefreshMillis is read straight from the cursor as a Long,
                        // with no isNull branch; lastParticipantsSync below is read the same way.
                        val _tmpLastOfflineRefreshMillis: Long = _cursor.getLong(_cursorIndexOfLastOfflineRefresh)
                        val _tmpDynamicExtensions: String?
                        if (_cursor.isNull(_cursorIndexOfDynamicExtensions)) {
                            _tmpDynamicExtensions = null
                        } else {
                            _tmpDynamicExtensions = _cursor.getString(_cursorIndexOfDynamicExtensions)
                        }
                        val _tmpDynamicExtensions_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpDynamicExtensions)
                        val _tmpMapBeforeUser: String?
                        if (_cursor.isNull(_cursorIndexOfMapBeforeUser)) {
                            _tmpMapBeforeUser = null
                        } else {
                            _tmpMapBeforeUser = _cursor.getString(_cursorIndexOfMapBeforeUser)
                        }
                        val _tmpMapBeforeUser_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpMapBeforeUser)
                        val _tmpUser: String?
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmpUser = null
                        } else {
                            _tmpUser = _cursor.getString(_cursorIndexOfUser)
                        }
                        val _tmpUser_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpUser)
                        val _tmpTimeZoneName: String?
                        if (_cursor.isNull(_cursorIndexOfTimeZoneName)) {
                            _tmpTimeZoneName = null
                        } else {
                            _tmpTimeZoneName = _cursor.getString(_cursorIndexOfTimeZoneName)
                        }
                        val _tmpStage: String?
                        if (_cursor.isNull(_cursorIndexOfStage)) {
                            _tmpStage = null
                        } else {
                            _tmpStage = _cursor.getString(_cursorIndexOfStage)
                        }
                        val _tmpIsActiveEvent: Boolean
                        val _tmp_3: Int = _cursor.getInt(_cursorIndexOfIsActiveEvent)
                        _tmpIsActiveEvent = _tmp_3 != 0
                        val _tmpIsOnboardingStoryboardChecked: Boolean
                        val _tmp_4: Int = _cursor.getInt(_cursorIndexOfIsOnboardingStoryboardChecked)
                        _tmpIsOnboardingStoryboardChecked = _tmp_4 != 0
                        val _tmpBuyTicketFlow: String?
                        if (_cursor.isNull(_cursorIndexOfBuyTicketFlow)) {
                            _tmpBuyTicketFlow = null
                        } else {
                            _tmpBuyTicketFlow = _cursor.getString(_cursorIndexOfBuyTicketFlow)
                        }
                        val _tmpBuyTicketFlow_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpBuyTicketFlow)
                        val _tmpAnonymizedPid: String?
                        if (_cursor.isNull(_cursorIndexOfAnonymizedPid)) {
                            _tmpAnonymizedPid = null
                        } else {
                            _tmpAnonymizedPid = _cursor.getString(_cursorIndexOfAnonymizedPid)
                        }
                        val _tmpLastParticipantsSync: Long = _cursor.getLong(_cursorIndexOfLastParticipantsSync)
                        val _tmpWhiteLabelDomain: String?
                        if (_cursor.isNull(_cursorIndexOfWhiteLabelDomain)) {
                            _tmpWhiteLabelDomain = null
                        } else {
                            _tmpWhiteLabelDomain = _cursor.getString(_cursorIndexOfWhiteLabelDomain)
                        }
                        val _tmpTrailingMap: String?
                        if (_cursor.isNull(_cursorIndexOfTrailingMap)) {
                            _tmpTrailingMap = null
                        } else {
                            _tmpTrailingMap = _cursor.getString(_cursorIndexOfTrailingMap)
                        }
                        val _tmpTrailingMap_1: Map<String, Any?>? = PrireRoConverters.stringToMap(_tmpTrailingMap)
                        // The arguments are positional. A new or moved column needs matching
                        // changes in its index lookup, its read and its place in this list.
                        _result = PrireRoEvent(_tmpEid,_tmpProjectId,_tmpAppEIDPID,_tmpActivationCode,_tmpAuthKey,_tmpImageUrl,_tmpIsActivating,_tmpIsInvitation,_tmpIsTestEvent,_tmpLanguages_1,_tmpMixPanelPID,_tmpActivationUUID,_tmpPrivateKey,_tmpManifest_1,_tmpNodeUrl,_tmpParentEvent,_tmpCategoryId,_tmpEventDescription_1,_tmpEventSettings_1,_tmpEventConfig_1,_tmpEventActions_1,_tmpMapBeforeAnalytics_1,_tmpAnalyticsEndpoint,_tmpMapAfterAnalytics_1,_tmpNavigationItem_1,_tmpMenuItem_1,_tmpBottomBarItem_1,_tmpOfflineBannerUrl,_tmpOfflineAgenda_1,_tmpLastOfflineRefreshMillis,_tmpDynamicExtensions_1,_tmpMapBeforeUser_1,_tmpUser_1,_tmpTimeZoneName,_tmpStage,_tmpIsActiveEvent,_tmpIsOnboardingStoryboardChecked,_tmpBuyTicketFlow_1,_tmpAnonymizedPid,_tmpLastParticipantsSync,_tmpWhiteLabelDomain,_tmpTrailingMap_1)
                    } else {
                        _result = null
                    }
                    // _result is null only when the query returned no row.
                    return _result
                } finally {
                    // The cursor is closed and then findIgnoreUnknownProperties is called on the
                    // statement, in that order, on both a normal return and an exception.
                    _cursor.close()
                    _statement.findIgnoreUnknownProperties()
                }
            }
        })
    }
}
