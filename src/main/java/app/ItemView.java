package app;

/**
 * A view an ItemHost builds from an ItemSpec.
 */
public interface ItemView {
}
