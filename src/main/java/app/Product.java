package app;

/** A product that a ProductFactory makes. */
public interface Product {
}
