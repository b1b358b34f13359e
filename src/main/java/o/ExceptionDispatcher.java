/*
 * Listener-registry event that carries an exception and its event context and delivers both to a
 * PlaybackEventListener's onException when invoked.
 */
package o;

public final class ExceptionDispatcher implements ListenerRegistry.Event {
    public final Exception exception;
    public final PlaybackEventListener.EventContext key;

    public ExceptionDispatcher(PlaybackEventListener.EventContext key, Exception exception) {
        this.key = key;
        this.exception = exception;
    }

    /**
     * Throws ClassCastException if the registry passes anything other than a
     * PlaybackEventListener.
     */
    @Override
    public final void invoke(Object obj) {
        PlaybackEventListener.EventContext eventContext = this.key;
        Exception exc = this.exception;
        ((PlaybackEventListener) obj).onException(eventContext, exc);
    }
}
