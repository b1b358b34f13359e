package o;

import java.util.function.Supplier;

/**
 * Holds the supplier a SupplierCallable calls.
 */
public class SupplierHolder {
    public Supplier<?> supplier;
}
