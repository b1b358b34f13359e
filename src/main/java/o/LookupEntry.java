package o;

/** An entry an IndexedLookup finds by index. */
public interface LookupEntry {
}
