package o;

/** The texts of the app's dialogs, by translation key. */
public interface StringTable {
    String getString(String key);
}
