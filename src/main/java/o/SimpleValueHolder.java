package o;

/**
 * A ValueHolder that returns the value it was made with.
 */
public final class SimpleValueHolder extends ValueHolder {
    private final Object value;

    public SimpleValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
