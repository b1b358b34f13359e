/*
 * Creates a WrappedValue around the context's source; options are ignored.
 */
package o;

public final class ValueWrapperCreator implements ObjectCreator {
    @Override
    public final Object create(CreationContext context, CreationOptions options) {
        return new WrappedValue(context.source);
    }
}
