/*
 * Builds an ObservableValue with flag false through of, and set simply forwards to setValue.
 */
package app;

public class ImmediateValue<T> extends ObservableValue<T> {
    private ImmediateValue(T t, boolean flag) {
        super(t, flag);
    }

    public static <T> ImmediateValue<T> of(T t) {
        return new ImmediateValue<>(t, false);
    }

    public void set(T t) {
        setValue(t);
    }
}
