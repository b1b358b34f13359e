/*
 * A holder that cannot be instantiated, carrying an Event that runs against one listener.
 */
package internal;

public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
