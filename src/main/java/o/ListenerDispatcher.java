package o;

public final class ListenerDispatcher {
    private ListenerDispatcher() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
