/*
 * Creates a Product from a given ProductSource and ProductOptions.
 */
package app;

public interface ProductFactory {
    Product create (ProductSource source, ProductOptions options);
}
