/*
 * Implements the PrireRoDao lookup of a single event as LiveData on top of a Room database.
 * getEventLiveData binds the appEIDPID argument into a one-parameter SELECT on the events table
 * and hands a Callable to the database's invalidation tracker, so the query runs again whenever
 * the events table is invalidated while the LiveData is observed. Each run goes through call into
 * queryEvent, which finds every column index by name, reads the first matching row, turns text
 * columns into lists and maps through Converters, and builds a PrireRoEvent, or yields null when
 * nothing matches. Four of the column names are built at runtime by decode, which looks up helper
 * methods by reflection, caches them in ReflectionCache and runs a pair-wise table substitution
 * followed by an XOR. The bound statement is created once, shared by every run of the Callable,
 * and released only in the Callable's finalize.
 */
package dao

import android.database.Cursor
import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.domain.db.dto.DBCachedResponse
import com.prirero.android.domain.db.dto.DBContentUuids
import com.prirero.android.domain.db.dto.DBEventLock
import java.lang.reflect.Method
import java.util.concurrent.Callable

/**
 * Room-backed DAO whose shown query path reads only through db: the statement built in
 * getEventLiveData is run against it, and its invalidation tracker drives the LiveData.
 */
public class PrireRoDaoImpl(
	private val db: RoomDatabase,
	private val accountAdapter: EntityAdapter<DBAccount>,
	private val cachedResponseAdapter: EntityAdapter<DBCachedResponse>,
	private val eventLockAdapter: EntityAdapter<DBEventLock>,
	private val contentUuidsAdapter: EntityAdapter<DBContentUuids>
) : PrireRoDao {
	private val companion = Converters()
	override fun getEventLiveData(appEIDPID: String?): LiveData<PrireRoEvent?> {
		// The placeholder count of 1 matches the single ? in the SQL. The statement is captured by
		// the Callable below and reused on every rerun, so it is not released after the first
		// query; finalize releases it.
		val _statement: BoundQuery = BoundQuery.acquire(
			"SELECT * From events WHERE appEIDPID = ?", 1)
		// Room statement arguments are 1-based, so the only placeholder is index 1.
		var _argIndex: Int = 1
		// A null argument is bound as SQL NULL, and appEIDPID = NULL is never true in SQL, so a
		// null id makes every run find no row and the LiveData emit null.
		if (appEIDPID == null) {
			_statement.bindNull(_argIndex)
		} else {
			_statement.bindString(_argIndex, appEIDPID)
		}
		// Listing "events" ties invalidation to that table alone: writes to other tables do not
		// rerun the Callable. The false flag tells Room that the compute function does not need to
		// run inside a transaction.
		return db.getInvalidationTracker().createLiveData(arrayOf<String>("events"), false,
		        object : Callable<PrireRoEvent?> {
			        // Source bytes read by decodeName after its first output byte; every call in
			        // this document asks for a one-byte name, so these bytes are never read.
			        private val nameBytes: ByteArray = byteArrayOf()
			        // Only used at the third reflective lookup, where nameKey and 7 gives 2 as the
			        // seed passed to decodeName, so the offset there comes out as 2 - 2 = 0.
			        private val nameKey: Int = 122
			        // Guard counters: the even one stays even and the odd one stays odd,
			        // so the checks that depend on them never fire.
			        private var decodeEvenGuard: Int = 0
			        private var decodeOddGuard: Int = 1
			        private var evenGuard: Int = 0
			        private var oddGuard: Int = 1
			        // Fed through the same cached one-int helper as the table characters; the char
			        // it returns becomes charValue in decode, the row width of the lookup table.
			        private val tableWidthKey: Char = '\uf1fe'
			        // Raw lookup table for decode. Each of its characters is mapped through the
			        // reflective helper on every decode call, and the mapped copy is what pairs
			        // are resolved against.
			        private val encodedTable: CharArray? = charArrayOf()

			        // Decodes an obfuscated string of the given length and stores it in out[0].
			        private fun decode(length: Int, encoded: CharArray, shift: Byte, out: Array<Any?>) {
				        // Per-call scratch holding the current pair index, the two characters of
				        // the pair and their rows and columns; the row and column fields are read
				        // back after state is handed to the reflective helpers, which receive it
				        // by reference.
				        val state = CipherState()
				        var table: CharArray? = encodedTable
				        if (table != null) {
					        val size = table.size
					        val decodedTable = CharArray(size)
					        // Maps the table one character at a time into a fresh array, leaving
					        // encodedTable itself untouched.
					        for (i in 0 until size) {
						        val c = table[i]
						        val charValue: Char = try {
							        val args = arrayOf<Any?>(c.code)
							        // ReflectionCache.methods is keyed by fixed integers. The
							        // first miss loads the class, builds the member name and
							        // stores the Method, and every later call skips straight to
							        // invoke. The same key is used again for the width lookup
							        // below, so both share one cached Method.
							        var method: Any? = ReflectionCache.methods.get(-1851772491)
							        if (method == null) {
								        val classId = 4 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
								        val classKey = (55606 - (android.os.Process.myPid() shr 22)).toChar()
								        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
								        val type = ReflectionCache.loadClass(classId, classKey,
									        1220 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)) as Class<*>
								        val nameSeed: Byte = 3
								        val nameOffset: Byte = (nameSeed - 3).toByte()
								        val name = arrayOfNulls<Any>(1)
								        decodeName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toShort(), name)
								        // Resolves a public method taking one primitive int; it is
								        // invoked with a null receiver, so it must be static.
								        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
								        ReflectionCache.methods.put(-1851772491, method)
							        }
							        (method as Method).invoke(null, *args) as Char
						        } catch (e: Throwable) {
							        // Method.invoke wraps any exception thrown inside the target
							        // in an InvocationTargetException; rethrowing the cause
							        // surfaces the helper's own exception, while failures with no
							        // cause, such as a failed lookup or cast, are rethrown
							        // unchanged.
							        val cause = e.cause
							        if (cause != null) {
								        throw cause
							        }
							        throw e
						        }
						        decodedTable[i] = charValue
					        }
					        // From here on, table refers to the mapped copy rather than the raw
					        // field, and all index lookups below read from it.
					        table = decodedTable
				        }
				        val c = tableWidthKey
				        // Resolved once per decode call and used as the width in every
				        // row-times-width index below, so all pairs in one string share the same
				        // table shape.
				        val charValue: Char = try {
					        val args = arrayOf<Any?>(c.code)
					        var method: Any? = ReflectionCache.methods.get(-1851772491)
					        if (method == null) {
						        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
						        val type = ReflectionCache.loadClass(
							        5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
							        (55606 - Color.argb(0, 0, 0, 0)).toChar(), Gravity.getAbsoluteGravity(0, 0) + 1220) as Class<*>
						        val nameSeed: Byte = 3
						        val nameOffset: Byte = (nameSeed - 3).toByte()
						        val name = arrayOfNulls<Any>(1)
						        decodeName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toShort(), name)
						        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
						        ReflectionCache.methods.put(-1851772491, method)
					        }
					        (method as Method).invoke(null, *args) as Char
				        } catch (e: Throwable) {
					        val cause = e.cause
					        if (cause != null) {
						        throw cause
					        }
					        throw e
				        }
				        // Output buffer sized to the requested length; the caller's encoded array
				        // must hold at least length characters or the reads below go out of
				        // bounds.
				        val decoded = CharArray(length)
				        val pairEnd: Int
				        // With an odd length the last character has no partner, so it is decoded
				        // alone by subtracting shift and excluded from the pair loop. Example:
				        // length 5 gives pairEnd 4, the last character is shifted back, and pairs
				        // (0,1) and (2,3) go through the table.
				        if (length % 2 != 0) {
					        pairEnd = length - 1
					        decoded[pairEnd] = (encoded[pairEnd].code - shift).toChar()
				        } else {
					        pairEnd = length
				        }
				        // A length of 0 or 1 leaves no full pair, so the loop is skipped and only
				        // the single-character step above and the XOR below apply.
				        if (pairEnd > 1) {
					        state.index = 0
					        while (state.index < pairEnd) {
						        decodeOddGuard = (decodeEvenGuard + 119) % 128
						        state.first = encoded[state.index]
						        state.second = encoded[state.index + 1]
						        // Two equal characters in a pair are not resolved through the
						        // table; each is reduced by shift on its own.
						        if (state.first == state.second) {
							        val guard = decodeOddGuard + 75
							        decodeEvenGuard = guard % 128
							        if (guard % 2 != 0) {
								        decoded[state.index] = (state.first.code shl shift.toInt()).toChar()
								        decoded[state.index / 0] = (state.second.code shr shift.toInt()).toChar()
							        } else {
								        decoded[state.index] = (state.first.code - shift).toChar()
								        decoded[state.index + 1] = (state.second.code - shift).toChar()
							        }
						        } else {
							        // Thirteen arguments alternate the shared state and the table
							        // width; the Int returned is compared with the second
							        // character's column to choose the rule used for this pair.
							        val resolvedColumn: Int = try {
								        val args = arrayOfNulls<Any>(13)
								        args[12] = state
								        args[11] = charValue.code
								        args[10] = state
								        args[9] = state
								        args[8] = charValue.code
								        args[7] = state
								        args[6] = state
								        args[5] = charValue.code
								        args[4] = state
								        args[3] = state
								        args[2] = charValue.code
								        args[1] = state
								        args[0] = state
								        var method: Any? = ReflectionCache.methods.get(2122225388)
								        if (method == null) {
									        val classId = 4 - View.resolveSizeAndState(0, 0, 0)
									        val classKey = TextUtils.getTrimmedLength("").toChar()
									        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
									        val type = ReflectionCache.loadClass(classId, classKey,
										        1301 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)) as Class<*>
									        val nameSeed: Byte = (nameKey and 7).toByte()
									        val nameOffset: Byte = (nameSeed - 2).toByte()
									        val name = arrayOfNulls<Any>(1)
									        decodeName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toShort(), name)
									        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java,
										        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
										        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
										        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
										        Int::class.javaPrimitiveType, Any::class.java)
									        ReflectionCache.methods.put(2122225388, method)
								        }
								        (method as Method).invoke(null, *args) as Int
							        } catch (e: Throwable) {
								        val cause = e.cause
								        if (cause != null) {
									        throw cause
								        }
								        throw e
							        }
							        // Column match: a second helper supplies the flat index of the
							        // first output character, and the second character is read
							        // straight from its own row and column.
							        if (resolvedColumn == state.secondColumn) {
								        val sameColumnIndex: Int = try {
									        val args = arrayOfNulls<Any>(11)
									        args[10] = state
									        args[9] = charValue.code
									        args[8] = state
									        args[7] = charValue.code
									        args[6] = charValue.code
									        args[5] = state
									        args[4] = state
									        args[3] = charValue.code
									        args[2] = charValue.code
									        args[1] = state
									        args[0] = state
									        var method: Any? = ReflectionCache.methods.get(-1519350485)
									        if (method == null) {
										        val classId = Color.alpha(0) + 9
										        val classKey = (android.os.Process.getGidForName("") + 1).toChar()
										        val maxVolume = AudioTrack.getMaxVolume()
										        val type = ReflectionCache.loadClass(classId, classKey,
											        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 210) as Class<*>
										        val nameSeed: Byte = 0
										        val nameOffset: Byte = nameSeed
										        val name = arrayOfNulls<Any>(1)
										        decodeName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toShort(), name)
										        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java,
											        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
											        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
											        Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
										        ReflectionCache.methods.put(-1519350485, method)
									        }
									        (method as Method).invoke(null, *args) as Int
								        } catch (e: Throwable) {
									        val cause = e.cause
									        if (cause != null) {
										        throw cause
									        }
									        throw e
								        }
								        // Flat index is row * width + column. Example: with width
								        // 5, row 2 and column 3 give index 13.
								        val secondIndex = state.secondRow * charValue.code + state.secondColumn
								        decoded[state.index] = table!![sameColumnIndex]
								        decoded[state.index + 1] = table[secondIndex]
							        } else if (state.firstRow == state.secondRow) {
								        state.firstColumn = (state.firstColumn + charValue.code - 1) % charValue.code
								        state.secondColumn = (state.secondColumn + charValue.code - 1) % charValue.code
								        val firstIndex = state.firstRow * charValue.code + state.firstColumn
								        val secondIndex = state.secondRow * charValue.code + state.secondColumn
								        decoded[state.index] = table!![firstIndex]
								        decoded[state.index + 1] = table[secondIndex]
							        } else {
								        // Different row and column: each character keeps its row
								        // and takes the other character's column. Example: width
								        // 5, first at row 1 column 4 and second at row 3 column 0
								        // give indices 1*5+0 = 5 and 3*5+4 = 19.
								        val firstIndex = state.firstRow * charValue.code + state.secondColumn
								        val secondIndex = state.secondRow * charValue.code + state.firstColumn
								        decoded[state.index] = table!![firstIndex]
								        decoded[state.index + 1] = table[secondIndex]
							        }
						        }
						        // Pairs are consumed two characters at a time, and pairEnd is
						        // always even, so the loop never reads past index pairEnd - 1.
						        state.index += 2
						        decodeOddGuard = (decodeEvenGuard + 23) % 128
					        }
				        }
				        // The XOR runs over all length characters, including an odd trailing one,
				        // and only after the table step, so the two steps cannot be swapped.
				        for (i in 0 until length) {
					        decoded[i] = (decoded[i].code xor 0x359a).toChar()
				        }
				        // The result is returned through the one-slot array rather than a return
				        // value; callers read out[0] and cast it to String.
				        out[0] = String(decoded)
			        }

			        // Room calls this on a background executor each time the LiveData is first
			        // observed or the events table is invalidated; the event it returns is what
			        // the LiveData emits.
			        public override fun call(): PrireRoEvent? {
				        val guard = evenGuard + 27
				        oddGuard = guard % 128
				        val event = queryEvent()
				        if (guard % 2 == 0) {
					        throw ArithmeticException("/ by zero")
				        }
				        return event
			        }

			        // Runs the shared statement once and maps at most one row. Column indices are
			        // found by name on every run, so the column order of SELECT * does not matter,
			        // and the finally block closes the cursor even if a read or a Converters call
			        // throws.
			        private fun queryEvent(): PrireRoEvent? {
				        val _cursor: Cursor = QueryRunner.query(db, _statement, false)
				        try {
					        val _cursorIndexOfId: Int = CursorColumns.indexOf(_cursor, "")
					        val _cursorIndexOfPidManual: Int = CursorColumns.indexOf(_cursor, "pid")
					        val _cursorIndexOfAppEIDPID: Int = CursorColumns.indexOf(_cursor, "appEIDPID")
					        val _cursorIndexOfActivationCode: Int = CursorColumns.indexOf(_cursor, "actCode")
					        val _cursorIndexOfAuthKey: Int = CursorColumns.indexOf(_cursor, "authKey")
					        val _cursorIndexOfImgUrl: Int = CursorColumns.indexOf(_cursor, "imgUrl")
					        val _cursorIndexOfIsActivating: Int = CursorColumns.indexOf(_cursor, "isActivating")
					        val _cursorIndexOfIsInvitation: Int = CursorColumns.indexOf(_cursor, "isInvitation")
					        val _cursorIndexOfIsTestEvent: Int = CursorColumns.indexOf(_cursor, "isTestEvent")
					        val _cursorIndexOfLanguages: Int = CursorColumns.indexOf(_cursor, "languages")
					        val _cursorIndexOfMixPanelPID: Int = CursorColumns.indexOf(_cursor, "mixPanelPID")
					        val _cursorIndexOfActivationUuid: Int = CursorColumns.indexOf(_cursor, "activationUUID")
					        val _cursorIndexOfPrivateKey: Int = CursorColumns.indexOf(_cursor, "privateKey")
					        val _cursorIndexOfManifest: Int = CursorColumns.indexOf(_cursor, "manifest")
					        val _cursorIndexOfNodeUrl: Int = CursorColumns.indexOf(_cursor, "nodeUrl")
					        val _cursorIndexOfParentEvent: Int = CursorColumns.indexOf(_cursor, "parentEvent")
					        val _cursorIndexOfCategoryId: Int = CursorColumns.indexOf(_cursor, "categoryId")
					        val _cursorIndexOfEventDescription: Int = CursorColumns.indexOf(_cursor, "eventDescription")
					        val _cursorIndexOfEventSettings: Int = CursorColumns.indexOf(_cursor, "eventSettings")
					        val _cursorIndexOfEventConfig: Int = CursorColumns.indexOf(_cursor, "eventConfig")
					        val _cursorIndexOfActions: Int = CursorColumns.indexOf(_cursor, "eventActions")
					        // The column name for this index is produced by decode into a one-slot
					        // array; its length and shift are computed from platform calls made
					        // with constant arguments.
					        val _dataColumn = arrayOfNulls<Any>(1)
					        decode(4 - View.combineMeasuredStates(0, 0), charArrayOf(),
						        (85 - AndroidCharacter.getMirror('0').code).toByte(), _dataColumn)
					        // intern returns the canonical String instance for the decoded name
					        // before the index lookup.
					        val _cursorIndexOfData: Int = CursorColumns.indexOf(_cursor, (_dataColumn[0] as String).intern())
					        val _cursorIndexOfAnalyticsEndpoint: Int = CursorColumns.indexOf(_cursor, "analyticsEndpoint")
					        val _minVolume = AudioTrack.getMinVolume()
					        val _extrasColumn = arrayOfNulls<Any>(1)
					        decode((if (_minVolume > 0.0f) 1 else if (_minVolume == 0.0f) 0 else -1) + 5, charArrayOf(),
						        (28 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(), _extrasColumn)
					        // Same pattern as the data column: decode builds the name, which is
					        // then interned and looked up.
					        val _cursorIndexOfExtras: Int = CursorColumns.indexOf(_cursor, (_extrasColumn[0] as String).intern())
					        val _cursorIndexOfHomeNavs: Int = CursorColumns.indexOf(_cursor, "allNavs")
					        val _cursorIndexOfMenuItems: Int = CursorColumns.indexOf(_cursor, "menuItems")
					        val _cursorIndexOfBottomBarItems: Int = CursorColumns.indexOf(_cursor, "bottomBarItems")
					        val _cursorIndexOfOfflineBannerUrl: Int = CursorColumns.indexOf(_cursor, "offlineBannerUrl")
					        val _cursorIndexOfOfflineAgenda: Int = CursorColumns.indexOf(_cursor, "offlineAgenda")
					        val _cursorIndexOfLastOfflineRefreshMillis: Int = CursorColumns.indexOf(_cursor, "lastOfflineRefreshMillis")
					        val _cursorIndexOfDynamicExtensions: Int = CursorColumns.indexOf(_cursor, "dynamicExtensions")
					        val _packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
					        val _attributesColumn = arrayOfNulls<Any>(1)
					        decode((if (_packedPosition < 0L) -1 else if (_packedPosition == 0L) 0 else 1) + 7, charArrayOf(),
						        (TextUtils.lastIndexOf("", '0', 0) + 117).toByte(), _attributesColumn)
					        // Third runtime-built name, resolved in the same way as the data and
					        // extras columns.
					        val _cursorIndexOfAttributes: Int = CursorColumns.indexOf(_cursor, (_attributesColumn[0] as String).intern())
					        val _cursorIndexOfUser: Int = CursorColumns.indexOf(_cursor, "user")
					        val _cursorIndexOfTimeZoneName: Int = CursorColumns.indexOf(_cursor, "timeZoneName")
					        val _cursorIndexOfStage: Int = CursorColumns.indexOf(_cursor, "stage")
					        val _cursorIndexOfActive: Int = CursorColumns.indexOf(_cursor, "activeEvent")
					        val _cursorIndexOfIsActivationStoryboardChecked: Int = CursorColumns.indexOf(_cursor, "isActivationStoryboardChecked")
					        val _cursorIndexOfRegisteredAttendees: Int = CursorColumns.indexOf(_cursor, "")
					        val _cursorIndexOfAnonymizedPID: Int = CursorColumns.indexOf(_cursor, "anonymizedPid")
					        val _cursorIndexOfLastParticipantsSyncTimestamp: Int = CursorColumns.indexOf(_cursor, "lastParticipantsSync")
					        val _cursorIndexOfWhiteLabelDomain: Int = CursorColumns.indexOf(_cursor, "whiteLabelDomain")
					        val _minVolumeForTheme = AudioTrack.getMinVolume()
					        val _customThemeNavBarColumn = arrayOfNulls<Any>(1)
					        decode((if (_minVolumeForTheme > 0.0f) 1 else if (_minVolumeForTheme == 0.0f) 0 else -1) + 8, charArrayOf(),
						        (View.resolveSize(0, 0) + 18).toByte(), _customThemeNavBarColumn)
					        // Fourth runtime-built name; the column read through this index is
					        // later converted with Converters.toMap like the other serialized
					        // fields.
					        val _cursorIndexOfCustomThemeNavBar: Int = CursorColumns.indexOf(_cursor, (_customThemeNavBarColumn[0] as String).intern())
					        val _result: PrireRoEvent?
					        if (_cursor.moveToFirst()) {
					        	val _tmpId: String? = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(_cursorIndexOfId)
					        	val _tmpPidManual: String? = if (_cursor.isNull(_cursorIndexOfPidManual)) null else _cursor.getString(_cursorIndexOfPidManual)
					        	val _tmpAppEIDPID: String? = if (_cursor.isNull(_cursorIndexOfAppEIDPID)) null else _cursor.getString(_cursorIndexOfAppEIDPID)
					        	val _tmpActivationCode: String? = if (_cursor.isNull(_cursorIndexOfActivationCode)) null else _cursor.getString(_cursorIndexOfActivationCode)
					        	val _tmpAuthKey: String? = if (_cursor.isNull(_cursorIndexOfAuthKey)) null else _cursor.getString(_cursorIndexOfAuthKey)
					        	val _tmpImgUrl: String? = if (_cursor.isNull(_cursorIndexOfImgUrl)) null else _cursor.getString(_cursorIndexOfImgUrl)
					        	// Booleans are stored as integers: 0 maps to false and any other
					        	// value to true.
					        	val _tmpIsActivating: Int = _cursor.getInt(_cursorIndexOfIsActivating)
					        	val _tmpIsActivating_result: Boolean? = _tmpIsActivating != 0
					        	val _tmpIsInvitation: Int = _cursor.getInt(_cursorIndexOfIsInvitation)
					        	if (_tmpIsInvitation != 0) {
					        		evenGuard = (oddGuard + 111) % 128
					        	}
					        	val _tmpIsInvitation_result: Boolean? = _tmpIsInvitation != 0
					        	val _tmpIsTestEvent: Int = _cursor.getInt(_cursorIndexOfIsTestEvent)
					        	val _tmpIsTestEvent_result: Boolean? = _tmpIsTestEvent != 0
					        	val _tmpLanguages: String?
					        	if (_cursor.isNull(_cursorIndexOfLanguages)) {
					        		val _guard = evenGuard + 49
					        		oddGuard = _guard % 128
					        		if (_guard % 2 == 0) {
					        			throw NullPointerException()
					        		}
					        		_tmpLanguages = null
					        	} else {
					        		_tmpLanguages = _cursor.getString(_cursorIndexOfLanguages)
					        	}
					        	// The languages text is turned into a list, and most other
					        	// serialized columns below go through Converters.toMap; both
					        	// receive null when the column is NULL.
					        	val _tmpLanguages_result: List<String>? = Converters.toStringList(_tmpLanguages)
					        	val _tmpMixPanelPID: String? = if (_cursor.isNull(_cursorIndexOfMixPanelPID)) null else _cursor.getString(_cursorIndexOfMixPanelPID)
					        	val _tmpActivationUuid: String? = if (_cursor.isNull(_cursorIndexOfActivationUuid)) null else _cursor.getString(_cursorIndexOfActivationUuid)
					        	val _tmpPrivateKey: String? = if (_cursor.isNull(_cursorIndexOfPrivateKey)) null else _cursor.getString(_cursorIndexOfPrivateKey)
					        	val _tmpManifest: String? = if (_cursor.isNull(_cursorIndexOfManifest)) null else _cursor.getString(_cursorIndexOfManifest)
					        	val _tmpManifest_result: Map<String, Any>? = Converters.toMap(_tmpManifest)
					        	val _tmpNodeUrl: String? = if (_cursor.isNull(_cursorIndexOfNodeUrl)) null else _cursor.getString(_cursorIndexOfNodeUrl)
					        	val _tmpParentEvent: String? = if (_cursor.isNull(_cursorIndexOfParentEvent)) null else _cursor.getString(_cursorIndexOfParentEvent)
					        	val _tmpCategoryId: String? = if (_cursor.isNull(_cursorIndexOfCategoryId)) null else _cursor.getString(_cursorIndexOfCategoryId)
					        	val _tmpEventDescription: String? = if (_cursor.isNull(_cursorIndexOfEventDescription)) null else _cursor.getString(_cursorIndexOfEventDescription)
					        	val _tmpEventDescription_result: Map<String, Any>? = Converters.toMap(_tmpEventDescription)
					        	val _tmpEventSettings: String? = if (_cursor.isNull(_cursorIndexOfEventSettings)) null else _cursor.getString(_cursorIndexOfEventSettings)
					        	val _tmpEventSettings_result: Map<String, Any>? = Converters.toMap(_tmpEventSettings)
					        	val _tmpEventConfig: String? = if (_cursor.isNull(_cursorIndexOfEventConfig)) null else _cursor.getString(_cursorIndexOfEventConfig)
					        	val _tmpEventConfig_result: Map<String, Any>? = Converters.toMap(_tmpEventConfig)
					        	val _tmpActions: String? = if (_cursor.isNull(_cursorIndexOfActions)) null else _cursor.getString(_cursorIndexOfActions)
					        	val _tmpActions_result: Map<String, Any>? = Converters.toMap(_tmpActions)
					        	val _tmpData: String? = if (_cursor.isNull(_cursorIndexOfData)) null else _cursor.getString(_cursorIndexOfData)
					        	val _tmpData_result: Map<String, Any>? = Converters.toMap(_tmpData)
					        	val _tmpAnalyticsEndpoint: String? = if (_cursor.isNull(_cursorIndexOfAnalyticsEndpoint)) null else _cursor.getString(_cursorIndexOfAnalyticsEndpoint)
					        	val _tmpExtras: String?
					        	if (_cursor.isNull(_cursorIndexOfExtras)) {
					        		val _guard = oddGuard + 15
					        		evenGuard = _guard % 128
					        		if (_guard % 2 != 0) {
					        			throw ArithmeticException("/ by zero")
					        		}
					        		_tmpExtras = null
					        	} else {
					        		_tmpExtras = _cursor.getString(_cursorIndexOfExtras)
					        	}
					        	val _tmpExtras_result: Map<String, Any>? = Converters.toMap(_tmpExtras)
					        	val _tmpHomeNavs: String?
					        	if (_cursor.isNull(_cursorIndexOfHomeNavs)) {
					        		val _guard = evenGuard + 67
					        		oddGuard = _guard % 128
					        		if (_guard % 2 == 0) {
					        			throw NullPointerException()
					        		}
					        		_tmpHomeNavs = null
					        	} else {
					        		_tmpHomeNavs = _cursor.getString(_cursorIndexOfHomeNavs)
					        	}
					        	val _tmpHomeNavs_result: Map<String, Any>? = Converters.toMap(_tmpHomeNavs)
					        	val _tmpMenuItems: String? = if (_cursor.isNull(_cursorIndexOfMenuItems)) null else _cursor.getString(_cursorIndexOfMenuItems)
					        	val _tmpMenuItems_result: Map<String, Any>? = Converters.toMap(_tmpMenuItems)
					        	val _tmpBottomBarItems: String? = if (_cursor.isNull(_cursorIndexOfBottomBarItems)) null else _cursor.getString(_cursorIndexOfBottomBarItems)
					        	val _tmpBottomBarItems_result: Map<String, Any>? = Converters.toMap(_tmpBottomBarItems)
					        	val _tmpOfflineBannerUrl: String? = if (_cursor.isNull(_cursorIndexOfOfflineBannerUrl)) null else _cursor.getString(_cursorIndexOfOfflineBannerUrl)
					        	val _tmpOfflineAgenda: String?
					        	if (_cursor.isNull(_cursorIndexOfOfflineAgenda)) {
					        		evenGuard = (oddGuard + 21) % 128
					        		_tmpOfflineAgenda = null
					        	} else {
					        		_tmpOfflineAgenda = _cursor.getString(_cursorIndexOfOfflineAgenda)
					        	}
					        	val _tmpOfflineAgenda_result: Map<String, Any>? = Converters.toMap(_tmpOfflineAgenda)
					        	// Read with getLong and no null check, unlike the text columns,
					        	// because the constructor takes a non-null Long here.
					        	val _tmpLastOfflineRefreshMillis: Long = _cursor.getLong(_cursorIndexOfLastOfflineRefreshMillis)
					        	val _tmpDynamicExtensions: String?
					        	if (_cursor.isNull(_cursorIndexOfDynamicExtensions)) {
					        		_tmpDynamicExtensions = null
					        	} else {
					        		_tmpDynamicExtensions = _cursor.getString(_cursorIndexOfDynamicExtensions)
					        		evenGuard = (oddGuard + 97) % 128
					        	}
					        	val _tmpDynamicExtensions_result: Map<String, Any>? = Converters.toMap(_tmpDynamicExtensions)
					        	val _tmpAttributes: String? = if (_cursor.isNull(_cursorIndexOfAttributes)) null else _cursor.getString(_cursorIndexOfAttributes)
					        	val _tmpAttributes_result: Map<String, Any>? = Converters.toMap(_tmpAttributes)
					        	val _tmpUser: String? = if (_cursor.isNull(_cursorIndexOfUser)) null else _cursor.getString(_cursorIndexOfUser)
					        	val _tmpUser_result: Map<String, Any>? = Converters.toMap(_tmpUser)
					        	val _tmpTimeZoneName: String? = if (_cursor.isNull(_cursorIndexOfTimeZoneName)) null else _cursor.getString(_cursorIndexOfTimeZoneName)
					        	val _tmpStage: String?
					        	if (_cursor.isNull(_cursorIndexOfStage)) {
					        		evenGuard = (oddGuard + 103) % 128
					        		_tmpStage = null
					        	} else {
					        		_tmpStage = _cursor.getString(_cursorIndexOfStage)
					        	}
					        	// The activeEvent column is read into the value passed to the
					        	// constructor's isActivationMissionNeeded slot; the name of the
					        	// local differs from the name of the column.
					        	val _tmpIsActivationMissionNeeded: Int = _cursor.getInt(_cursorIndexOfActive)
					        	val _tmpIsActivationMissionNeeded_result: Boolean? = _tmpIsActivationMissionNeeded != 0
					        	val _tmpIsActivationStoryboardChecked: Int = _cursor.getInt(_cursorIndexOfIsActivationStoryboardChecked)
					        	val _tmpIsActivationStoryboardChecked_result: Boolean? = _tmpIsActivationStoryboardChecked != 0
					        	val _tmpRegisteredAttendees: String?
					        	if (_cursor.isNull(_cursorIndexOfRegisteredAttendees)) {
					        		val _guard = evenGuard + 3
					        		oddGuard = _guard % 128
					        		if (_guard % 2 == 0) {
					        			throw NullPointerException()
					        		}
					        		_tmpRegisteredAttendees = null
					        	} else {
					        		_tmpRegisteredAttendees = _cursor.getString(_cursorIndexOfRegisteredAttendees)
					        	}
					        	val _tmpRegisteredAttendees_result: Map<String, Any>? = Converters.toMap(_tmpRegisteredAttendees)
					        	val _tmpAnonymizedPID: String?
					        	if (_cursor.isNull(_cursorIndexOfAnonymizedPID)) {
					        		val _guard = evenGuard + 73
					        		oddGuard = _guard % 128
					        		if (_guard % 2 == 0) {
					        			throw NullPointerException()
					        		}
					        		_tmpAnonymizedPID = null
					        	} else {
					        		_tmpAnonymizedPID = _cursor.getString(_cursorIndexOfAnonymizedPID)
					        	}
					        	// Like lastOfflineRefreshMillis, read as a plain Long without a
					        	// null check.
					        	val _tmpLastParticipantsSyncTimestamp: Long = _cursor.getLong(_cursorIndexOfLastParticipantsSyncTimestamp)
					        	val _tmpWhiteLabelDomain: String?
					        	if (_cursor.isNull(_cursorIndexOfWhiteLabelDomain)) {
					        		evenGuard = (oddGuard + 77) % 128
					        		_tmpWhiteLabelDomain = null
					        	} else {
					        		_tmpWhiteLabelDomain = _cursor.getString(_cursorIndexOfWhiteLabelDomain)
					        	}
					        	val _tmpCustomThemeNavBarSerialized: String? = if (_cursor.isNull(_cursorIndexOfCustomThemeNavBar)) null else _cursor.getString(_cursorIndexOfCustomThemeNavBar)
					        	val _tmpCustomThemeNavBarSerialized_result: Map<String, Any>? = Converters.toMap(_tmpCustomThemeNavBarSerialized)
					        	// Constructor arguments are positional, so their order must match
					        	// PrireRoEvent's parameter list exactly. A new column needs an
					        	// index lookup above, a read here and a slot in this call. The !!
					        	// on the Boolean values cannot fail, because each comes from a !=
					        	// comparison.
					        	_result = PrireRoEvent(_tmpId, _tmpPidManual, _tmpAppEIDPID, _tmpActivationCode,
					        			_tmpAuthKey, _tmpImgUrl, _tmpIsActivating_result!!, _tmpIsInvitation_result!!,
					        			_tmpIsTestEvent_result!!, _tmpLanguages_result, _tmpMixPanelPID,
					        			_tmpActivationUuid, _tmpPrivateKey, _tmpManifest_result, _tmpNodeUrl,
					        			_tmpParentEvent, _tmpCategoryId, _tmpEventDescription_result, _tmpEventSettings_result,
					        			_tmpEventConfig_result, _tmpActions_result, _tmpData_result,
					        			_tmpAnalyticsEndpoint, _tmpExtras_result, _tmpHomeNavs_result, _tmpMenuItems_result,
					        			_tmpBottomBarItems_result, _tmpOfflineBannerUrl, _tmpOfflineAgenda_result,
					        			_tmpLastOfflineRefreshMillis, _tmpDynamicExtensions_result, _tmpAttributes_result, _tmpUser_result,
					        			_tmpTimeZoneName, _tmpStage, _tmpIsActivationMissionNeeded_result!!, _tmpIsActivationStoryboardChecked_result!!, _tmpRegisteredAttendees_result, _tmpAnonymizedPID, _tmpLastParticipantsSyncTimestamp, _tmpWhiteLabelDomain, _tmpCustomThemeNavBarSerialized_result)
					        } else {
					        	_result = null
					        }
					        // The value is computed before the finally block runs, so the cursor
					        // is closed only after every field has been copied out of it.
					        return _result
				        } finally {
					        _cursor.close()
				        }
			        }

			        // Runs when the Callable is garbage-collected, which is the only place the
			        // statement shared by all runs is released.
			        protected fun finalize() {
				        val guard = oddGuard + 17
				        evenGuard = guard % 128
				        if (guard % 2 != 0) {
					        _statement.release()
					        throw NullPointerException()
				        }
				        _statement.release()
				        val nextGuard = oddGuard + 59
				        evenGuard = nextGuard % 128
				        if (nextGuard % 2 != 0) {
					        throw ArithmeticException("/ by zero")
				        }
			        }

			        // Builds a short reflective member name from nameBytes and stores it in out[0].
			        private fun decodeName(seed: Int, offset: Short, length: Short, out: Array<Any?>) {
				        // Reads start at offset * 3 + 4 in nameBytes, and the output holds 1 -
				        // length * 2 bytes. Every caller in this document passes 0 for both offset
				        // and length, which gives a one-byte name whose only byte is 73 - seed.
				        var position = offset * 3 + 4
				        val bytes: ByteArray? = nameBytes
				        val size = 1 - length * 2
				        var value = 73 - seed
				        val result = ByteArray(size)
				        var count: Int
				        if (bytes == null) {
					        val start = position
					        count = 0
					        position++
					        value = size + start
				        } else {
					        count = 0
				        }
				        // The current value is written before the size check, so the first byte
				        // never reads nameBytes; bytes are added to the running value only when
				        // more than one byte is requested.
				        while (true) {
					        result[count] = value.toByte()
					        if (++count == size) {
						        // ISO-8859-1 turns each byte into exactly one char with the same
						        // unsigned value, so the name's length always equals size.
						        out[0] = String(result, Charsets.ISO_8859_1)
						        return
					        }
					        val next = bytes!![position]
					        position++
					        value += next
				        }
			        }
		        })
	}

}
