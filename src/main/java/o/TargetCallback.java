/*
 * Event that delivers an interval to a listener: invoke casts the listener to
 * PlaybackEventListener, which throws ClassCastException for any other type, and calls
 * onIntervalEvent with the stored event info, index, start offset and length, all fixed at
 * construction.
 */
package o;

public final class TargetCallback implements ListenerDispatcher.Event {
    public final PlaybackEventListener.EventInfo target;
    public final int index;
    public final long startOffset;
    public final long length;

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventInfo target = this.target;
        int index = this.index;
        long startOffset = this.startOffset;
        long length = this.length;
        ((PlaybackEventListener) listener).onIntervalEvent(target, index, startOffset, length);
    }

    public TargetCallback(PlaybackEventListener.EventInfo target, int index, long startOffset, long length) {
        this.target = target;
        this.index = index;
        this.startOffset = startOffset;
        this.length = length;
    }
}
