package app;

/**
 * Holder whose value, failure or source can be set by any caller through these public overrides.
 */
public final class SettableValue<V> extends AbstractValueHolder<V> {
    /**
     * Instances come only from newInstance().
     */
    private SettableValue() {
    }

    public static <V> SettableValue<V> newInstance() {
        return new SettableValue<>();
    }

    @Override // app.AbstractValueHolder
    public final boolean set(V value) {
        return super.set(value);
    }

    @Override // app.AbstractValueHolder
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override // app.AbstractValueHolder
    public final boolean setSource(ValueSource<? extends V> source) {
        return super.setSource(source);
    }
}
