/*
 * Dispatcher callback that casts the dispatched object to Target and binds the stored property to
 * the stored descriptor. Any non-Target object throws ClassCastException.
 */
package app;

public final class PropertyBinder implements Dispatcher.Callback {
    public final Target.Property property;
    public final Descriptor descriptor;

    @Override
    public final void invoke(Object obj) {
        ((Target) obj).bind(this.property, this.descriptor);
    }

    public PropertyBinder(Target.Property property, Descriptor descriptor) {
        this.property = property;
        this.descriptor = descriptor;
    }
}
