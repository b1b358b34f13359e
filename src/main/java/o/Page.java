package o;

/**
 * One page of a PagedLayout.
 */
public class Page {
}
