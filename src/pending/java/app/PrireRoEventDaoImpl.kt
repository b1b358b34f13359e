/*
 * Reads rows from the events table through a RoomDatabase and turns them into PrireRoEvent objects
 * or a row count. getEventsInvitationFlow builds one query statement and hands a Callable to
 * RoomHelper.createFlow along with the table name "events". Each time that Callable runs, it opens
 * a cursor, builds a PrireRoEvent from each row column by column, and closes the cursor; the
 * statement itself stays open until the Callable is finalized. getEventsCount is a suspend
 * function that passes a Callable meant to run once, plus an optional CancellationSignal, to
 * RoomHelper.execute; that Callable releases its statement as soon as it finishes. Of the class's
 * fields, both methods use only __db, so neither depends on the other being called first.
 */
package app

import android.os.Build
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.domain.db.dto.DBAccount
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

// Room DAO implementation for PrireRo events: builds the invitation event list as a Flow
// and runs the event count query.
class PrireRoEventDaoImpl(
    private val __db: RoomDatabase
) : PrireRoDao {

    private lateinit var __insertionAdapterOfDBAccount: EntityInsertionAdapter<DBAccount>

    private val converters: EventConverters = EventConverters()

    /**
     * Returns every events row whose isInvitation column equals 1, as a Flow of lists. One
     * statement object is created per call of this method and is shared by every run of the
     * Callable below.
     */
    override fun getEventsInvitationFlow(): Flow<List<PrireRoEvent>> {
        // The SQL has no ? placeholders, so the second argument is 0 and nothing is bound later.
        // The SELECT aliases 42 columns in a fixed order (eid at 0 through metadata at 41); the
        // cursor reads below depend on that order.
        val _statement = QueryStatement.acquire(
            "SELECT `events`.`eid` AS `eid`, `events`.`pid` AS `pid`, `events`.`appEIDPID` AS `appEIDPID`, `events`.`actCode` AS `actCode`, `events`.`authKey` AS `authKey`, `events`.`imgUrl` AS `imgUrl`, `events`.`isActivating` AS `isActivating`, `events`.`isInvitation` AS `isInvitation`, `events`.`isTestEvent` AS `isTestEvent`, `events`.`languages` AS `languages`, `events`.`mixPanelPID` AS `mixPanelPID`, `events`.`activationUUID` AS `activationUUID`, `events`.`privateKey` AS `privateKey`, `events`.`manifest` AS `manifest`, `events`.`nodeUrl` AS `nodeUrl`, `events`.`parentEvent` AS `parentEvent`, `events`.`categoryId` AS `categoryId`, `events`.`eventDescription` AS `eventDescription`, `events`.`eventSettings` AS `eventSettings`, `events`.`eventConfig` AS `eventConfig`, `events`.`eventActions` AS `eventActions`, `events`.`i18n` AS `i18n`, `events`.`analyticsEndpoint` AS `analyticsEndpoint`, `events`.`theme` AS `theme`, `events`.`allNavs` AS `allNavs`, `events`.`menuItems` AS `menuItems`, `events`.`bottomBarItems` AS `bottomBarItems`, `events`.`offlineBannerUrl` AS `offlineBannerUrl`, `events`.`offlineAgenda` AS `offlineAgenda`, `events`.`lastOfflineRefreshMillis` AS `lastOfflineRefreshMillis`, `events`.`dynamicExtensions` AS `dynamicExtensions`, `events`.`config` AS `config`, `events`.`user` AS `user`, `events`.`timeZoneName` AS `timeZoneName`, `events`.`stage` AS `stage`, `events`.`activeEvent` AS `activeEvent`, `events`.`isActivationStoryboardChecked` AS `isActivationStoryboardChecked`, `events`.`streamID3Enabled` AS `streamID3Enabled`, `events`.`anonymizedPid` AS `anonymizedPid`, `events`.`lastParticipantsSync` AS `lastParticipantsSync`, `events`.`whiteLabelDomain` AS `whiteLabelDomain`, `events`.`metadata` AS `metadata` From events WHERE isInvitation = 1",
            0
        )
        // The Callable is handed over together with the table name "events", so it may be invoked
        // more than once. That is why call() closes only its cursor and leaves the statement open
        // for the next run.
        return RoomHelper.createFlow(
            __db,
            arrayOf("events"),
            object : Callable<List<PrireRoEvent>> {
                @Throws(Exception::class)
                override fun call(): List<PrireRoEvent> {
                    // A new cursor is opened on each run of call(), from the shared statement.
                    val _cursor = DBUtil.query(__db, _statement, false)
                    try {
                        // The list is sized from the cursor's row count, so no resizing happens
                        // while rows are added. When no row matches, the count is 0 and the method
                        // returns an empty list rather than null.
                        val _result = ArrayList<PrireRoEvent>(_cursor.count)
                        
                        // The cursor starts before the first row, so moveToNext() both advances it
                        // and ends the loop after the last row. The item built on each pass comes
                        // from the current row only.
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
                                    null
                                } else {
                                    // The run block receives the result of the if/else as this, so
                                    // toStringList is given null when the languages column is NULL
                                    // and the raw string otherwise. Any null handling therefore
                                    // lies inside the converter, not here.
                                    _cursor.getString(9)
                                }.run { EventConverters.toStringList(this) },
                            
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
                                    null
                                } else {
                                    // Like index 9, the value is passed to the converter even when
                                    // it is null. jsonToMap is used here and on indexes 17 to 21,
                                    // 23 to 26, 28, 30 to 32, 37 and 41, which makes 16 map-valued
                                    // columns; every other string column is passed through as it
                                    // was read.
                                    _cursor.getString(13)
                                }.run { EventConverters.jsonToMap(this) },
                            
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
                                    // eventDescription is converted with jsonToMap, not read as
                                    // plain text. Changing how this column is stored means
                                    // changing this converter call to match.
                                    _cursor.getString(17)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(18)) {
                                    null
                                } else {
                                    _cursor.getString(18)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(19)) {
                                    null
                                } else {
                                    _cursor.getString(19)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(20)) {
                                    null
                                } else {
                                    _cursor.getString(20)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(21)) {
                                    null
                                } else {
                                    _cursor.getString(21)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(22)) {
                                    null
                                } else {
                                    _cursor.getString(22)
                                },
                            
                                if (_cursor.isNull(23)) {
                                    null
                                } else {
                                    _cursor.getString(23)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(24)) {
                                    null
                                } else {
                                    _cursor.getString(24)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(25)) {
                                    null
                                } else {
                                    _cursor.getString(25)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(26)) {
                                    null
                                } else {
                                    _cursor.getString(26)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(27)) {
                                    null
                                } else {
                                    _cursor.getString(27)
                                },
                            
                                if (_cursor.isNull(28)) {
                                    null
                                } else {
                                    _cursor.getString(28)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                _cursor.getLong(29),
                            
                                if (_cursor.isNull(30)) {
                                    null
                                } else {
                                    _cursor.getString(30)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(31)) {
                                    null
                                } else {
                                    _cursor.getString(31)
                                }.run { EventConverters.jsonToMap(this) },
                            
                                if (_cursor.isNull(32)) {
                                    null
                                } else {
                                    _cursor.getString(32)
                                }.run { EventConverters.jsonToMap(this) },
                            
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
                                    // streamID3Enabled, at index 37, goes through jsonToMap like
                                    // the other map columns rather than being read as an integer
                                    // like indexes 35 and 36. Its stored form must therefore suit
                                    // jsonToMap.
                                    _cursor.getString(37)
                                }.run { EventConverters.jsonToMap(this) },
                            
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
                                }.run { EventConverters.jsonToMap(this) }
                            )
                            // An item is added only after every one of its 42 columns has been
                            // read and converted. If a converter throws, the list is abandoned and
                            // the finally block still closes the cursor.
                            _result.add(_item)
                        }
                        // The list is returned before the finally block runs, but it is already
                        // fully built, so closing the cursor does not affect it.
                        return _result
                    } finally {
                        // Only the cursor is closed here. The statement stays open, because later
                        // runs of this same Callable query it again.
                        _cursor.close()
                    }
                }

                // The statement is released only when this Callable object is garbage-collected
                // and finalized. There is no defined point in time for that, so the statement
                // outlives the last cursor for an unknown period.
                protected fun finalize() {
                    _statement.release()
                }
            }
        )
    }

    /**
     * Counts every row in events, not only invitations. SQLite's COUNT() always returns exactly
     * one row, with value 0 on an empty table, so an empty table yields 0, not null.
     */
    override suspend fun getEventsCount(): Int? {
        // This statement is created per call and, unlike the one in the flow method, is released
        // within the same call.
        val _statement = QueryStatement.acquire("SELECT COUNT() From events", 0)
        // The signal is created only on API level 16 or higher. Below that, null is passed to
        // RoomHelper.execute, so no signal exists for cancelling the query.
        val _cancellationSignal: CancellationSignal?
        if (Build.VERSION.SDK_INT >= 16) {
            _cancellationSignal = SqliteCompat.Api16Impl.createCancellationSignal()
        } else {
            _cancellationSignal = null
        }
        return RoomHelper.execute(
            __db,
            _cancellationSignal,
            object : Callable<Int?> {
                @Throws(Exception::class)
                override fun call(): Int? {
                    // Opens the cursor on the count statement. Because this Callable releases that
                    // statement in its finally block, it must run only once.
                    val _cursor = DBUtil.query(__db, _statement, false)
                    try {
                        val _result: Int?
                        if (_cursor.moveToFirst()) {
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
                        // The cursor is closed before the statement is released. Both steps are in
                        // finally, so they also run when reading the count throws.
                        _cursor.close()
                        // Releasing here ends the statement's life after one run. This differs
                        // from the flow method, whose statement is released only in finalize.
                        _statement.release()
                    }
                }
            }
        )
    }

}
