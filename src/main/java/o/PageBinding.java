package o;

/** A page's entry in an ordered list: it sorts by its key. */
public class PageBinding {
    public long sortKey;
}
