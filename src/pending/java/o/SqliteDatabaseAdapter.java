/*
 * Adapts an Android SQLiteDatabase to the SqlDatabase interface and passes most calls straight
 * through to it. Queries are the exception: query and queryWithSignal install a cursor factory
 * that lets the SqlQuery bind its own arguments to the compiled SQLiteQuery before a SQLiteCursor
 * is built. rawQuery sends plain SQL down that same path. Transactions follow SQLiteDatabase's
 * order: begin, mark successful, then end.
 */
package o;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

final class SqliteDatabaseAdapter implements SqlDatabase {
    /**
     * Empty selection-argument array passed to every raw query, so the platform binds nothing and
     * all binding comes from SqlQuery.bindTo in the cursor factory.
     */
    private static final String[] noArgs;
    final SQLiteDatabase database;

    static {
        // Conflict clauses, not used further
        String[] ss = new String[]{"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
        noArgs = new String[0];
    }

    SqliteDatabaseAdapter(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final SqlStatement compileStatement(String sql) {
        return new SqliteStatementAdapter(this.database.compileStatement(sql));
    }

    @Override
    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public final void beginTransactionNonExclusive() {
        this.database.beginTransactionNonExclusive();
    }

    @Override
    public final void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public final void setTransactionSuccessful() {
        // Marks the current transaction for commit; SQLiteDatabase.endTransaction rolls it back
        // instead if this was not called after beginTransaction.
        this.database.setTransactionSuccessful();
    }

    @Override
    public final boolean inTransaction() {
        return this.database.inTransaction();
    }

    @Override
    public final void setVersion(int version) {
        this.database.setVersion(version);
    }

    /**
     * Wraps the string in a SimpleQuery so that plain SQL takes the same factory path as query.
     */
    @Override
    public final Cursor rawQuery(String sql) {
        return this.query(new SimpleQuery(sql));
    }

    @Override
    public final Cursor query(final SqlQuery query) {
        return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory(){

            @Override
            public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
                // Called once the SQL has been compiled into sqliteQuery; binding here, before the
                // SQLiteCursor wraps it, means the cursor's first fill already sees the query's
                // arguments.
                query.bindTo(new SqliteProgramAdapter(sqliteQuery));
                return new SQLiteCursor(driver, editTable, sqliteQuery);
            }
        }, query.getSql(), noArgs, null);
    }

    @Override
    public final Cursor queryWithSignal(final SqlQuery query, CancellationSignal cancellationSignal) {
        // Same binding path as query, but routed through DatabaseCompat so the CancellationSignal
        // can be passed to the query.
        return DatabaseCompat.Impl.rawQueryWithFactory(this.database, query.getSql(), noArgs, null, cancellationSignal, new SQLiteDatabase.CursorFactory(){

            @Override
            public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
                query.bindTo(new SqliteProgramAdapter(sqliteQuery));
                return new SQLiteCursor(driver, editTable, sqliteQuery);
            }
        });
    }

    @Override
    public final void execSQL(String sql) throws android.database.SQLException {
        this.database.execSQL(sql);
    }

    @Override
    public final void execSQL(String sql, Object[] bindArgs) throws android.database.SQLException {
        this.database.execSQL(sql, bindArgs);
    }

    @Override
    public final boolean isOpen() {
        return this.database.isOpen();
    }

    @Override
    public final String getPath() {
        return this.database.getPath();
    }

    @Override
    public final boolean isWriteAheadLoggingEnabled() {
        return DatabaseCompat.Impl.isWriteAheadLoggingEnabled(this.database);
    }

    @Override
    public final List<Pair<String, String>> getAttachedDbs() {
        return this.database.getAttachedDbs();
    }

    @Override
    public final void close() throws IOException {
        this.database.close();
    }

}
