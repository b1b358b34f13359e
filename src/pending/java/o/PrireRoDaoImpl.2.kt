package o

import android.database.Cursor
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
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room-style DAO: every write runs inside a transaction through RoomExecutor, and reads of
 * accounts are exposed as a Flow that is re-queried on table changes.
 */
public class PrireRoDaoImpl(
  private val __db: RoomDatabase,
  private val __insertionAdapterOfDBAccount: InsertionAdapter<DBAccount>,
  private val __insertionAdapterOfDBCachedResponse: InsertionAdapter<DBCachedResponse>,
  private val __insertionAdapterOfPrireRoEvent: InsertionAdapter<PrireRoEvent>,
  private val __insertionAdapterOfDBEventLock: InsertionAdapter<DBEventLock>,
  private val __insertionAdapterOfDBPendingAnalyticsEvents: InsertionAdapter<DBPendingAnalyticsEvents>,
  private val __insertionAdapterOfDBBlockedUser: InsertionAdapter<DBBlockedUser>,
  private val __insertionAdapterOfDBContentUuids: InsertionAdapter<DBContentUuids>,
  private val __insertionAdapterOfEventParticipant: InsertionAdapter<EventParticipant>,
  private val __deletionAdapterOfPrireRoEvent: DeletionAdapter<PrireRoEvent>,
  private val __deletionAdapterOfDBAccount: DeletionAdapter<DBAccount>,
  private val __preparedStmtOfDeleteEventByEIDPID: StatementCache,
  private val __preparedStmtOfDeleteDBPendingAnalyticsEventsFor: StatementCache,
  private val __preparedStmtOfDeleteBlockedUserFor: StatementCache
) : PrireRoDao {
  private val converters: Converters = Converters()

  override suspend fun insertDBAccount(account: DBAccount): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      // Success is marked only after the insert returns; if it throws, endTransaction in finally
      // rolls the transaction back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfDBAccount.insert(account)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun insertDBCachedResponse(response: DBCachedResponse): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDBCachedResponse.insert(response)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun insertDBEvent(event: PrireRoEvent): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPrireRoEvent.insert(event)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun insertDBEventLock(eventLock: DBEventLock): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDBEventLock.insert(eventLock)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun insertDBPendingAnalyticsEvents(events: DBPendingAnalyticsEvents):
      Unit = RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDBPendingAnalyticsEvents.insert(events)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun insertBlockedUser(user: DBBlockedUser): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDBBlockedUser.insert(user)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun insertContentUUIDs(uuids: DBContentUuids): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDBContentUuids.insert(uuids)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun insertParticipants(participants: List<EventParticipant>): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // All participants go in one transaction, so a failure on any row rolls back the whole
        // list; an empty list commits nothing.
        __insertionAdapterOfEventParticipant.insertAll(participants)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun deleteEvent(event: PrireRoEvent): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The delete runs in its own transaction and rolls back if the adapter throws.
        __deletionAdapterOfPrireRoEvent.handle(event)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun deleteAccount(account: DBAccount): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfDBAccount.handle(account)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun deleteEventByEIDPID(eidPid: String?): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      // Binding happens before the transaction opens; SQLite bind positions are 1-based.
      val stmt: DbStatement = __preparedStmtOfDeleteEventByEIDPID.acquire()
      var _argIndex: Int = 1
      if (eidPid == null) {
        stmt.bindNull(_argIndex)
      } else {
        stmt.bindString(_argIndex, eidPid)
      }
      __db.beginTransaction()
      try {
        stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Hand the shared statement back to the cache
        val cache: StatementCache = __preparedStmtOfDeleteEventByEIDPID
        // Only the statement held by the cache has its lock cleared; any other statement returned
        // by acquire is left alone.
        if (stmt === cache.stmt) {
          cache.lock.set(false)
        }
      }
    }
  })

  override suspend fun deleteDBPendingAnalyticsEventsFor(id: String?): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      val stmt: DbStatement = __preparedStmtOfDeleteDBPendingAnalyticsEventsFor.acquire()
      var _argIndex: Int = 1
      if (id == null) {
        stmt.bindNull(_argIndex)
      } else {
        stmt.bindString(_argIndex, id)
      }
      __db.beginTransaction()
      try {
        stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Hand the shared statement back to the cache
        val cache: StatementCache = __preparedStmtOfDeleteDBPendingAnalyticsEventsFor
        // Clearing the lock lets the next caller reuse the cached statement instead of getting a
        // different one.
        if (stmt === cache.stmt) {
          cache.lock.set(false)
        }
      }
    }
  })

  override suspend fun deleteBlockedUserFor(userId: String?, otherId: String?): Unit =
      RoomExecutor.execute<Unit>(__db, object : Callable<Unit> {
    public override fun call() {
      val stmt: DbStatement = __preparedStmtOfDeleteBlockedUserFor.acquire()
      var _argIndex: Int = 1
      if (userId == null) {
        stmt.bindNull(_argIndex)
      } else {
        stmt.bindString(_argIndex, userId)
      }
      // The second placeholder takes otherId, so argument order must match the placeholder order
      // in the cached DELETE.
      _argIndex = 2
      if (otherId == null) {
        stmt.bindNull(_argIndex)
      } else {
        stmt.bindString(_argIndex, otherId)
      }
      __db.beginTransaction()
      try {
        stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Hand the shared statement back to the cache
        val cache: StatementCache = __preparedStmtOfDeleteBlockedUserFor
        // Runs after endTransaction so the statement is handed back whether the delete committed
        // or threw.
        if (stmt === cache.stmt) {
          cache.lock.set(false)
        }
      }
    }
  })

  override fun getAccounts(): Flow<List<DBAccount>> {
    // The cursor reads below use fixed column positions matching this SELECT order (0 id through
    // 10 token), so reordering or adding columns means renumbering every read.
    val _sql: String = "SELECT `accounts`.`id` AS `id`, `accounts`.`type` AS `type`, `accounts`.`branding` AS `branding`, `accounts`.`endpoint` AS `endpoint`, `accounts`.`credentials` AS `credentials`, `accounts`.`expired` AS `expired`, `accounts`.`identifier` AS `identifier`, `accounts`.`lastInvitationRefresh` AS `lastInvitationRefresh`, `accounts`.`maxRefreshDelay` AS `maxRefreshDelay`, `accounts`.`metaData` AS `metaData`, `accounts`.`token` AS `token` From accounts"
    val _statement: PooledQuery = PooledQuery.acquire(_sql, 0)
    // Reruns the query and emits a fresh list whenever the accounts table is invalidated.
    return RoomExecutor.createFlow(__db, arrayOf("accounts"), object : Callable<List<DBAccount>> {
      public override fun call(): List<DBAccount> {
        val _cursor: Cursor = QueryUtil.query(__db, _statement, false)
        try {
          // Sized from the row count so the list never has to grow while rows are read.
          val _result: MutableList<DBAccount> = ArrayList<DBAccount>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpId: String?
            if (_cursor.isNull(0)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(0)
            }
            val _tmpType: String?
            if (_cursor.isNull(1)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(1)
            }
            // A NULL type column throws here and fails the whole emission, not just this row.
            val _tmpType_1: DBAccount.Type = DBAccount.Type.fromValue(_tmpType!!)
            val _tmpBranding: String?
            if (_cursor.isNull(2)) {
              _tmpBranding = null
            } else {
              _tmpBranding = _cursor.getString(2)
            }
            val _tmpEndpoint: String?
            if (_cursor.isNull(3)) {
              _tmpEndpoint = null
            } else {
              _tmpEndpoint = _cursor.getString(3)
            }
            val _tmpCredentials: String?
            if (_cursor.isNull(4)) {
              _tmpCredentials = null
            } else {
              _tmpCredentials = _cursor.getString(4)
            }
            // The raw JSON string, which may be NULL, is turned into the credentials map before
            // the account is built.
            val _tmpCredentials_1: Map<String, Any> = Converters.fromJson(_tmpCredentials)
            val _tmpExpired: Boolean
            // Any non-zero stored value maps to true, for example 1 becomes true and 0 becomes
            // false.
            _tmpExpired = _cursor.getInt(5) != 0
            val _tmpIdentifier: String?
            if (_cursor.isNull(6)) {
              _tmpIdentifier = null
            } else {
              _tmpIdentifier = _cursor.getString(6)
            }
            val _tmpLastInvitationRefresh: String?
            if (_cursor.isNull(7)) {
              _tmpLastInvitationRefresh = null
            } else {
              _tmpLastInvitationRefresh = _cursor.getString(7)
            }
            val _tmpMaxRefreshDelay: Long
            // Read without a NULL check, unlike the string columns.
            _tmpMaxRefreshDelay = _cursor.getLong(8)
            val _tmpMetaData: String?
            if (_cursor.isNull(9)) {
              _tmpMetaData = null
            } else {
              _tmpMetaData = _cursor.getString(9)
            }
            val _tmpToken: String?
            if (_cursor.isNull(10)) {
              _tmpToken = null
            } else {
              _tmpToken = _cursor.getString(10)
            }
            val _item: DBAccount = DBAccount(_tmpId, _tmpType_1, _tmpBranding, _tmpEndpoint,
                _tmpCredentials_1, _tmpExpired, _tmpIdentifier, _tmpLastInvitationRefresh,
                _tmpMaxRefreshDelay, _tmpMetaData, _tmpToken)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closed even when mapping a row throws, so a bad row does not leak the cursor.
          _cursor.close()
        }
      }

      // Releases the pooled query only when this callable is garbage-collected, because the flow
      // reruns the same statement each time the accounts table changes.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
