package app;

/** What an event posted through the hub is about. */
public class EventInfo {
}
