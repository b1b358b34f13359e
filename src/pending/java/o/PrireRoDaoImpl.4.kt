package o

import android.os.Build
import androidx.room.RoomDatabase
import com.prirero.android.attendancescanner.db.EventParticipant
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.domain.db.dto.DBContentUuids
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

// Implements the PrireRoDao queries for content UUIDs and event participants, running each
// query against the database and mapping the returned rows to domain objects.
class PrireRoDaoImpl(
  private val __db: RoomDatabase,
  private val databaseInsertActionManager: showDialoglambda8<DBAccount>,
) : PrireRoDao {
  /**
   * A single converter serves all queries, turning the stored uuids and doc strings into maps.
   */
  private val mapConverter = MapConverter()

  override fun getContentUUIDsFlowFor(appEidPid: String?): Flow<DBContentUuids?> {
    // Column names in SQLite are case-insensitive, so appEIDPID here matches the appEidPid column
    // read below.
    val __sql = "SELECT * From content_uuids WHERE appEIDPID = ?"
    val __statement = OperatorCheckschecks1.effectTypeIsVoIP(__sql, 1)
    var _argIndex = 1
    // A null key binds SQL NULL, and "= NULL" is never true in SQL, so a null appEidPid matches no
    // row.
    if (appEidPid == null) {
      __statement.BuiltInFictitiousFunctionClassFactory(_argIndex)
    } else {
      __statement.effectTypeIsVoIP(_argIndex, appEidPid)
    }
    return ProcessLifecycleCallback.BuiltInFictitiousFunctionClassFactory(__db, arrayOf("content_uuids"),
      object : Callable<DBContentUuids?> {
        override fun call(): DBContentUuids? {
          val _cursor = setTrafficClass.aok_(__db, __statement, false)
          try {
            // Column indexes are looked up once by name, so the row reads do not depend on the
            // column order of SELECT *.
            val _cursorIndexOfAppEidPid = native_reorderAnnotation.aoj_(_cursor, "appEidPid")
            val _cursorIndexOfUuids = native_reorderAnnotation.aoj_(_cursor, "uuids")
            // Only the first matching row is mapped; any further rows are ignored, and an empty
            // result gives null.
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
              _result =
                DBContentUuids(
                  _tmpAppEidPid,
                  mapConverter.toStringMap(_tmpUuids),
                )
            } else {
              _result = null
            }
            return _result
          } finally {
            // Closing in finally frees the cursor even when mapping a row throws.
            _cursor.close()
          }
        }

        // The statement is released once the flow's callable is garbage-collected.
        protected fun finalize() {
          // call() reuses the statement on every run and never releases it, so release has to wait
          // until the callable itself is collected.
          __statement.findIgnoreUnknownProperties()
        }
      })
  }

  override suspend fun getParticipants(appEidPid: String?): List<EventParticipant> {
    // Rows whose status is NULL are left out as well, since "NULL != 'canceled'" is not true in
    // SQL.
    val __sql = "SELECT * From event_participants WHERE appEIDPID = ? AND status != 'canceled'"
    val __statement = OperatorCheckschecks1.effectTypeIsVoIP(__sql, 1)
    var _argIndex = 1
    if (appEidPid == null) {
      __statement.BuiltInFictitiousFunctionClassFactory(_argIndex)
    } else {
      __statement.effectTypeIsVoIP(_argIndex, appEidPid)
    }
    return ProcessLifecycleCallback.aoc_(__db,
        if (Build.VERSION.SDK_INT >= 16) {
              renderFunctionType.native_onBookmarkMouseUpEvent.aoE_()
        } else {
            null
        }, Callable<List<EventParticipant>> {
      val _cursor = setTrafficClass.aok_(__db, __statement, false)
      try {
        val _cursorIndexOfPaxId = native_reorderAnnotation.aoj_(_cursor, "paxId")
        val _cursorIndexOfFpExtId = native_reorderAnnotation.aoj_(_cursor, "fpExtId")
        val _cursorIndexOfDoc = native_reorderAnnotation.aoj_(_cursor, "doc")
        val _cursorIndexOfStatus = native_reorderAnnotation.aoj_(_cursor, "status")
        val _cursorIndexOfAppEidPid = native_reorderAnnotation.aoj_(_cursor, "appEidPid")
        // Presizing to the row count avoids regrowth; no matching rows gives an empty list, never
        // null.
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
              mapConverter.toAnyMap(_tmpDoc),
              _tmpStatus,
              _tmpAppEidPid,
            )
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        // This query runs only once, so the statement is released together with the cursor, unlike
        // the flow variants that keep it for repeated calls.
        __statement.findIgnoreUnknownProperties()
      }
    })
  }

  override fun getParticipantsFlowFor(appEidPid: String?): Flow<List<EventParticipant>> {
    // Same filter as getParticipants, so the one-shot and flow queries return the same rows for a
    // given key.
    val __sql = "SELECT * From event_participants WHERE appEIDPID = ? AND status != 'canceled'"
    val __statement = OperatorCheckschecks1.effectTypeIsVoIP(__sql, 1)
    var _argIndex = 1
    if (appEidPid == null) {
      __statement.BuiltInFictitiousFunctionClassFactory(_argIndex)
    } else {
      __statement.effectTypeIsVoIP(_argIndex, appEidPid)
    }
    return ProcessLifecycleCallback.BuiltInFictitiousFunctionClassFactory(__db, arrayOf("event_participants"),
      object : Callable<List<EventParticipant>> {
        override fun call(): List<EventParticipant> {
          val _cursor = setTrafficClass.aok_(__db, __statement, false)
          try {
            val _cursorIndexOfPaxId = native_reorderAnnotation.aoj_(_cursor, "paxId")
            val _cursorIndexOfFpExtId = native_reorderAnnotation.aoj_(_cursor, "fpExtId")
            val _cursorIndexOfDoc = native_reorderAnnotation.aoj_(_cursor, "doc")
            val _cursorIndexOfStatus = native_reorderAnnotation.aoj_(_cursor, "status")
            val _cursorIndexOfAppEidPid = native_reorderAnnotation.aoj_(_cursor, "appEidPid")
            val _result = ArrayList<EventParticipant>(_cursor.count)
            // The cursor starts before the first row, so moveToNext visits every row, the first
            // one included.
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
                  mapConverter.toAnyMap(_tmpDoc),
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
          // As in getContentUUIDsFlowFor, call() keeps reusing the statement, so it is released
          // only when the callable is collected.
          __statement.findIgnoreUnknownProperties()
        }
      })
  }

  companion object {
    @JvmStatic
    public fun getRequiredClasses(): List<Class<*>> = emptyList()
  }
}
