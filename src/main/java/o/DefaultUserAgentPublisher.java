package o;

/** The base role of a source that publishes its state. */
public interface DefaultUserAgentPublisher {
}
