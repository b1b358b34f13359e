/*
 * Groups thin forwarding wrappers around cursor, database, helper, context and activity-manager
 * calls into nested classes named by API level. Each method makes one platform call and adds no
 * logic of its own. Nothing here checks the running SDK, so a caller must only reach a group's
 * methods on a device at or above the level in its name, where the wrapped calls exist.
 */
package internal;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import java.io.File;

public final class DatabaseCompat {
    /**
     * Wrappers for calls first present in API 19: a cursor's notification URI and the low-RAM
     * flag.
     */
    public static final class Api19Impl {
        public static Uri getNotificationUri(Cursor cursor) {
            return cursor.getNotificationUri();
        }

        public static boolean isLowRamDevice(ActivityManager manager) {
            return manager.isLowRamDevice();
        }
    }

    public static final class Api23Impl {
        public static void setExtras(Cursor cursor, Bundle extras) {
            cursor.setExtras(extras);
        }
    }

    public static final class Api21Impl {
        public static File noBackupFilesDir(Context context) {
            return context.getNoBackupFilesDir();
        }
    }

    public static final class Api16Impl {
        public static void cancelSignal(CancellationSignal signal) {
            signal.cancel();
        }

        public static CancellationSignal createCancellationSignal() {
            return new CancellationSignal();
        }

        public static boolean deleteDatabase(File file) {
            return SQLiteDatabase.deleteDatabase(file);
        }

        public static Cursor rawQueryWithFactory(SQLiteDatabase database, String sql, String[] selectionArgs, String editTable, CancellationSignal signal, SQLiteDatabase.CursorFactory factory) {
            // Moves the factory to the front and passes the signal last, matching the platform
            // signature; nothing else changes.
            return database.rawQueryWithFactory(factory, sql, selectionArgs, editTable, signal);
        }

        public static boolean isWriteAheadLoggingEnabled(SQLiteDatabase database) {
            return database.isWriteAheadLoggingEnabled();
        }

        public static void setWriteAheadLoggingEnabled(SQLiteOpenHelper helper, boolean enabled) {
            helper.setWriteAheadLoggingEnabled(enabled);
        }
    }

    /**
     * Plural notification-URI calls, which exist only from API 29.
     */
    public static final class Api29Impl {
        public static void setNotificationUris(Cursor cursor, ContentResolver resolver, java.util.List<Uri> uris) {
            cursor.setNotificationUris(resolver, uris);
        }

        public static java.util.List<Uri> getNotificationUris(Cursor cursor) {
            return cursor.getNotificationUris();
        }
    }
}
