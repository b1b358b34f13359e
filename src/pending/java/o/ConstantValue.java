/*
 * Value holder that always returns the fixed object given at construction, which may be null.
 */
package o;

public final class ConstantValue<T> implements ValueHolder<T> {
    private final T value;

    public ConstantValue(T t) {
        this.value = t;
    }

    static {
        new ConstantValue(null);
    }

    @Override
    public final T getValue() {
        return this.value;
    }
}
