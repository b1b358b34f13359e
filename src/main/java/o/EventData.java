package o;

/** The data of an event that a ListenerDispatcher entry is told. */
public class EventData {
}
