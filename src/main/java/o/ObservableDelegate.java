/*
 * Forwards getAfterValue to the ObservedValue.Provider given at construction, asking it again on
 * each call.
 */
package o;

public final class ObservableDelegate implements ObservableProperty {
    private final ObservedValue.Provider delegate;

    public ObservableDelegate(ObservedValue.Provider propertyAccessor) {
        this.delegate = propertyAccessor;
    }

    @Override // o.ObservableProperty
    public final ObservedValue getAfterValue() {
        return this.delegate.getAfterValue();
    }
}
