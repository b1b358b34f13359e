package app;

/** A listener told an event with its context and a string argument (ArgumentBinder dispatches it). */
public interface EventCallback {
    /** The context an event happened in. */
    interface EventContext {
    }

    void onEvent(EventContext context, String argument);
}
