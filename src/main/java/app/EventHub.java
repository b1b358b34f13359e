package app;

/**
 * A hub of events; its Subscribers receive them (PayloadSubscriber).
 */
public final class EventHub {
    private EventHub() {
    }

    public interface Subscriber {
    }
}
