/*
 * Adds an extras blob column to transport_contexts, then replaces its backend-and-priority unique
 * index with one that also covers extras. The column must exist before the index names it.
 */
package app;

import android.database.sqlite.SQLiteDatabase;

public final class ExtrasMigration implements DatabaseSchema.Migration {
    @Override
    public final void migrate(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
