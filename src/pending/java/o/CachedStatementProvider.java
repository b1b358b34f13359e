/*
 * Hands out compiled SQL statements for a Room database, with subclasses supplying the SQL through
 * createQuery. One statement is cached for the caller that wins the compare-and-set on mLock.
 */
package o;

import androidx.room.RoomDatabase;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CachedStatementProvider {
    private final RoomDatabase mDatabase;
    /**
     * Volatile, so a statement compiled by one thread is visible to threads that read it later.
     */
    public volatile CompiledStatement mStmt;
    public final AtomicBoolean mLock = new AtomicBoolean(false);

    public CachedStatementProvider(RoomDatabase database) {
        this.mDatabase = database;
    }

    protected abstract String createQuery();

    // The caller that takes the lock gets the cached statement; others get a freshly compiled one.
    public final CompiledStatement acquire() {
        // Room's check rejects calls made on the main thread.
        this.mDatabase.assertNotMainThread();
        if(this.mLock.compareAndSet(false, true)) {
            // The query is compiled only on the first successful acquire, then reused.
            if(this.mStmt == null) {
                String sql = this.createQuery();
                this.mStmt = this.mDatabase.compileStatement(sql);
            }

            return this.mStmt;
        } else {
            // A contended call compiles a separate statement each time and never touches mStmt.
            String sql = this.createQuery();
            return this.mDatabase.compileStatement(sql);
        }
    }


}
