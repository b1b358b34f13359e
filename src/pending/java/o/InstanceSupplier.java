/*
 * Creates a new ProvidedObjectImpl on every get call. The nested Holder keeps one shared supplier,
 * built when Holder is first used.
 */
package o;

public final class InstanceSupplier implements ValueProvider<ProvidedObject> {

    @Override
    public final Object get() {
        return (ProvidedObject) new ProvidedObjectImpl();
    }

    public static final class Holder {
        public static final InstanceSupplier INSTANCE = new InstanceSupplier();
    }
}
