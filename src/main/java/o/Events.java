package o;

/** Events posted between the app's parts. */
public final class Events {
    private Events() {
    }

    /** The base of an event. */
    public abstract static class Event {
    }
}
