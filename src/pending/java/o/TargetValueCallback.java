/*
 * Event that passes the stored event info and value to a PlaybackEventListener's onObjectEvent.
 * The id is stored at construction but is not passed to the listener.
 */
package o;

public final class TargetValueCallback implements ListenerDispatcher.Event {
    public final PlaybackEventListener.EventInfo target;
    public final Object value;
    public final long id;

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventInfo target = this.target;
        Object value = this.value;
        ((PlaybackEventListener) listener).onObjectEvent(target, value);
    }

    public TargetValueCallback(PlaybackEventListener.EventInfo target, Object value, long id) {
        this.target = target;
        this.value = value;
        this.id = id;
    }
}
