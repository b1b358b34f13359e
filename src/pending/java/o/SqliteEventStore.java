/*
 * Stores events and their transport contexts in an SQLite database reached through dbHelper. Most
 * operations pass a Function to inTransaction, which commits only when that function returns
 * normally. runInTransaction does the same for caller code, but it retries beginning the
 * transaction while the database is locked. openDatabase and that retry share runWithRetry, which
 * polls until the configured lock timeout passes on the monotonic clock. Query results are read
 * through useCursor, which closes the cursor in a finally block.
 */
package o;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.SystemClock;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

@ComponentScope
public final class SqliteEventStore implements EventStore, SynchronizationGuard
{
    static final Encoding PROTO_ENCODING = new Encoding("proto");
    private final DatabaseHelper dbHelper;
    /**
     * The wall clock only sets the cleanUp cutoff, while the monotonic clock only times lock
     * retries, so changes to the wall time cannot stretch or cut a retry.
     */
    private final Clock wallClock;
    private final Clock monotonicClock;
    final EventStoreConfig config;

    @InjectConstructor
    SqliteEventStore(final Clock wallClock, final Clock monotonicClock, final EventStoreConfig config, final DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
    }
    
    final SQLiteDatabase openDatabase() {
        // Retries while the database is locked; once the timeout passes, the result is whatever
        // OpenDatabaseFailure returns for the exception.
        return this.runWithRetry(dbHelper::getWritableDatabase, new OpenDatabaseFailure());
    }
    
    @Override
    public final PersistedEvent persist(final TransportContext transportContext, final EventInternal eventInternal) {
        final Object[] logArgs = { transportContext.getPriority(), eventInternal.getName(), transportContext.getBackendName() };
        // The stored operation yields a row id, and any value below 1 is taken as not stored, so
        // persist returns null instead of a PersistedEvent.
        final long longValue = (java.lang.Long) inTransaction(new PersistEventOp(this, transportContext, eventInternal));
        if (longValue < 1L) {
            return null;
        }
        return new PersistedEventImpl(longValue, transportContext, eventInternal);
    }
    
    static java.lang.Long findContextId(final SQLiteDatabase sqLiteDatabase, final TransportContext transportContext) {
        // Matches a context on backend name, numeric priority and extras together, so contexts
        // that differ only in extras are distinct rows.
        final java.lang.StringBuilder sb = new java.lang.StringBuilder("backend_name = ? and priority = ?");
        final String[] array = new String[2];
        array[0] = transportContext.getBackendName();
        array[1] = String.valueOf(PriorityMapper.toValue(transportContext.getPriority()));
        final ArrayList<String> list = new ArrayList<String>(Arrays.asList(array));
        // SQL "= NULL" never matches, so missing extras need "is null". Present extras are
        // compared as their Base64 text with flag 0, so the stored column must use the same
        // encoding.
        if (transportContext.getExtras() != null) {
            sb.append(" and extras = ?");
            list.add(Base64.encodeToString(transportContext.getExtras(), 0));
        }
        else {
            sb.append(" and extras is null");
        }
        return (java.lang.Long) useCursor(sqLiteDatabase.query("transport_contexts", new String[] { "_id" }, sb.toString(), (String[])list.toArray(new String[0]), (String)null, (String)null, (String)null), new ContextIdReader());
    }
    
    @Override
    public final void recordFailure(final Iterable<PersistedEvent> iterable) {
        // An empty input returns before any SQL is built or the database is opened.
        if (!iterable.iterator().hasNext()) {
            return;
        }
        // Ids are spliced into the statement as numbers, and each listed event's attempt counter
        // rises by one inside a single transaction.
        final String string = new java.lang.StringBuilder("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ").append(toIdList(iterable)).toString();
        this.inTransaction(new ExecuteUpdate(string));
    }
    
    @Override
    public final void deleteEvents(final Iterable<PersistedEvent> iterable) {
        if (!iterable.iterator().hasNext()) {
            return;
        }
        final String string = new java.lang.StringBuilder("DELETE FROM events WHERE _id in ").append(toIdList(iterable)).toString();
        // Runs as one compiled statement without inTransaction, so it gets neither the explicit
        // transaction nor the lock retry of beginning one.
        this.openDatabase().compileStatement(string).execute();
    }
    
