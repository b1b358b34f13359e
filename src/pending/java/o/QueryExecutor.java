/*
 * Runs a query from a factory and arguments, returning a cursor; also closable.
 */
package o;

import net.sqlcipher.database.SQLiteDatabase;

public interface QueryExecutor {
    void close();
    ResultCursor query(SQLiteDatabase.ProtoBufTypeBuilder factory, String[] args);
}
