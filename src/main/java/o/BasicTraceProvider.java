package o;

/** One of the built-in trace providers TracerProviders offers. */
public final class BasicTraceProvider extends TraceProvider {
}
