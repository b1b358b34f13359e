package app

import androidx.sqlite.db.SupportSQLiteOpenHelper
import net.sqlcipher.database.SupportFactory

/**
 * Opens the Room database through SQLCipher with the given passphrase bytes (from
 * SQLiteDatabase.getBytes), so the database file is encrypted on disk.
 */
class EncryptedOpenHelperFactory(passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory {
    private val factory = SupportFactory(passphrase)

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        factory.create(configuration)
}
