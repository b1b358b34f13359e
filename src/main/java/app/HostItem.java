package app;

/**
 * The item an ItemHost holds as its current one.
 */
public interface HostItem {
}
