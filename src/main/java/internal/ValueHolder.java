package internal;

/**
 * Holds one value, fixed when the holder is made.
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
