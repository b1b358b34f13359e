package o;

/** Where a source's data is reported as coming from. */
public final class Endpoint {
}
