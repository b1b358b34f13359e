package app;

import o.ListenerDispatcher;

/**
 * Forwards the bound context and argument to the listener this event is invoked with.
 */
public final class ArgumentBinder implements ListenerDispatcher.Event {
    public final String argument;
    public final EventCallback.EventContext eventContext;

    @Override // app.ListenerDispatcher.Event
    public final void invoke(Object obj) {
        // Fields are copied to locals before the call. The cast assumes every listener dispatched
        // here implements EventCallback, otherwise it throws ClassCastException.
        EventCallback.EventContext eventContext = this.eventContext;
        String argument = this.argument;
        ((EventCallback) obj).onEvent(eventContext, argument);
    }

    public ArgumentBinder(EventCallback.EventContext eventContext, String argument) {
        this.eventContext = eventContext;
        this.argument = argument;
    }
}
