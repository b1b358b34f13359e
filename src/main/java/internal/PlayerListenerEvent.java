/*
 * Event that carries a listener callback info, an event sequence and an async runner, and is
 * handed listeners through invoke.
 */
package internal;

public final class PlayerListenerEvent implements ListenerEvents.Event {
    public final PlayerListener.Info callback;
    public final EventSequence sequence;
    public final AsyncRunner async;

    @Override
    public final void invoke(Object obj) {
        // Only checks the listener type; nothing is dispatched.
        PlayerListener listener = (PlayerListener) obj;
    }

    /**
     * Stores the three references as given, without null checks.
     */
    public PlayerListenerEvent(PlayerListener.Info callback, EventSequence sequence, AsyncRunner async) {
        this.callback = callback;
        this.sequence = sequence;
        this.async = async;
    }
}
