/*
 * Stores a payload key and its source holder in public fields. onEvent merely casts the event to
 * Payload, so a non-null argument of another type throws ClassCastException.
 */
package o;

public final class PayloadListener implements Consumers.Callback {
    public final Payload.Key key;
    public final SourceHolder source;

    public PayloadListener(Payload.Key key, SourceHolder sourceHolder) {
        this.key = key;
        this.source = sourceHolder;
    }

    @Override
    public final void onEvent(Object obj) {
        Payload payload = (Payload) obj;
    }
}
