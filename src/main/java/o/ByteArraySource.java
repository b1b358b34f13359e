/*
 * Carries its params, bytes, endpoint and validity in final fields set once.
 */
package o;

/** A source over bytes held in memory. */
public final class ByteArraySource implements Source {
    public final Source.Params params;
    public final byte[] bytes;
    public final Endpoint endpoint;
    public final boolean isValid;

    public ByteArraySource(Source.Params params, byte[] bytes, Endpoint endpoint, boolean isValid) {
        this.params = params;
        // The array is kept as passed, not copied.
        this.bytes = bytes;
        this.endpoint = endpoint;
        this.isValid = isValid;
    }
}
