/*
 * Creates a ValueHolder from the context's value, ignoring params.
 */
package internal;

public final class ValueHolderFactory implements InstanceFactory {
    @Override
    public final Object create(FactoryContext context, FactoryParams params) {
        return new ValueHolder(context.value);
    }
}
