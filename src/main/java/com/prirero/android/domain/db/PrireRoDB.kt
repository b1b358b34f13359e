/*
 * Declares the Room database and the helpers around it: the DAO accessor, the encrypted
 * preferences and random generator for its passphrase, and the chain of schema migrations. Room
 * chains the Migration objects one version at a time, so a version-1 database runs all ten in
 * order, 1 to 2 through 10 to 11, before opening; after they run, Room compares the result with
 * the expected schema and fails the open on any difference.
 */
package com.prirero.android.domain.db

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.sqlite.db.SupportSQLiteDatabase
import java.security.SecureRandom

/**
 * The app's Room database (schema version 11, generated part in PrireRoDB_Impl): accounts,
 * installed events, cached responses, event locks, pending analytics, blocked users, content
 * uuids and the attendance scanner's participants. It is opened encrypted with a passphrase kept
 * in encrypted preferences (see app.Injection#initInjection).
 */
abstract class PrireRoDB : RoomDatabase() {
    /**
     * Room generates the body; this one DAO covers the tables listed above.
     */
    abstract fun dao(): PrireRoDao

    companion object {
        /**
         * Used both as the preferences file name and as the alias of its MasterKey, so renaming it
         * would leave a passphrase stored earlier unread.
         */
        private const val PASSWORD_PREFERENCES = "db_password_prefs"

        /** The encrypted preferences that hold the database passphrase under "db_password_prefs". */
        @JvmStatic
        fun getPasswordPreferences(context: Context): SharedPreferences =
            EncryptedSharedPreferences.create(
                context,
                PASSWORD_PREFERENCES,
                MasterKey.Builder(context, PASSWORD_PREFERENCES)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )

        /** A new random passphrase: 32 bytes from SecureRandom, Base64 without padding or wrapping. */
        @JvmStatic
        fun generatePassword(): String {
            val bytes = ByteArray(32)
            // A fresh SecureRandom on each call; 32 bytes give 256 random bits.
            SecureRandom().nextBytes(bytes)
            // 32 bytes encode to 44 Base64 characters with one '=' of padding; NO_PADDING drops it
            // for 43, and NO_WRAP keeps out line breaks.
            return Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.NO_PADDING)
        }

        // Version 1 held accounts, responses and events. Each later version added one table or
        // one events column; the tables and columns come last in the generated schema in the
        // order they were added.
        @JvmField
        val migration1To2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Each lock row points at its event's appEIDPID with ON DELETE CASCADE, so
                // deleting an events row also deletes its lock.
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_locks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appEIDPID` TEXT NOT NULL, `areBiometricsEnabled` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `code` TEXT, FOREIGN KEY(`appEIDPID`) REFERENCES `events`(`appEIDPID`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The index name and columns must match the generated schema, or Room's check
                // after migration rejects the database.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_locks_appEIDPID` ON `event_locks` (`appEIDPID`)")
            }
        }

        @JvmField
        val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // One row per appEidPid, holding that event's pending analytics as a single text
                // value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_events` (`appEidPid` TEXT NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`appEidPid`))")
            }
        }

        @JvmField
        val migration3To4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite only adds a NOT NULL column when it has a default, so existing events
                // rows get '{}' here.
                db.execSQL("ALTER TABLE `events` ADD COLUMN `streamID3Enabled` TEXT NOT NULL DEFAULT '{}'")
            }
        }

        @JvmField
        val migration4To5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The composite key lets one event list many blocked pids, while a repeated pair
                // collides.
                db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_users` (`appEidPid` TEXT NOT NULL, `pid` TEXT NOT NULL, PRIMARY KEY(`appEidPid`, `pid`))")
            }
        }

        @JvmField
        val migration5To6: Migration = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `events` ADD COLUMN `anonymizedPid` TEXT NOT NULL DEFAULT ''")
            }
        }

        @JvmField
        val migration6To7: Migration = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `content_uuids` (`appEidPid` TEXT NOT NULL, `uuids` TEXT NOT NULL, PRIMARY KEY(`appEidPid`))")
            }
        }

        @JvmField
        val migration7To8: Migration = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `events` ADD COLUMN `lastParticipantsSync` INTEGER NOT NULL DEFAULT 0")
            }
        }

        @JvmField
        val migration8To9: Migration = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Keyed by event and paxId together, so the same participant id may appear in
                // several events.
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_participants` (`paxId` TEXT NOT NULL, `fpExtId` TEXT NOT NULL, `doc` TEXT NOT NULL, `status` TEXT NOT NULL, `appEidPid` TEXT NOT NULL, PRIMARY KEY(`appEidPid`, `paxId`))")
            }
        }

        @JvmField
        val migration9To10: Migration = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `events` ADD COLUMN `whiteLabelDomain` TEXT NOT NULL DEFAULT ''")
            }
        }

        @JvmField
        val migration10To11: Migration = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `events` ADD COLUMN `metadata` TEXT NOT NULL DEFAULT '{}'")
            }
        }
    }
}
