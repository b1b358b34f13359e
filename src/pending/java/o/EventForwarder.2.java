package o;

public final class EventForwarder
implements com.pspdfkit.internal.di.b {
    private ListenerOwner.Holder holder;

    public EventForwarder(ListenerOwner.Holder holder) {
        this.holder = holder;
    }

    /**
     * Casts each value to ModuleInstallRequestBuilder and passes it to the owner's current
     * listener, or drops it when none is set.
     */
    @Override
    public final void a(com.pspdfkit.internal.di source, Object value) {
        ListenerOwner.Holder holder = this.holder;
        ModuleInstallRequestBuilder builder = (ModuleInstallRequestBuilder) value;
        ListenerOwner.Listener listener = holder.this$0.listener;
        if (listener != null) {
            listener.onEvent(builder);
        }
    }
}
