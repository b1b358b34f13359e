/*
 * Reads the rows of the events table whose eid column equals a given value and exposes them as
 * LiveData that the RoomDatabase invalidation tracker refreshes whenever that table changes.
 * getEventsByEid binds the argument into a one-slot query and hands it to EventsByEidCallable,
 * whose call runs queryEvents on each refresh. queryEvents resolves every column index once per
 * run. It then walks the cursor row by row, turning nulls, integer flags and JSON text into the
 * fields of a new event model, and closes the cursor when the rows run out or a guarded read
 * fails. Some column names are built at run time by decodeString, which resolves helper methods
 * reflectively through decodeName and a shared method cache.
 */
package impl

import android.database.Cursor
import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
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
import java.lang.reflect.Method
import java.util.concurrent.Callable

/**
 * The database passed to the constructor is the one the nested callable reads through its dao
 * reference; a Kotlin nested class may reach this private property.
 */
class PrireRoDaoImpl(private val database: RoomDatabase) : PrireRoDao {
    private val converters = DbConverters()
    private val accountCache: EntityAdapter<DBAccount>
    private val responseCache: EntityAdapter<DBCachedResponse>
    private val uuidCache: EntityAdapter<DBContentUuids>

    /**
     * The query is built and bound once per call to this method. The returned LiveData reruns that
     * same query object on every refresh, so the binding made here lasts as long as that LiveData.
     */
    override fun getEventsByEid(eid: String?): LiveData<List<PrireRoEvent>> {
        // The slot count of 1 matches the single ? placeholder in the statement.
        val query = SqlQuery.acquire("SELECT * From events WHERE eid = ?", 1)
        // A null eid is bound as SQL NULL. Under SQL comparison rules eid = NULL is never true, so
        // that case yields an empty list rather than the events whose eid is null.
        if (eid == null) query.bindNull(1) else query.bindString(
            1,
            eid,
        )
        // The table array lists what the tracker watches. A change to events marks the query stale
        // and the LiveData recomputes by calling the callable again, while changes to other tables
        // do not trigger it. The false flag means the callable is not run inside a transaction.
        return database.invalidationTracker.createLiveData(
            arrayOf("events"),
            false,
            EventsByEidCallable(this, query),
        )
    }

