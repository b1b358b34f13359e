package o;

/** A row of a server-described list. */
public class RowInfo {
    /** The item a row shows. */
    public static class Item {
    }
}
