package o;

/**
 * One page of a PagedLayout.
 */
public class Page {
    /** The page shown when nothing else is (id 0). */
    public static final Page Default = new Page();

    /** The page's id. */
    public long id;
}
