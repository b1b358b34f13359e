package app;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSchema {
    private DatabaseSchema() {
    }

    /** One step of the schema's upgrade. */
    public interface Migration {
        void migrate(SQLiteDatabase database);
    }
}
