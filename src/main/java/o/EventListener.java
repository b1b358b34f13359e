package o;

/** Hears events, each with the info of when and where it happened and its payload. */
public interface EventListener {
    void onEvent(EventInfo eventInfo, EventPayload payload);

    /** When and where an event happened. */
    class EventInfo {
    }
}
