package app;

/**
 * What an ItemHost builds an ItemView from.
 */
public interface ItemSpec {
}
