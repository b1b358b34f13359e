package app;

/** A page that a PagedLoader has ready. */
public interface PageData {
}
