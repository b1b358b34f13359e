package o;

/** What an event carries to a o.EventListener. */
public class EventPayload {
}
