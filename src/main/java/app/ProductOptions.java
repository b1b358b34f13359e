package app;

/** The options a ProductFactory makes a product with. */
public interface ProductOptions {
}
