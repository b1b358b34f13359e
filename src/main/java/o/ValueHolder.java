/*
 * Abstract value container; wrap returns a SimpleValueHolder around the given value.
 */
package o;

public abstract class ValueHolder {
    public abstract Object get();

    public static ValueHolder wrap(Object value) {
        return new SimpleValueHolder(value);
    }
}
