/*
 * Stores a payload key and an exception in public fields for callers to read. onEvent only casts
 * its argument to Payload, so a non-null argument of another type throws ClassCastException.
 */
package o;

public final class ErrorPayloadListener implements Consumers.Callback {
    public final Exception error;
    public final Payload.Key key;

    public ErrorPayloadListener(Payload.Key key, Exception exc) {
        this.key = key;
        this.error = exc;
    }

    @Override
    public final void onEvent(Object obj) {
        Payload payload = (Payload) obj;
    }
}
