/*
 * Adapts the supplier in a SupplierHolder to Callable: each call reads the holder's current
 * supplier and returns its get() result.
 */
package o;

import java.util.concurrent.Callable;

public final class SupplierCallable implements Callable {

    private SupplierHolder holder;

    @Override
    public final Object call() {

        final SupplierHolder s = holder;

        return s.supplier.get();
    }

    public SupplierCallable(SupplierHolder holder) {
        this.holder = holder;
    }
}
