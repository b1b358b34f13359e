// Stand-in for net.sqlcipher.database.SQLiteDatabase (SQLCipher for Android). The real library's
// native code can't load on the host JVM under Robolectric, so only the called member is here.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {
    /** The passphrase characters as UTF-8 bytes (the key SupportFactory opens the database with). */
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) return null;
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(buffer.array(), buffer.limit());
    }
}
