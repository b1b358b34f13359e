/*
 * Inserts entities through a statement from acquire(). Subclasses supply bind, which copies one
 * entity's values into the statement before executeInsert.
 */
package o;

import androidx.room.RoomDatabase;

public abstract class EntityInsertionAdapter<T> extends SharedStatement {
    public EntityInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    protected abstract void bind(CompiledStatement statement, T t);

    public final void insert(T t) {
        CompiledStatement statement = acquire();
        try {
            bind(statement, t);
            statement.executeInsert();
        } finally {
            // Releases the shared statement if this call was using it.
            if (statement == this.cachedStatement) {
                this.lock.set(false);
            }
        }
    }

    public final void insertAll(Iterable<? extends T> iterable) {
        CompiledStatement statement = acquire();
        try {
            for (T t : iterable) {
                bind(statement, t);
                statement.executeInsert();
            }
        } finally {
            // Same release rule as insert. If an insert throws mid-loop, later entities are
            // skipped but the lock is still cleared; an empty iterable executes nothing.
            if (statement == this.cachedStatement) {
                this.lock.set(false);
            }
        }
    }
}
