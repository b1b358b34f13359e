package o;

/**
 * Keeps its source public. onEvent throws ClassCastException for anything other than a
 * ListenerEvent.
 */
public final class SpanEventNetworkListener implements ListenerHost.Listener {
    public final ListenerEvent.Source source;

    public SpanEventNetworkListener(ListenerEvent.Source source) {
        this.source = source;
    }

    @Override
    public final void onEvent(Object obj) {
        // Only checks the event type; nothing else is done with it.
        ListenerEvent event = (ListenerEvent) obj;
    }
}
