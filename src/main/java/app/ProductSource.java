package app;

/** What a ProductFactory makes a product from. */
public interface ProductSource {
}
