/*
 * An operation that, when performed, begins a transaction on the SQLiteDatabase given at
 * construction and returns null as its result.
 */
package app;

import android.database.sqlite.SQLiteDatabase;

public final class TransactionBeginner implements DatabaseOperations.Operation {
    private SQLiteDatabase database;

    @Override // app.DatabaseOperations.Operation
    public final Object perform() {
        this.database.beginTransaction();
        return null;
    }

    public TransactionBeginner(SQLiteDatabase database) {
        this.database = database;
    }
}
