package o;

/**
 * A built-in trace decorator; TracerProviders keeps each one whose simple class name the tracer's
 * config enables.
 */
public abstract class TraceProvider {
}
