package o;

/** Told of a player event and its payload; EventData carries one such pair to be delivered later. */
public interface PlayerEventListener {
    void onEvent(Object event, Object payload);

    final class EventData {
        public final Object event;
        public final Object payload;

        public EventData(Object event, Object payload) {
            this.event = event;
            this.payload = payload;
        }
    }
}
