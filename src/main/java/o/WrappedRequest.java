/*
 * Is itself a Request, so it can stand wherever the wrapped request could.
 */
package o;

/** A request with extra options. */
public final class WrappedRequest implements Request {
    public final Request request;
    public final ExtraOptions options;

    public WrappedRequest(Request request, ExtraOptions options) {
        this.request = request;
        this.options = options;
    }
}
