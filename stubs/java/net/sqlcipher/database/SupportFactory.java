// Stand-in for net.sqlcipher.database.SupportFactory (SQLCipher for Android). SQLCipher's native
// library can't load on the host JVM under Robolectric, so this factory keeps the passphrase and
// hands the database on to the framework SQLite (androidx.sqlite's FrameworkSQLiteOpenHelperFactory),
// unencrypted.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
