package o;

/** The short names a ShortNameCache holds. */
public interface ShortNameMap {
}
