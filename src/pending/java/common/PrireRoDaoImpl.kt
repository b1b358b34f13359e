/*
 * Reads events from a Room database as observable lists. getEventsByPid binds one pid argument
 * into a SELECT on the events table and wraps a Callable in LiveData from the database's
 * invalidation tracker, so the query runs again whenever the events table changes. Each run of
 * call opens a cursor, looks up every column index once (a few column names are produced at run
 * time by decodeString), then turns each row into a PrireRoEvent, using EventConverters to turn
 * JSON text into lists and maps and reading integer columns as booleans. decodeString runs a
 * per-character loop over a CipherState that shares its index and current fields with four methods
 * found by reflection, each cached in ReflectionCache.methods under an integer key, with
 * decodeName building some of their names. The bound statement lives as long as the Callable and
 * is released only in finalize, so every rerun reuses it.
 */
package common

import android.database.Cursor
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.domain.db.dto.DBContentUuids
import com.prirero.android.domain.db.dto.DBPendingAnalyticsEvents
import java.lang.reflect.Method
import java.util.concurrent.Callable

/**
 * DAO implementation built around one RoomDatabase, which runs the query and creates the LiveData,
 * plus one entity adapter each for accounts, pending analytics events and content uuids.
 */
public class PrireRoDaoImpl(
    private val database: RoomDatabase,
    private val accountAdapter: EntityAdapter<DBAccount>,
    private val pendingAnalyticsAdapter: EntityAdapter<DBPendingAnalyticsEvents>,
    private val contentUuidsAdapter: EntityAdapter<DBContentUuids>,
) : PrireRoDao {
    private val jsonParser: EventConverters = EventConverters()

    /**
     * Nothing runs when this is called: the SQL runs only when the returned LiveData is observed
     * and again after each change to events. A null pid binds SQL NULL, and "pid = NULL" is never
     * true in SQL, so a null pid always gives an empty list rather than every row.
     */
    override fun getEventsByPid(pid: String?): LiveData<List<PrireRoEvent>> {
        val _sql: String = "SELECT * From events WHERE pid = ?"
        // The statement is sized for exactly one placeholder, and SQLite argument positions count
        // from 1, which is why _argIndex starts at 1 and not 0.
        val _statement: SqlQuery = SqlQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (pid == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, pid)
        }
        // The array names the tables whose changes trigger a new call, and false means call is not
        // wrapped in a database transaction. The Callable below holds _statement for its whole
        // life, so the bound pid stays the same on every rerun.
        return database.getInvalidationTracker().createLiveData(arrayOf(
            "events"), false, object : Callable<List<PrireRoEvent>?> {
            // Bytes from which decodeName builds reflective method names.
            private val nameBytes: ByteArray = byteArrayOf()

            // Keys of the string cipher applied by decodeString.
            private val longKey: Long = 8747327347119024345L
            private val intKey: Int = 2065098969
            private val charKey: Char = '\u18b5'

            /**
             * Decodes an obfuscated string with the help of reflectively loaded helpers
             * and stores the result in out[0].
             */
            private fun decodeString(data: CharArray, offset: Int, table: CharArray, seed: CharArray, mask: Char,
                                     out: Array<Any?>) {
                // state.index is the loop position and also an input to the reflective methods;
                // state.current is read back after each step and written into keys, so the methods
                // and this loop share state through this object.
                val state = CipherState()
                val keyLength = seed.size
                val keys = CharArray(keyLength)
                val tableLength = table.size
                val values = CharArray(tableLength)
                // Both arrays are copied first, so the changes made during the loop (mask, offset
                // and per-step writes) never touch the caller's seed or table. The code needs seed
                // to hold at least 4 chars (keys[state.index % 4]) and table at least 3
                // (values[2]); shorter arrays throw ArrayIndexOutOfBoundsException.
                System.arraycopy(seed, 0, keys, 0, keyLength)
                System.arraycopy(table, 0, values, 0, tableLength)
                // Only the first key char is masked, and only the third table char is shifted by
                // the offset. The offset is cut to a Char, so only its low 16 bits count, and the
                // sum wraps back into 16 bits through toChar().
                keys[0] = (keys[0].code xor mask.code).toChar()
                values[2] = (values[2].code + offset.toChar().code).toChar()
                val dataLength = data.size
                val result = CharArray(dataLength)
                state.index = 0
                // One output char per input char, in order, because each step changes values and
                // keys that later steps read. Empty data skips the loop, so no reflective lookup
                // happens and out[0] gets an empty string.
                while (state.index < dataLength) {
                    var firstIndex = 0
                    var secondIndex = 0
                    try {
                        // ReflectionCache.methods is shared across all calls: a method is loaded
                        // and looked up only on the first miss for its key, then reused. The other
                        // three lookups in this loop follow the same pattern with their own keys.
                        var method: Any? = ReflectionCache.methods.get(213154479)
                        if (method == null) {
                            // The class arguments come from platform calls with fixed inputs. For
                            // example, View.MeasureSpec.getSize(0) masks 0 and returns 0, so size
                            // is 32. A positive elapsedRealtime gives a sign of 1, and subtracting
                            // 1 gives 0.
                            val size = 32 - View.MeasureSpec.getSize(0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ReflectionCache.loadClass(size,
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 50) as Class<*>)
                                .getMethod("", Any::class.java)
                            ReflectionCache.methods.put(213154479, method)
                        }
                        // The first method takes the shared state and returns the position in
                        // values that this step reads.
                        firstIndex = (method as Method).invoke(null, state) as Int
                        var secondMethod: Any? = ReflectionCache.methods.get(1756921622)
                        if (secondMethod == null) {
                            val type = ReflectionCache.loadClass(Color.blue(0) + 23,
                                (49924 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                442 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                            val base: Byte = 0
                            val start: Byte = base
                            val names = arrayOfNulls<Any>(1)
                            decodeName(base, start, start.toShort(), names)
                            secondMethod = type.getMethod(names[0] as String, Any::class.java)
                            ReflectionCache.methods.put(1756921622, secondMethod)
                        }
                        // The second method returns the position in keys (and values) that this
                        // step writes. Unlike firstIndex it is used unreduced, so it must fall
                        // inside both arrays.
                        secondIndex = (secondMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause brings the original
                        // exception up to the caller, and a throwable with no cause, such as a
                        // failed lookup, is rethrown as it is.
                        throw e.cause ?: e
                    }
                    // The key char is picked by position mod 4. For index 5, keys[1] is used.
                    // Multiplying by 32718 in Int arithmetic can overflow and wraps silently.
                    val scaledKey = keys[state.index % 4].code * 32718
                    val tableValue = values[firstIndex]
                    try {
                        var method: Any? = ReflectionCache.methods.get(-241653513)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 20,
                                (58154 - View.MeasureSpec.getMode(0)).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1029) as Class<*>
                            val base: Byte = 0
                            val start: Byte = (base + 3).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(base, start, (start - 3).toByte().toShort(), names)
                            method = type.getMethod(names[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-241653513, method)
                        }
                        (method as Method).invoke(null, state, scaledKey, tableValue.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixedKey = keys[secondIndex].code * 32718
                    val mixedValue = values[firstIndex]
                    var charValue = '\u0000'
                    try {
                        var method: Any? = ReflectionCache.methods.get(824004930)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 9,
                                View.MeasureSpec.getMode(0).toChar(),
                                210 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
                            val base: Byte = 0
                            val start: Byte = (base + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(base, start, (start - 1).toByte().toShort(), names)
                            method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(824004930, method)
                        }
                        // The fourth method mixes the scaled key at secondIndex with the table
                        // char at firstIndex and returns the Char that replaces
                        // values[secondIndex] below. The cast to Char fails if it returns anything
                        // else.
                        charValue = (method as Method).invoke(null, mixedKey, mixedValue.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // These two writes change the working tables, so a later step that reads the
                    // same slot sees the new values. This is why the loop cannot be reordered or
                    // run in parallel.
                    values[secondIndex] = charValue
                    keys[secondIndex] = state.current
                    val position = state.index
                    val encoded = data[state.index]
                    // The output char is the updated key char XORed with the input char, then
                    // XORed with the three key fields, each first XORed with the same 64-bit
                    // constant. The int and char fields are cut to 32 and 16 bits before being
                    // widened again, and the final toInt().toChar() keeps the low 16 bits.
                    result[position] = (((keys[secondIndex].code xor encoded.code).toLong()
                            xor (longKey xor 0x7964bfe07b16e8d9L)
                            xor (intKey.toLong() xor 0x7964bfe07b16e8d9L).toInt().toLong()
                            xor (charKey.code.toLong() xor 0x7964bfe07b16e8d9L).toInt().toChar().code.toLong())
                        .toInt()).toChar()
                    state.index++
                }
                // The result goes into the caller's one-element array instead of being returned.
                // Callers read out[0] and cast it to String.
                out[0] = String(result)
            }

            @Suppress("BlockingMethodInNonBlockingContext")
            override fun call(): List<PrireRoEvent>? {
                // The cursor is closed in the finally block below even if reading a row or
                // converting JSON throws, so no cursor is left open when a conversion fails.
                val _cursor: Cursor = DbQueries.query(database, _statement, false)
                try {
                    val _tmpFirstValueIndex: Int = CursorColumns.indexOf(_cursor, "")
                    // All column indexes are looked up once, before the row loop, so each row
                    // costs only index-based reads.
                    val _tmpPidIndex: Int = CursorColumns.indexOf(_cursor, "pid")
                    val _tmpAppEIDPIDIndex: Int = CursorColumns.indexOf(_cursor, "appEIDPID")
                    val _tmpActCodeIndex: Int = CursorColumns.indexOf(_cursor, "actCode")
                    val _tmpAuthKeyIndex: Int = CursorColumns.indexOf(_cursor, "authKey")
                    val _tmpImgUrlIndex: Int = CursorColumns.indexOf(_cursor, "imgUrl")
                    val _tmpIsActivatingIndex: Int = CursorColumns.indexOf(_cursor, "isActivating")
                    val _tmpIsInvitationIndex: Int = CursorColumns.indexOf(_cursor, "isInvitation")
                    val _tmpIsTestEventIndex: Int = CursorColumns.indexOf(_cursor, "isTestEvent")
                    val _tmpLanguagesIndex: Int = CursorColumns.indexOf(_cursor, "languages")
                    val _tmpMixPanelPIDIndex: Int = CursorColumns.indexOf(_cursor, "mixPanelPID")
                    val _tmpActivationUUIDIndex: Int = CursorColumns.indexOf(_cursor, "activationUUID")
                    val _tmpPrivateKeyIndex: Int = CursorColumns.indexOf(_cursor, "privateKey")
                    val _tmpManifestIndex: Int = CursorColumns.indexOf(_cursor, "manifest")
                    val _tmpNodeUrlIndex: Int = CursorColumns.indexOf(_cursor, "nodeUrl")
                    val _tmpParentEventIndex: Int = CursorColumns.indexOf(_cursor, "parentEvent")
                    val _tmpCategoryIdIndex: Int = CursorColumns.indexOf(_cursor, "categoryId")
                    val _tmpEventDescriptionIndex: Int = CursorColumns.indexOf(_cursor, "eventDescription")
                    val _tmpEventSettingsIndex: Int = CursorColumns.indexOf(_cursor, "eventSettings")
                    val _tmpEventConfigIndex: Int = CursorColumns.indexOf(_cursor, "eventConfig")
                    val _tmpEventActionsIndex: Int = CursorColumns.indexOf(_cursor, "eventActions")
                    val _tmpAfterActionsName = arrayOfNulls<Any>(1)
                    // This column name is not a literal: decodeString writes it into
                    // _tmpAfterActionsName, and the String is interned before the index lookup.
                    // The offset is the group part of packed position 0L.
                    decodeString(charArrayOf(), ExpandableListView.getPackedPositionGroup(0L), charArrayOf(),
                        charArrayOf(), (24763 - Color.red(0)).toChar(), _tmpAfterActionsName)
                    val _tmpAfterActionsMapIndex: Int =
                        CursorColumns.indexOf(_cursor, (_tmpAfterActionsName[0] as String).intern())
                    val _tmpAnalyticsEndpointIndex: Int = CursorColumns.indexOf(_cursor, "analyticsEndpoint")
                    val _tmpAfterEndpointName = arrayOfNulls<Any>(1)
                    // Same pattern as above for the column after analyticsEndpoint, with its own
                    // offset and mask.
                    decodeString(charArrayOf(), 1992186537 - TextUtils.getCapsMode("", 0, 0), charArrayOf(),
                        charArrayOf(), (View.MeasureSpec.getSize(0) + 38289).toChar(), _tmpAfterEndpointName)
                    val _tmpAfterEndpointMapIndex: Int =
                        CursorColumns.indexOf(_cursor, (_tmpAfterEndpointName[0] as String).intern())
                    val _tmpAllNavsIndex: Int = CursorColumns.indexOf(_cursor, "allNavs")
                    val _tmpMenuItemsIndex: Int = CursorColumns.indexOf(_cursor, "menuItems")
                    val _tmpBottomBarItemsIndex: Int = CursorColumns.indexOf(_cursor, "bottomBarItems")
                    val _tmpOfflineBannerUrlIndex: Int = CursorColumns.indexOf(_cursor, "offlineBannerUrl")
                    val _tmpOfflineAgendaIndex: Int = CursorColumns.indexOf(_cursor, "offlineAgenda")
                    val _tmpLastOfflineRefreshMillisIndex: Int =
                        CursorColumns.indexOf(_cursor, "lastOfflineRefreshMillis")
                    val _tmpDynamicExtensionsIndex: Int = CursorColumns.indexOf(_cursor, "dynamicExtensions")
                    // The clock's sign feeds the offset below: any positive elapsedRealtimeNanos
                    // gives sign 1, so the offset is 1 - 1 = 0.
                    val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
                    val _tmpAfterExtensionsName = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(),
                        1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        charArrayOf(), charArrayOf(), (40182 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        _tmpAfterExtensionsName)
                    val _tmpAfterExtensionsMapIndex: Int =
                        CursorColumns.indexOf(_cursor, (_tmpAfterExtensionsName[0] as String).intern())
                    val _tmpUserIndex: Int = CursorColumns.indexOf(_cursor, "user")
                    val _tmpTimeZoneNameIndex: Int = CursorColumns.indexOf(_cursor, "timeZoneName")
                    val _tmpStageIndex: Int = CursorColumns.indexOf(_cursor, "stage")
                    val _tmpActiveEventIndex: Int = CursorColumns.indexOf(_cursor, "activeEvent")
                    val _tmpIsActivationStoryboardCheckedIndex: Int =
                        CursorColumns.indexOf(_cursor, "isActivationStoryboardChecked")
                    val _tmpAfterStoryboardMapIndex: Int = CursorColumns.indexOf(_cursor, "")
                    val _tmpAnonymizedPidIndex: Int = CursorColumns.indexOf(_cursor, "anonymizedPid")
                    val _tmpLastParticipantsSyncIndex: Int = CursorColumns.indexOf(_cursor, "lastParticipantsSync")
                    val _tmpWhiteLabelDomainIndex: Int = CursorColumns.indexOf(_cursor, "whiteLabelDomain")
                    val _tmpTrailingName = arrayOfNulls<Any>(1)
                    // The last decoded column name uses offsets taken by shifting platform view
                    // timings right, which gives 0 for values below the shift size.
                    decodeString(charArrayOf(), ViewConfiguration.getScrollBarSize() shr 8, charArrayOf(),
                        charArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), _tmpTrailingName)
                    val _tmpTrailingMapIndex: Int =
                        CursorColumns.indexOf(_cursor, (_tmpTrailingName[0] as String).intern())
                    // Sized to the row count up front, so adding rows does not make the list grow.
                    // The list is never null: an empty cursor gives an empty list.
                    val _result: MutableList<PrireRoEvent> = ArrayList<PrireRoEvent>(_cursor.getCount())
                    // A new cursor starts before the first row, so the first moveToNext moves to
                    // row 0 and the loop stops when it returns false.
                    while (_cursor.moveToNext()) {
                        val _item: PrireRoEvent
                        val _tmpFirstValue: String?
                        if (_cursor.isNull(_tmpFirstValueIndex)) {
                            _tmpFirstValue = null
                        } else {
                            _tmpFirstValue = _cursor.getString(_tmpFirstValueIndex)
                        }
                        val _tmpPid: String?
                        if (_cursor.isNull(_tmpPidIndex)) {
                            _tmpPid = null
                        } else {
                            _tmpPid = _cursor.getString(_tmpPidIndex)
                        }
                        val _tmpAppEIDPID: String?
                        if (_cursor.isNull(_tmpAppEIDPIDIndex)) {
                            _tmpAppEIDPID = null
                        } else {
                            _tmpAppEIDPID = _cursor.getString(_tmpAppEIDPIDIndex)
                        }
                        val _tmpActCode: String?
                        if (_cursor.isNull(_tmpActCodeIndex)) {
                            _tmpActCode = null
                        } else {
                            _tmpActCode = _cursor.getString(_tmpActCodeIndex)
                        }
                        val _tmpAuthKey: String?
                        if (_cursor.isNull(_tmpAuthKeyIndex)) {
                            _tmpAuthKey = null
                        } else {
                            _tmpAuthKey = _cursor.getString(_tmpAuthKeyIndex)
                        }
                        val _tmpImgUrl: String?
                        if (_cursor.isNull(_tmpImgUrlIndex)) {
                            _tmpImgUrl = null
                        } else {
                            _tmpImgUrl = _cursor.getString(_tmpImgUrlIndex)
                        }
                        val _tmpIsActivating: Boolean
                        val _tmp: Int
                        // Boolean columns are stored as integers with no null check. Any non-zero
                        // value counts as true, so 1 and 2 both give true and only 0 gives false.
                        _tmp = _cursor.getInt(_tmpIsActivatingIndex)
                        _tmpIsActivating = _tmp != 0
                        val _tmpIsInvitation: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_tmpIsInvitationIndex)
                        _tmpIsInvitation = _tmp_1 != 0
                        val _tmpIsTestEvent: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_tmpIsTestEventIndex)
                        _tmpIsTestEvent = _tmp_2 != 0
                        val _tmpLanguages: List<String>?
                        val _tmp_3: String?
                        if (_cursor.isNull(_tmpLanguagesIndex)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_tmpLanguagesIndex)
                        }
                        // The raw text, or null for a NULL column, goes to
                        // EventConverters.toStringList, which decides how an absent or malformed
                        // value maps to a list.
                        _tmpLanguages = EventConverters.toStringList(_tmp_3)
                        val _tmpMixPanelPID: String?
                        if (_cursor.isNull(_tmpMixPanelPIDIndex)) {
                            _tmpMixPanelPID = null
                        } else {
                            _tmpMixPanelPID = _cursor.getString(_tmpMixPanelPIDIndex)
                        }
                        val _tmpActivationUUID: String?
                        if (_cursor.isNull(_tmpActivationUUIDIndex)) {
                            _tmpActivationUUID = null
                        } else {
                            _tmpActivationUUID = _cursor.getString(_tmpActivationUUIDIndex)
                        }
                        val _tmpPrivateKey: String?
                        if (_cursor.isNull(_tmpPrivateKeyIndex)) {
                            _tmpPrivateKey = null
                        } else {
                            _tmpPrivateKey = _cursor.getString(_tmpPrivateKeyIndex)
                        }
                        val _tmpManifest: String?
                        if (_cursor.isNull(_tmpManifestIndex)) {
                            _tmpManifest = null
                        } else {
                            _tmpManifest = _cursor.getString(_tmpManifestIndex)
                        }
                        val manifest: Map<String, Any>?
                        manifest = EventConverters.toMap(_tmpManifest)
                        val _tmpNodeUrl: String?
                        if (_cursor.isNull(_tmpNodeUrlIndex)) {
                            _tmpNodeUrl = null
                        } else {
                            _tmpNodeUrl = _cursor.getString(_tmpNodeUrlIndex)
                        }
                        val _tmpParentEvent: String?
                        if (_cursor.isNull(_tmpParentEventIndex)) {
                            _tmpParentEvent = null
                        } else {
                            _tmpParentEvent = _cursor.getString(_tmpParentEventIndex)
                        }
                        val _tmpCategoryId: String?
                        if (_cursor.isNull(_tmpCategoryIdIndex)) {
                            _tmpCategoryId = null
                        } else {
                            _tmpCategoryId = _cursor.getString(_tmpCategoryIdIndex)
                        }
                        val _tmpEventDescription: String?
                        if (_cursor.isNull(_tmpEventDescriptionIndex)) {
                            _tmpEventDescription = null
                        } else {
                            _tmpEventDescription = _cursor.getString(_tmpEventDescriptionIndex)
                        }
                        val eventDescription: Map<String, Any>?
                        eventDescription = EventConverters.toMap(_tmpEventDescription)
                        val _tmpEventSettings: Map<String, Any>?
                        val _tmp_4: String?
                        if (_cursor.isNull(_tmpEventSettingsIndex)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_tmpEventSettingsIndex)
                        }
                        _tmpEventSettings = EventConverters.toMap(_tmp_4)
                        val _tmpEventConfig: Map<String, Any>?
                        val _tmp_5: String?
                        if (_cursor.isNull(_tmpEventConfigIndex)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_tmpEventConfigIndex)
                        }
                        _tmpEventConfig = EventConverters.toMap(_tmp_5)
                        val _tmpEventActions: Map<String, Any>?
                        val _tmp_6: String?
                        if (_cursor.isNull(_tmpEventActionsIndex)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_tmpEventActionsIndex)
                        }
                        _tmpEventActions = EventConverters.toMap(_tmp_6)
                        val _tmpAfterActionsMap: Map<String, Any>?
                        val _tmp_7: String?
                        if (_cursor.isNull(_tmpAfterActionsMapIndex)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(_tmpAfterActionsMapIndex)
                        }
                        _tmpAfterActionsMap = EventConverters.toMap(_tmp_7)
                        val _tmpAnalyticsEndpoint: String?
                        if (_cursor.isNull(_tmpAnalyticsEndpointIndex)) {
                            _tmpAnalyticsEndpoint = null
                        } else {
                            _tmpAnalyticsEndpoint = _cursor.getString(_tmpAnalyticsEndpointIndex)
                        }
                        val _tmpAfterEndpointMap: Map<String, Any>?
                        val _tmp_8: String?
                        if (_cursor.isNull(_tmpAfterEndpointMapIndex)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _cursor.getString(_tmpAfterEndpointMapIndex)
                        }
                        _tmpAfterEndpointMap = EventConverters.toMap(_tmp_8)
                        val _tmpAllNavs: Map<String, Any>?
                        val _tmp_9: String?
                        if (_cursor.isNull(_tmpAllNavsIndex)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _cursor.getString(_tmpAllNavsIndex)
                        }
                        _tmpAllNavs = EventConverters.toMap(_tmp_9)
                        val _tmpMenuItems: Map<String, Any>?
                        val _tmp_10: String?
                        if (_cursor.isNull(_tmpMenuItemsIndex)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _cursor.getString(_tmpMenuItemsIndex)
                        }
                        _tmpMenuItems = EventConverters.toMap(_tmp_10)
                        val _tmpBottomBarItems: Map<String, Any>?
                        val _tmp_11: String?
                        if (_cursor.isNull(_tmpBottomBarItemsIndex)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _cursor.getString(_tmpBottomBarItemsIndex)
                        }
                        _tmpBottomBarItems = EventConverters.toMap(_tmp_11)
                        val _tmpOfflineBannerUrl: String?
                        if (_cursor.isNull(_tmpOfflineBannerUrlIndex)) {
                            _tmpOfflineBannerUrl = null
                        } else {
                            _tmpOfflineBannerUrl = _cursor.getString(_tmpOfflineBannerUrlIndex)
                        }
                        val _tmpOfflineAgenda: Map<String, Any>?
                        val _tmp_12: String?
                        if (_cursor.isNull(_tmpOfflineAgendaIndex)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _cursor.getString(_tmpOfflineAgendaIndex)
                        }
                        _tmpOfflineAgenda = EventConverters.toMap(_tmp_12)
                        val _tmpLastOfflineRefreshMillis: Long
                        // Long timestamps are read with no null check, unlike the text columns
                        // above.
                        _tmpLastOfflineRefreshMillis = _cursor.getLong(_tmpLastOfflineRefreshMillisIndex)
                        val _tmpDynamicExtensions: Map<String, Any>?
                        val _tmp_13: String?
                        if (_cursor.isNull(_tmpDynamicExtensionsIndex)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _cursor.getString(_tmpDynamicExtensionsIndex)
                        }
                        _tmpDynamicExtensions = EventConverters.toMap(_tmp_13)
                        val _tmpAfterExtensionsMap: Map<String, Any>?
                        val _tmp_14: String?
                        if (_cursor.isNull(_tmpAfterExtensionsMapIndex)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = _cursor.getString(_tmpAfterExtensionsMapIndex)
                        }
                        _tmpAfterExtensionsMap = EventConverters.toMap(_tmp_14)
                        val _tmpUser: Map<String, Any>?
                        val _tmp_15: String?
                        if (_cursor.isNull(_tmpUserIndex)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = _cursor.getString(_tmpUserIndex)
                        }
                        _tmpUser = EventConverters.toMap(_tmp_15)
                        val _tmpTimeZoneName: String?
                        if (_cursor.isNull(_tmpTimeZoneNameIndex)) {
                            _tmpTimeZoneName = null
                        } else {
                            _tmpTimeZoneName = _cursor.getString(_tmpTimeZoneNameIndex)
                        }
                        val _tmpStage: String?
                        if (_cursor.isNull(_tmpStageIndex)) {
                            _tmpStage = null
                        } else {
                            _tmpStage = _cursor.getString(_tmpStageIndex)
                        }
                        val _tmpActiveEvent: Boolean
                        val _tmp_16: Int
                        _tmp_16 = _cursor.getInt(_tmpActiveEventIndex)
                        _tmpActiveEvent = _tmp_16 != 0
                        val _tmpIsActivationStoryboardChecked: Boolean
                        val _tmp_17: Int
                        _tmp_17 = _cursor.getInt(_tmpIsActivationStoryboardCheckedIndex)
                        // Same int-to-boolean rule as the earlier flags: only 0 gives false.
                        _tmpIsActivationStoryboardChecked = _tmp_17 != 0
                        val _tmpAfterStoryboardMap: Map<String, Any>?
                        val _tmp_18: String?
                        if (_cursor.isNull(_tmpAfterStoryboardMapIndex)) {
                            _tmp_18 = null
                        } else {
                            _tmp_18 = _cursor.getString(_tmpAfterStoryboardMapIndex)
                        }
                        _tmpAfterStoryboardMap = EventConverters.toMap(_tmp_18)
                        val _tmpAnonymizedPid: String?
                        if (_cursor.isNull(_tmpAnonymizedPidIndex)) {
                            _tmpAnonymizedPid = null
                        } else {
                            _tmpAnonymizedPid = _cursor.getString(_tmpAnonymizedPidIndex)
                        }
                        val _tmpLastParticipantsSync: Long
                        // Read as a Long with no null check, like lastOfflineRefreshMillis.
                        _tmpLastParticipantsSync = _cursor.getLong(_tmpLastParticipantsSyncIndex)
                        val _tmpWhiteLabelDomain: String?
                        if (_cursor.isNull(_tmpWhiteLabelDomainIndex)) {
                            _tmpWhiteLabelDomain = null
                        } else {
                            _tmpWhiteLabelDomain = _cursor.getString(_tmpWhiteLabelDomainIndex)
                        }
                        val _tmpTrailingMap: Map<String, Any>?
                        val _tmp_19: String?
                        if (_cursor.isNull(_tmpTrailingMapIndex)) {
                            _tmp_19 = null
                        } else {
                            _tmp_19 = _cursor.getString(_tmpTrailingMapIndex)
                        }
                        // The last map column uses the index found through the fourth decoded
                        // name.
                        _tmpTrailingMap = EventConverters.toMap(_tmp_19)
                        // The constructor takes 42 arguments by position, so their order must
                        // match PrireRoEvent's parameters exactly. Swapping two same-typed
                        // arguments, such as two Strings or two Maps, would still compile but put
                        // the data in the wrong fields.
                        _item = PrireRoEvent(_tmpFirstValue,_tmpPid,_tmpAppEIDPID,_tmpActCode,_tmpAuthKey,_tmpImgUrl,_tmpIsActivating,_tmpIsInvitation,_tmpIsTestEvent,_tmpLanguages,_tmpMixPanelPID,_tmpActivationUUID,_tmpPrivateKey,manifest,_tmpNodeUrl,_tmpParentEvent,_tmpCategoryId,eventDescription,_tmpEventSettings,_tmpEventConfig,_tmpEventActions,_tmpAfterActionsMap,_tmpAnalyticsEndpoint,_tmpAfterEndpointMap,_tmpAllNavs,_tmpMenuItems,_tmpBottomBarItems,_tmpOfflineBannerUrl,_tmpOfflineAgenda,_tmpLastOfflineRefreshMillis,_tmpDynamicExtensions,_tmpAfterExtensionsMap,_tmpUser,_tmpTimeZoneName,_tmpStage,_tmpActiveEvent,_tmpIsActivationStoryboardChecked,_tmpAfterStoryboardMap,_tmpAnonymizedPid,_tmpLastParticipantsSync,_tmpWhiteLabelDomain,_tmpTrailingMap)
                        _result.add(_item)
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // before the list reaches the LiveData.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                // The statement cannot be released at the end of call, because every invalidation
                // runs call again with the same bound statement. It is freed only when the
                // Callable itself is garbage collected.
                _statement.release()
            }

            /** Builds a reflective method name from nameBytes and stores it in out[0]. */
            private fun decodeName(base: Byte, start: Byte, count: Short, out: Array<Any?>) {
                // The running value starts at start + 112 and position at 3 - 2*base. The array
                // length is 1 - 3*count, so count 0 (as in every call above) gives one byte and
                // last = 0.
                var value = start + 112
                var position = 3 - base * 2
                val source: ByteArray? = nameBytes
                val scaled = count * 3
                val bytes = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index: Int
                // With no source bytes, value is reset from position and last; otherwise the start
                // value above is kept. Either way, writing begins at index 0.
                if (source == null) {
                    index = 0
                    value = position + -last
                } else {
                    index = 0
                }
                while (true) {
                    // position moves forward before each read, and every byte is stored before the
                    // end check, so a one-byte name (last = 0) returns on the first pass without
                    // reading source.
                    position++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // Each byte maps to one char in the range 0 to 255 through the 0xff mask,
                        // so negative bytes become high chars instead of negative codes, and no
                        // charset is involved.
                        out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        return
                    }
                    index++
                    value += -source!![position]
                }
            }
        })
    }
}