    /**
     * Builds a parenthesised SQL list: ids 3, 7 and 9 give "(3,7,9)", and no ids give "()".
     */
    private static String toIdList(final Iterable<PersistedEvent> iterable) {
        final java.lang.StringBuilder append = new java.lang.StringBuilder("(");
        final Iterator<PersistedEvent> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            append.append(iterator.next().getId());
            if (iterator.hasNext()) {
                append.append(',');
            }
        }
        return append.append(')').toString();
    }
    
    @Override
    public final long nextCallTime(final TransportContext transportContext) {
        // Unlike findContextId, this ignores extras, so every context sharing the backend and
        // priority matches; NextCallTimeReader decides the value when no row is found.
        return (java.lang.Long) useCursor(this.openDatabase().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?", new String[] { transportContext.getBackendName(), String.valueOf(PriorityMapper.toValue(transportContext.getPriority())) }), new NextCallTimeReader());
    }
    
    @Override
    public final boolean hasPendingEvents(final TransportContext transportContext) {
        return (Boolean)this.inTransaction(new HasPendingEventsQuery(this, transportContext));
    }
    
    @Override
    public final void recordNextCallTime(final TransportContext transportContext, final long n) {
        this.inTransaction(new RecordNextCallTimeOp(n, transportContext));
    }
    
    @Override
    public final Iterable<PersistedEvent> loadEvents(final TransportContext transportContext) {
        return (Iterable<PersistedEvent>)this.inTransaction(new LoadEventsQuery(this, transportContext));
    }
    
    @Override
    public final Iterable<TransportContext> loadActiveContexts() {
        return (Iterable<TransportContext>)this.inTransaction(new LoadActiveContextsQuery());
    }
    
    @Override
    public final int cleanUp() {
        // Everything older than now minus the clean-up age is handed to CleanUpQuery. For example,
        // now 10,000 and age 3,000 give a cutoff of 7,000, and the query's count is returned.
        final long now = this.wallClock.getTime();
        final long n = this.config.getCleanUpAge();
        return (Integer)this.inTransaction(new CleanUpQuery(now - n));
    }
    
    @Override
    public final void close() {
        this.dbHelper.close();
    }
    
    // Retries while the database is locked, until the configured lock timeout has passed.
    private <T> T runWithRetry(final Work<T> work, final Function<Throwable, T> onFailure) {
        // The deadline is startTime plus the lock timeout on the monotonic clock. Only
        // SQLiteDatabaseLockedException is retried, and any other exception leaves at once.
        final long startTime = this.monotonicClock.getTime();
        while (true) {
            try {
                return work.execute();
            }
            catch (SQLiteDatabaseLockedException ex) {
                // With a start of 1,000 and a timeout of 200, the first lock failure at or after
                // 1,200 goes to onFailure instead of another attempt.
                if (this.monotonicClock.getTime() >= this.config.getLockTimeout() + startTime) {
                    return onFailure.apply(ex);
                }
                // Waits 50 ms between attempts, blocking the calling thread.
                SystemClock.sleep(50L);
            }
        }
    }
    
    @Override
    public final <T> T runInTransaction(final Transaction<T> transaction) {
        final SQLiteDatabase openDatabase = this.openDatabase();
        // Only beginning the transaction is retried; a lock hit inside transaction.run is not.
        this.runWithRetry(new BeginTransactionWork(openDatabase), new ThrowOnFailure());
        try {
            final T result = transaction.run();
            // Marked successful only after run returns normally, so a thrown exception skips this
            // and endTransaction rolls the work back.
            openDatabase.setTransactionSuccessful();
            return result;
        }
        finally {
            openDatabase.endTransaction();
        }
    }
    
    private <T> T inTransaction(final Function<SQLiteDatabase, T> function) {
        final SQLiteDatabase openDatabase = this.openDatabase();
        // Begins without the lock retry used by runInTransaction; the commit and rollback rule is
        // the same.
        openDatabase.beginTransaction();
        try {
            final T apply = function.apply(openDatabase);
            openDatabase.setTransactionSuccessful();
            return apply;
        }
        finally {
            openDatabase.endTransaction();
        }
    }
    
    static <T> T useCursor(final Cursor cursor, final Function<Cursor, T> function) {
        try {
            // The cursor is closed even when the function throws, so callers must read every value
            // they need inside the function.
            return function.apply(cursor);
        }
        finally {
            cursor.close();
        }
    }
    
    /**
     * Pairs a backend name with a second string; the three-argument constructor ignores its byte
     * and delegates to the two-argument one.
     */
    static final class ContextKey
    {
        final String backendName;
        final String value;
        
        ContextKey(final String backendName, final String value, final byte b) {
            this(backendName, value);
        }
        
        private ContextKey(final String backendName, final String value) {
            this.backendName = backendName;
            this.value = value;
        }
    }
    
    interface Function<T, U>
    {
        U apply(final T p0);
    }
    
    /**
     * A retryable unit of work for runWithRetry, run again each time it throws
     * SQLiteDatabaseLockedException.
     */
    interface Work<T>
    {
        T execute();
    }
}
