package o;

/** The texts of the app's dialogs, by translation key. */
public interface StringTable {
    String getString(String key);

    /** The text of key with its placeholders filled from args. */
    default String getString(String key, Object... args) {
        return String.format(getString(key), args);
    }

    /** The Bundle key of a field, by its index (the index in base 36). */
    static String fieldKey(int index) {
        return Integer.toString(index, Character.MAX_RADIX);
    }
}
