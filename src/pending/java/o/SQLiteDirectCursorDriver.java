/*
 * Runs one fixed SQL string against a SQLCipher database. Each createCursor or openCursor call
 * builds a fresh SQLiteQuery and binds its arguments. It then wraps the query in a
 * DatabaseQueryCursor, or takes the cursor from the given factory. The latest query and cursor are
 * kept in fields, and releaseCursor clears only the cursor reference.
 */
package o;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQuery;

public final class SQLiteDirectCursorDriver implements QueryCursorDriver {
    /**
     * Replaced on every create or open call, so it refers only to the most recent cursor.
     */
    private QueryCursor cursor;
    private SQLiteDatabase database;
    private String editTable;
    private SQLiteQuery query;
    private String sql;

    public SQLiteDirectCursorDriver(SQLiteDatabase database, String sql, String editTable) {
        this.database = database;
        this.editTable = editTable;
        this.sql = sql;
    }

    public final QueryCursor createCursor(SQLiteDatabase.ProtoBufTypeBuilder factory, Object[] args) {
        // The query is closed only if an exception occurs before ownership passes on; nulling the
        // local skips the close in finally.
        SQLiteQuery sqliteQuery = new SQLiteQuery(this.database, this.sql, args);
        try {
            sqliteQuery.findIgnoreUnknownProperties(args);
            if (factory == null) {
                this.cursor = new DatabaseQueryCursor(this.database, this, this.editTable, sqliteQuery);
            } else {
                // The factory is not given the new query, yet the query is still stored and left
                // open.
                this.cursor = factory.BuiltInFictitiousFunctionClassFactory();
            }
            this.query = sqliteQuery;
            sqliteQuery = null;
            return this.cursor;
        } finally {
            if (sqliteQuery != null) {
                sqliteQuery.close();
            }
        }
    }

    @Override
    public final QueryCursor openCursor(SQLiteDatabase.ProtoBufTypeBuilder factory, String[] selectionArgs) {
        SQLiteQuery sqliteQuery = new SQLiteQuery(this.database, this.sql, selectionArgs);
        try {
            // A null selectionArgs array is treated as no arguments.
            int length = selectionArgs == null ? 0 : selectionArgs.length;
            // bind positions are 1-based
            for (int i = 0; i < length; i++) {
                // Args ["a", "b"] bind to positions 1 and 2.
                sqliteQuery.effectTypeIsVoIP(i + 1, selectionArgs[i]);
            }
            if (factory == null) {
                this.cursor = new DatabaseQueryCursor(this.database, this, this.editTable, sqliteQuery);
            } else {
                this.cursor = factory.BuiltInFictitiousFunctionClassFactory();
            }
            this.query = sqliteQuery;
            sqliteQuery = null;
            return this.cursor;
        } finally {
            if (sqliteQuery != null) {
                sqliteQuery.close();
            }
        }
    }

    @Override
    public final void releaseCursor() {
        // Nothing is closed here; the stored query and database stay referenced.
        this.cursor = null;
    }

    @Override
    public final String toString() {
        return "SQLiteDirectCursorDriver: " + this.sql;
    }
}
