package app;

/**
 * A source of events; its Subscribers receive them (CloseSubscriber).
 */
public final class EventSource {
    private EventSource() {
    }

    public interface Subscriber {
    }
}
