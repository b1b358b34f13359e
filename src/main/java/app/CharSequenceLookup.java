/*
 * Maps string keys to short character sequences, using a table read once at class load from a
 * static field of CharMappingTable. It copies up to two characters of a mapped value into the
 * caller's int array.
 */
package app;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

public abstract class CharSequenceLookup {
    private static final Map<String, String> map;

    // Reads the mapping table reflectively; falls back to an empty map.
    static {
        Map<String, String> loaded;
        try {
            Field field = CharMappingTable.class.getDeclaredField("findIgnoreUnknownProperties");
            field.setAccessible(true);
            loaded = (Map) field.get(null);
        } catch (Throwable ignored) {
            loaded = Collections.emptyMap();
        }
        map = loaded;
    }

    public static boolean hasMapping(String key) {
        return CharSequenceLookup.map.containsKey(key);
    }

    public static int getMapping(String key, int[] codes) {
        String value = CharSequenceLookup.map.get(key);
        if (value == null) {
            return 0;
        }
        // Only the first two chars are copied, but the full length is returned. For example, a
        // three-char value writes codes[0] and codes[1] and returns 3, so codes needs two slots
        // for any value longer than one char.
        int length = value.length();
        if (length == 1) {
            codes[0] = value.charAt(0);
        } else {
            codes[0] = value.charAt(0);
            codes[1] = value.charAt(1);
        }
        return length;
    }
}