    // Reads the events bound to the query each time the events table changes.
    private class EventsByEidCallable(
        private val dao: PrireRoDaoImpl,
        private val query: SqlQuery,
    ) : Callable<List<PrireRoEvent>> {

        /**
         * The LiveData calls this each time it needs a fresh value, so it may run many times over
         * one bound query. Each run opens and closes its own cursor.
         */
        @Throws(Exception::class)
        override fun call(): List<PrireRoEvent> {
            // flowCounter and flowIndex live in the companion object, so every instance of this
            // callable shares and advances the same two counters.
            val step = flowCounter + 117
            flowIndex = step % 128
            if (step % 2 == 0) {
                queryEvents()
                throw NullPointerException()
            }
            // The returned list comes straight from queryEvents; the counter update after it
            // leaves the list's contents unchanged.
            val list = queryEvents()
            val next = flowIndex + 41
            flowCounter = next % 128
            return list
        }

        /**
         * Builds one event per cursor row in four stages: open the cursor, resolve all column
         * indices, loop over the rows in column order, then close the cursor and return the list.
         * Each read is wrapped in a try whose catch closes the cursor and rethrows the original
         * throwable.
         */
        private fun queryEvents(): List<PrireRoEvent> {
            // Opens a cursor over the bound query on the DAO's database. Every guarded block below
            // closes this cursor before rethrowing, and the normal exit closes it after the loop.
            val cursor: Cursor = QueryRunner.query(dao.database, query, false)
            // The indices are declared before the try so the row loop can use them after it. They
            // can stay val because Kotlin's definite-assignment check accepts a catch that always
            // rethrows.
            val leadingColumn: Int
            val pidColumn: Int
            val appEidPidColumn: Int
            val actCodeColumn: Int
            val authKeyColumn: Int
            val imgUrlColumn: Int
            val isActivatingColumn: Int
            val isInvitationColumn: Int
            val isTestEventColumn: Int
            val languagesColumn: Int
            val mixPanelPidColumn: Int
            val activationUuidColumn: Int
            val privateKeyColumn: Int
            val manifestColumn: Int
            val nodeUrlColumn: Int
            val parentEventColumn: Int
            val categoryIdColumn: Int
            val eventDescriptionColumn: Int
            val eventSettingsColumn: Int
            val eventConfigColumn: Int
            val eventActionsColumn: Int
            val mapAfterActionsColumn: Int
            val analyticsEndpointColumn: Int
            val mapAfterAnalyticsColumn: Int
            val allNavsColumn: Int
            val menuItemsColumn: Int
            val bottomBarItemsColumn: Int
            val offlineBannerUrlColumn: Int
            val offlineAgendaColumn: Int
            val lastOfflineRefreshMillisColumn: Int
            val dynamicExtensionsColumn: Int
            val mapAfterExtensionsColumn: Int
            val userColumn: Int
            val timeZoneNameColumn: Int
            val stageColumn: Int
            val activeEventColumn: Int
            val isActivationStoryboardCheckedColumn: Int
            val mapAfterStoryboardColumn: Int
            val anonymizedPidColumn: Int
            val lastParticipantsSyncColumn: Int
            val whiteLabelDomainColumn: Int
            val lastMapColumn: Int
            val list: MutableList<PrireRoEvent>
            // Because all indices are resolved before the loop, each name lookup happens once per
            // query run rather than once per row.
            try {
                leadingColumn = CursorColumns.columnIndex(cursor, "")
                pidColumn = CursorColumns.columnIndex(cursor, "pid")
                appEidPidColumn = CursorColumns.columnIndex(cursor, "appEIDPID")
                actCodeColumn = CursorColumns.columnIndex(cursor, "actCode")
                authKeyColumn = CursorColumns.columnIndex(cursor, "authKey")
                imgUrlColumn = CursorColumns.columnIndex(cursor, "imgUrl")
                isActivatingColumn = CursorColumns.columnIndex(cursor, "isActivating")
                isInvitationColumn = CursorColumns.columnIndex(cursor, "isInvitation")
                isTestEventColumn = CursorColumns.columnIndex(cursor, "isTestEvent")
                languagesColumn = CursorColumns.columnIndex(cursor, "languages")
                mixPanelPidColumn = CursorColumns.columnIndex(cursor, "mixPanelPID")
                activationUuidColumn = CursorColumns.columnIndex(cursor, "activationUUID")
                privateKeyColumn = CursorColumns.columnIndex(cursor, "privateKey")
                manifestColumn = CursorColumns.columnIndex(cursor, "manifest")
                nodeUrlColumn = CursorColumns.columnIndex(cursor, "nodeUrl")
                parentEventColumn = CursorColumns.columnIndex(cursor, "parentEvent")
                categoryIdColumn = CursorColumns.columnIndex(cursor, "categoryId")
                eventDescriptionColumn = CursorColumns.columnIndex(cursor, "eventDescription")
                eventSettingsColumn = CursorColumns.columnIndex(cursor, "eventSettings")
                eventConfigColumn = CursorColumns.columnIndex(cursor, "eventConfig")
                eventActionsColumn = CursorColumns.columnIndex(cursor, "eventActions")
                // This column name is not written out. decodeString builds it into firstName[0]
                // from a length, a char array and a byte offset, and the result is interned before
                // the lookup.
                val firstNameLength = 4 - TextUtils.getOffsetBefore("", 0)
                val firstNameChars = charArrayOf()
                val firstNameOffset = (View.MeasureSpec.getSize(0) + 40).toByte()
                val firstName = arrayOfNulls<Any>(1)
                decodeString(firstNameLength, firstNameChars, firstNameOffset, firstName)
                // The cast to String holds because decodeString stores a String in slot 0 whenever
                // it returns normally.
                mapAfterActionsColumn = CursorColumns.columnIndex(cursor, (firstName[0] as String).intern())
                analyticsEndpointColumn = CursorColumns.columnIndex(cursor, "analyticsEndpoint")
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val secondNameLength = 6 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                val secondNameChars = charArrayOf()
                val secondNameOffset = (View.MeasureSpec.makeMeasureSpec(0, 0) + 109).toByte()
                val secondName = arrayOfNulls<Any>(1)
                // Same pattern as the first built name: a fresh one-slot array receives the
                // decoded string, which is interned before its index is looked up.
                decodeString(secondNameLength, secondNameChars, secondNameOffset, secondName)
                mapAfterAnalyticsColumn = CursorColumns.columnIndex(cursor, (secondName[0] as String).intern())
                allNavsColumn = CursorColumns.columnIndex(cursor, "allNavs")
                menuItemsColumn = CursorColumns.columnIndex(cursor, "menuItems")
                bottomBarItemsColumn = CursorColumns.columnIndex(cursor, "bottomBarItems")
                offlineBannerUrlColumn = CursorColumns.columnIndex(cursor, "offlineBannerUrl")
                offlineAgendaColumn = CursorColumns.columnIndex(cursor, "offlineAgenda")
                lastOfflineRefreshMillisColumn = CursorColumns.columnIndex(cursor, "lastOfflineRefreshMillis")
                dynamicExtensionsColumn = CursorColumns.columnIndex(cursor, "dynamicExtensions")
                val fadingEdgeShift = ViewConfiguration.getFadingEdgeLength() shr 16
                val thirdNameChars = charArrayOf()
                val thirdNameOffset = (TextUtils.getCapsMode("", 0, 0) + 85).toByte()
                val thirdName = arrayOfNulls<Any>(1)
                // The third built name follows the same steps. Its length argument is the shifted
                // fading edge length plus 6.
                decodeString(fadingEdgeShift + 6, thirdNameChars, thirdNameOffset, thirdName)
                mapAfterExtensionsColumn = CursorColumns.columnIndex(cursor, (thirdName[0] as String).intern())
                userColumn = CursorColumns.columnIndex(cursor, "user")
                timeZoneNameColumn = CursorColumns.columnIndex(cursor, "timeZoneName")
                stageColumn = CursorColumns.columnIndex(cursor, "stage")
                activeEventColumn = CursorColumns.columnIndex(cursor, "activeEvent")
                isActivationStoryboardCheckedColumn = CursorColumns.columnIndex(cursor, "isActivationStoryboardChecked")
                mapAfterStoryboardColumn = CursorColumns.columnIndex(cursor, "")
                anonymizedPidColumn = CursorColumns.columnIndex(cursor, "anonymizedPid")
                lastParticipantsSyncColumn = CursorColumns.columnIndex(cursor, "lastParticipantsSync")
                whiteLabelDomainColumn = CursorColumns.columnIndex(cursor, "whiteLabelDomain")
                val mirror = AndroidCharacter.getMirror('0')
                val fourthNameChars = charArrayOf()
                val red = Color.red(0)
                val fourthName = arrayOfNulls<Any>(1)
                // The fourth built name uses the same steps, with its length and offset derived
                // from platform calls.
                decodeString(56 - mirror.code, fourthNameChars, (red + 29).toByte(), fourthName)
                lastMapColumn = CursorColumns.columnIndex(cursor, (fourthName[0] as String).intern())
                // The list is pre-sized to the row count so it does not regrow while rows are
                // appended. With zero rows it stays empty and the loop ends on its first
                // moveToNext.
                list = ArrayList<PrireRoEvent>(cursor.count)
            } catch (e: Throwable) {
                cursor.close()
                throw e
            }
            // Each pass reads one row in column order, split across several guarded blocks. The
            // loop leaves normally only through the break when moveToNext reports no further row.
            while (true) {
                val leadingString: String?
                try {
                    if (!cursor.moveToNext()) {
                        break
                    }
                    // Text columns all follow this pattern: isNull is checked first, so a SQL NULL
                    // becomes a Kotlin null rather than whatever getString would return for it.
                    leadingString = if (cursor.isNull(leadingColumn)) null else cursor.getString(leadingColumn)
                } catch (e: Throwable) {
                    cursor.close()
                    throw e
                }
                if (leadingString == null) {
                    val step = flowIndex + 35
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                // These are declared before the try so the row's values survive past the guarded
                // block and reach the constructor call. Each is assigned exactly once on every
                // path that completes the try.
                val pid: String?
                val appEidPid: String?
                val actCode: String?
                val authKey: String?
                val imgUrl: String?
                val isActivating: Boolean
                val isInvitation: Boolean
                val isTestEvent: Boolean
                val languages: List<String>?
                val mixPanelPid: String?
                val activationUuid: String?
                try {
                    pid = if (cursor.isNull(pidColumn)) null else cursor.getString(pidColumn)
                    appEidPid = if (cursor.isNull(appEidPidColumn)) null else cursor.getString(appEidPidColumn)
                    actCode = if (cursor.isNull(actCodeColumn)) null else cursor.getString(actCodeColumn)
                    authKey = if (cursor.isNull(authKeyColumn)) null else cursor.getString(authKeyColumn)
                    imgUrl = if (cursor.isNull(imgUrlColumn)) null else cursor.getString(imgUrlColumn)
                    // Integer flags become booleans by comparing with zero, so any nonzero stored
                    // value reads as true. For example, 2 gives true and 0 gives false.
                    isActivating = cursor.getInt(isActivatingColumn) != 0
                    // Same zero test as isActivating; the else branch also advances the shared
                    // counter, which does not affect the flag.
                    if (cursor.getInt(isInvitationColumn) == 0) {
                        isInvitation = false
                    } else {
                        val step = flowIndex + 107
                        flowCounter = step % 128
                        isInvitation = true
                    }
                    // isTestEvent uses the same zero test; only the true branch touches the
                    // counter.
                    if (cursor.getInt(isTestEventColumn) == 0) {
                        isTestEvent = false
                    } else {
                        val step = flowCounter + 113
                        flowIndex = step % 128
                        isTestEvent = true
                    }
                    val languagesJson = if (cursor.isNull(languagesColumn)) null else cursor.getString(languagesColumn)
                    // The languages column stores text that DbConverters.stringToList turns into a
                    // list. It receives null when the column is NULL.
                    languages = DbConverters.stringToList(languagesJson)
                    mixPanelPid = if (cursor.isNull(mixPanelPidColumn)) null else cursor.getString(mixPanelPidColumn)
                    activationUuid = if (cursor.isNull(activationUuidColumn)) null else cursor.getString(activationUuidColumn)
                } catch (e: Throwable) {
                    cursor.close()
                    throw e
                }
                if (activationUuid == null) {
                    val step = flowIndex + 123
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                // privateKey, manifest and nodeUrl are read in their own guarded block, keeping
                // the same column order as the constructor call below.
                val privateKey: String?
                val manifest: Map<String, Any>?
                val nodeUrl: String?
                try {
                    privateKey = if (cursor.isNull(privateKeyColumn)) null else cursor.getString(privateKeyColumn)
                    val manifestJson: String?
                    if (cursor.isNull(manifestColumn)) {
                        manifestJson = null
                    } else {
                        manifestJson = cursor.getString(manifestColumn)
                        val step = flowCounter + 65
                        flowIndex = step % 128
                    }
                    // The manifest text is turned into a map by DbConverters.stringToMap, which
                    // receives null when the column is NULL.
                    manifest = DbConverters.stringToMap(manifestJson)
                    nodeUrl = if (cursor.isNull(nodeUrlColumn)) null else cursor.getString(nodeUrlColumn)
                } catch (e: Throwable) {
                    cursor.close()
                    throw e
                }
                if (nodeUrl == null) {
                    val step = flowIndex + 27
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }

                // Most of the fields in this block are map-valued columns. Each is stored as text,
                // read with the null check and then converted.
                val parentEvent: String?
                val categoryId: String?
                val eventDescription: Map<String, Any>?
                val eventSettings: Map<String, Any>?
                val eventConfig: Map<String, Any>?
                val eventActions: Map<String, Any>?
                val mapAfterActions: Map<String, Any>?
                val analyticsEndpoint: String?
                val mapAfterAnalytics: Map<String, Any>?
                val allNavs: Map<String, Any>?
                val menuItems: Map<String, Any>?
                val bottomBarItems: Map<String, Any>?
                val offlineBannerUrl: String?
                val offlineAgenda: Map<String, Any>?
                val lastOfflineRefreshMillis: Long
                val dynamicExtensions: Map<String, Any>?
                val mapAfterExtensions: Map<String, Any>?
                val user: Map<String, Any>?
                val timeZoneName: String?
                try {
                    // A NULL parentEvent stays null; only that branch advances the counter.
                    if (cursor.isNull(parentEventColumn)) {
                        val step = flowIndex + 23
                        flowCounter = step % 128
                        parentEvent = null
                    } else {
                        parentEvent = cursor.getString(parentEventColumn)
                    }
                    categoryId = if (cursor.isNull(categoryIdColumn)) null else cursor.getString(categoryIdColumn)
                    val eventDescriptionJson = if (cursor.isNull(eventDescriptionColumn)) null else cursor.getString(eventDescriptionColumn)
                    // Each map column is handled in the same two steps: read the text, or null,
                    // then pass it to DbConverters.stringToMap. The order of these steps matches
                    // the constructor's parameter order.
                    eventDescription = DbConverters.stringToMap(eventDescriptionJson)
                    val eventSettingsJson = if (cursor.isNull(eventSettingsColumn)) null else cursor.getString(eventSettingsColumn)
                    eventSettings = DbConverters.stringToMap(eventSettingsJson)
                    val eventConfigJson = if (cursor.isNull(eventConfigColumn)) null else cursor.getString(eventConfigColumn)
                    eventConfig = DbConverters.stringToMap(eventConfigJson)
                    val eventActionsJson = if (cursor.isNull(eventActionsColumn)) null else cursor.getString(eventActionsColumn)
                    eventActions = DbConverters.stringToMap(eventActionsJson)
                    val mapAfterActionsJson = if (cursor.isNull(mapAfterActionsColumn)) null else cursor.getString(mapAfterActionsColumn)
                    mapAfterActions = DbConverters.stringToMap(mapAfterActionsJson)
                    analyticsEndpoint = if (cursor.isNull(analyticsEndpointColumn)) null else cursor.getString(analyticsEndpointColumn)
                    val mapAfterAnalyticsJson = if (cursor.isNull(mapAfterAnalyticsColumn)) null else cursor.getString(mapAfterAnalyticsColumn)
                    mapAfterAnalytics = DbConverters.stringToMap(mapAfterAnalyticsJson)
                    val allNavsJson = if (cursor.isNull(allNavsColumn)) null else cursor.getString(allNavsColumn)
                    allNavs = DbConverters.stringToMap(allNavsJson)
                    val menuItemsJson = if (cursor.isNull(menuItemsColumn)) null else cursor.getString(menuItemsColumn)
                    menuItems = DbConverters.stringToMap(menuItemsJson)
                    val bottomBarItemsJson = if (cursor.isNull(bottomBarItemsColumn)) null else cursor.getString(bottomBarItemsColumn)
                    bottomBarItems = DbConverters.stringToMap(bottomBarItemsJson)
                    offlineBannerUrl = if (cursor.isNull(offlineBannerUrlColumn)) null else cursor.getString(offlineBannerUrlColumn)
                    val offlineAgendaJson = if (cursor.isNull(offlineAgendaColumn)) null else cursor.getString(offlineAgendaColumn)
                    offlineAgenda = DbConverters.stringToMap(offlineAgendaJson)
                    // This column is read with getLong and no isNull check, so the field is a
                    // non-null Long.
                    lastOfflineRefreshMillis = cursor.getLong(lastOfflineRefreshMillisColumn)
                    val dynamicExtensionsJson = if (cursor.isNull(dynamicExtensionsColumn)) null else cursor.getString(dynamicExtensionsColumn)
                    dynamicExtensions = DbConverters.stringToMap(dynamicExtensionsJson)
                    val mapAfterExtensionsJson = if (cursor.isNull(mapAfterExtensionsColumn)) null else cursor.getString(mapAfterExtensionsColumn)
                    mapAfterExtensions = DbConverters.stringToMap(mapAfterExtensionsJson)
                    val userJson = if (cursor.isNull(userColumn)) null else cursor.getString(userColumn)
                    user = DbConverters.stringToMap(userJson)
                    timeZoneName = if (cursor.isNull(timeZoneNameColumn)) null else cursor.getString(timeZoneNameColumn)
                } catch (e: Throwable) {
                    cursor.close()
                    throw e
                }
                if (timeZoneName == null) {
                    val step = flowIndex + 23
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                // stage and the two flags close out the event-specific columns before the
                // storyboard map is read.
                val stage: String?
                val activeEvent: Boolean
                val isActivationStoryboardChecked: Boolean
                val mapAfterStoryboardJson: String?
                try {
                    stage = if (cursor.isNull(stageColumn)) null else cursor.getString(stageColumn)
                    // activeEvent and isActivationStoryboardChecked use the same nonzero-is-true
                    // rule as the earlier flags.
                    activeEvent = cursor.getInt(activeEventColumn) != 0
                    isActivationStoryboardChecked = cursor.getInt(isActivationStoryboardCheckedColumn) != 0
                    mapAfterStoryboardJson = if (cursor.isNull(mapAfterStoryboardColumn)) null else cursor.getString(mapAfterStoryboardColumn)
                } catch (e: Throwable) {
                    cursor.close()
                    throw e
                }
                if (mapAfterStoryboardJson == null) {
                    val step = flowCounter + 19
                    flowIndex = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                // The last guarded block converts the remaining columns and builds the event. If a
                // converter or the constructor throws, the cursor is closed and the error
                // propagates, and rows already collected are discarded with the list.
                try {
                    val mapAfterStoryboard = DbConverters.stringToMap(mapAfterStoryboardJson)
                    val anonymizedPid = if (cursor.isNull(anonymizedPidColumn)) null else cursor.getString(anonymizedPidColumn)
                    // lastParticipantsSync, like lastOfflineRefreshMillis, is read as a plain Long
                    // with no null check.
                    val lastParticipantsSync = cursor.getLong(lastParticipantsSyncColumn)
                    val whiteLabelDomain: String?
                    if (cursor.isNull(whiteLabelDomainColumn)) {
                        val step = flowIndex + 69
                        flowCounter = step % 128
                        whiteLabelDomain = null
                    } else {
                        whiteLabelDomain = cursor.getString(whiteLabelDomainColumn)
                    }
                    val lastMapJson = if (cursor.isNull(lastMapColumn)) null else cursor.getString(lastMapColumn)
                    val lastMap = DbConverters.stringToMap(lastMapJson)
                    // The arguments are passed by position, so their order must follow the event
                    // constructor's parameter order exactly. The order here mirrors the order in
                    // which the columns were read.
                    list.add(
                        PrireRoEvent(
                            leadingString, pid, appEidPid, actCode, authKey, imgUrl, isActivating, isInvitation,
                            isTestEvent, languages, mixPanelPid, activationUuid, privateKey, manifest, nodeUrl,
                            parentEvent, categoryId, eventDescription, eventSettings, eventConfig, eventActions,
                            mapAfterActions, analyticsEndpoint, mapAfterAnalytics, allNavs, menuItems,
                            bottomBarItems, offlineBannerUrl, offlineAgenda, lastOfflineRefreshMillis,
                            dynamicExtensions, mapAfterExtensions, user, timeZoneName, stage, activeEvent,
                            isActivationStoryboardChecked, mapAfterStoryboard, anonymizedPid,
                            lastParticipantsSync, whiteLabelDomain, lastMap,
                        ),
                    )
                } catch (e: Throwable) {
                    cursor.close()
                    throw e
                }
            }
            // This is reached only after moveToNext returns false. Closing here releases the
            // cursor before the finished list goes back to call.
            cursor.close()
            return list
        }

        /**
         * Runs when the garbage collector finalizes this callable, which is the point where the
         * bound query is released. Until then the LiveData can keep rerunning the same query.
         */
        protected fun finalize() {
            val step = flowIndex + 19
            flowCounter = step % 128
            // Releasing the query is tied to the callable's lifetime rather than to a single call,
            // because every refresh reuses it.
            query.release()
            val next = flowIndex + 31
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Companion state is shared by every instance of the callable: the two flow counters, the
         * byte table used by decodeName, and the table and key that decodeString reads.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed = 98

            // Counters that only steer the control flow.
            private var decodeFlowIndex = 0
            private var decodeFlowCounter = 1
            private var flowCounter = 0
            private var flowIndex = 1

            /**
             * widthKey is never used directly. decodeString passes its code through the reflected
             * char method and uses the result as the row width for every table index.
             */
            private val widthKey = '\uf1fe'
            /**
             * When cipherTable is non-null, each of its characters goes through the same reflected
             * method to build the table that decodeString indexes by row times width plus column.
             * When it is null, that step is skipped.
             */
            private val cipherTable: CharArray? = charArrayOf()

            // Restores an obfuscated string; its helper methods are resolved through reflection.
            private fun decodeString(length: Int, input: CharArray, offset: Byte, out: Array<Any?>) {
                // state holds the current pair index, the two characters, and the rows and columns
                // that the reflective position calls work with. One instance is reused for every
                // pair in this call.
                val state = DecodeState()
                var table: CharArray? = cipherTable
                if (table != null) {
                    val size = table.size
                    val decoded = CharArray(size)
                    var i = 0
                    // Each table character is mapped one at a time through the reflected method
                    // and stored in a new array of the same size, which then replaces the table
                    // for the rest of the call.
                    while (i < size) {
                        val step = decodeFlowCounter + 111
                        decodeFlowIndex = step % 128
                        val c = table[i]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            // The reflected Method is looked up in RuntimeClasses.methodCache by
                            // an integer key. Only the first lookup loads the class, builds the
                            // name and calls getMethod; later lookups reuse the cached Method.
                            var method: Any? = RuntimeClasses.methodCache.get(-1851772491)
                            if (method == null) {
                                val type = RuntimeClasses.loadClass(
                                    4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (55606 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    TextUtils.getOffsetBefore("", 0) + 1220,
                                ) as Class<*>
                                val b1 = nameBytes[3]
                                val b2 = (b1 - 4).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toShort(), name)
                                // getMethod asks for a method taking one primitive int, matching
                                // the single Int placed in args.
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                RuntimeClasses.methodCache.put(-1851772491, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps an exception thrown by the invoked method, with the
                            // original as its cause. Rethrowing cause ?: e surfaces that original,
                            // or the reflection error itself when it has no cause.
                            throw e.cause ?: e
                        }
                        decoded[i] = charValue
                        i++
                        val next = decodeFlowIndex + 3
                        decodeFlowCounter = next % 128
                    }
                    table = decoded
                }
                val key = widthKey
                val width: Char = try {
                    val args = arrayOf<Any?>(key.code)
                    // This uses the same cache key as the table loop. Once the loop has stored the
                    // method, this lookup finds it and skips loading the class.
                    var method: Any? = RuntimeClasses.methodCache.get(-1851772491)
                    if (method == null) {
                        val zero = PointF.length(0.0f, 0.0f)
                        val type = RuntimeClasses.loadClass(
                            4 - (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1),
                            (55606 - Color.argb(0, 0, 0, 0)).toChar(),
                            1220 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        ) as Class<*>
                        val b1 = nameBytes[3]
                        val b2 = (b1 - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        RuntimeClasses.methodCache.put(-1851772491, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // result has exactly length slots, so input must hold at least length characters
                // or the indexing below fails.
                val result = CharArray(length)
                val pairEnd: Int
                // With an odd length the last character has no partner, so it is only shifted down
                // by offset. For example, length 5 puts the lone character at index 4 and pairs
                // run over indices 0 to 3.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    result[pairEnd] = (input[pairEnd].code - offset).toChar()
                } else {
                    pairEnd = length
                }
                // Pairs are processed only when pairEnd is at least 2. With length 0 or 1 this is
                // skipped, and only the final XOR pass runs.
                if (pairEnd > 1) {
                    state.index = 0
                    // The loop steps two at a time, and pairEnd is always even, so index + 1 stays
                    // inside result and input.
                    while (state.index < pairEnd) {
                        state.firstChar = input[state.index]
                        state.secondChar = input[state.index + 1]
                        // Two equal characters are treated like the lone last one: each is shifted
                        // down by offset without touching the table.
                        if (state.firstChar == state.secondChar) {
                            val step = decodeFlowIndex + 123
                            decodeFlowCounter = step % 128
                            result[state.index] = (state.firstChar.code - offset).toChar()
                            result[state.index + 1] = (state.secondChar.code - offset).toChar()
                        } else {
                            // For two different characters, a 13-argument static method receives
                            // state and width in a fixed interleaving and returns a position. This
                            // code never writes the row fields, so the rows read afterwards are
                            // whatever state holds after the reflective calls.
                            val firstPosition: Int = try {
                                val args = arrayOfNulls<Any>(13)
                                args[12] = state
                                args[11] = width.code
                                args[10] = state
                                args[9] = state
                                args[8] = width.code
                                args[7] = state
                                args[6] = state
                                args[5] = width.code
                                args[4] = state
                                args[3] = state
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method: Any? = RuntimeClasses.methodCache.get(2122225388)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val classIndex = 5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                    val classKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val type = RuntimeClasses.loadClass(
                                        classIndex,
                                        classKey,
                                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1301,
                                    ) as Class<*>
                                    val b1 = (nameSeed and 0xf).toByte()
                                    val b2 = (b1 - 3).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toShort(), name)
                                    // The parameter list must match the reflected method's
                                    // signature exactly, with Any for each object slot and the
                                    // primitive int for each int slot, or getMethod throws
                                    // NoSuchMethodException.
                                    method = type.getMethod(
                                        name[0] as String, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                    )
                                    RuntimeClasses.methodCache.put(2122225388, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Three cases follow. They are chosen by comparing the returned
                            // position with secondColumn and then the two rows held in state.
                            if (firstPosition == state.secondColumn) {
                                // When the position equals secondColumn, an 11-argument call
                                // supplies the table index of the first output character. The
                                // second character comes from secondRow times width plus
                                // secondColumn.
                                val shiftedPosition: Int = try {
                                    val args = arrayOfNulls<Any>(11)
                                    args[10] = state
                                    args[9] = width.code
                                    args[8] = state
                                    args[7] = width.code
                                    args[6] = width.code
                                    args[5] = state
                                    args[4] = state
                                    args[3] = width.code
                                    args[2] = width.code
                                    args[1] = state
                                    args[0] = state
                                    var method: Any? = RuntimeClasses.methodCache.get(-1519350485)
                                    if (method == null) {
                                        val type = RuntimeClasses.loadClass(
                                            9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                            210 - TextUtils.indexOf("", '0'),
                                        ) as Class<*>
                                        val b1: Byte = 0
                                        val b2 = (b1 - 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toShort(), name)
                                        method = type.getMethod(
                                            name[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        )
                                        RuntimeClasses.methodCache.put(-1519350485, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // For example, with width 5, secondRow 2 and secondColumn 3 this
                                // index is 2 * 5 + 3 = 13.
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table!![shiftedPosition]
                                result[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // In the same-row case both columns move one step left and wrap.
                                // Adding width minus 1 before the modulus keeps the value
                                // non-negative: with width 5, column 0 gives (0 + 4) % 5 = 4, the
                                // last column.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else {
                                // Otherwise each character takes the other's column in its own
                                // row. With width 5, a first character at row 1, column 0 and a
                                // second at row 3, column 2 give indices 1 * 5 + 2 = 7 and 3 * 5 +
                                // 0 = 15.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            }
                        }
                        // Advancing by two after every branch keeps the pairs aligned, so no
                        // character is read twice or skipped.
                        state.index += 2
                    }
                }
                for (i in 0 until length) {
                    // Every slot, including the lone character and equal pairs, is XORed with the
                    // same 16-bit mask. XOR only flips bits within 16 bits, so toChar keeps each
                    // value a valid Char.
                    result[i] = (result[i].code xor 0x359a).toChar()
                }
                // The result is returned only through out[0], which every caller casts to String.
                out[0] = String(result)
            }

            // Builds a reflective method name from the byte table.
            private fun decodeName(start: Short, index: Int, count: Short, out: Array<Any?>) {
                // position starts four past index and is incremented before each read. The first
                // byte added is therefore source[index + 5], and the last is source[index + 4 +
                // last].
                var position = index + 4
                // last is the final index written, so the name has last + 1 characters. For
                // example, count 2 gives last 8 and a nine-character name.
                val last = count * 4
                // value starts at 73 minus start and becomes the first byte. Each later byte is
                // the running sum of the previous value and the next source byte, truncated to a
                // byte when stored.
                var value = 73 - start
                val source: ByteArray? = nameBytes
                val bytes = ByteArray(last + 1)
                var i = 0
                if (source == null) {
                    value = last + position
                }
                while (true) {
                    position++
                    bytes[i] = value.toByte()
                    if (i == last) {
                        // ISO-8859-1 maps each byte, read as unsigned, to the char with the same
                        // code, so the name length equals last + 1.
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    i++
                    value += source!![position]
                }
            }
        }
    }
}
