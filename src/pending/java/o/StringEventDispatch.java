/*
 * Holds a string event so a listener list can replay it: invoke casts each listener to
 * EventCallbacks and hands it the stored info and value.
 */
package o;

public final class StringEventDispatch implements ListenerList.Event {
    public final EventCallbacks.EventInfo eventInfo;
    public final String value;
    // Stored with the event but not passed on to the listener.
    public final long firstLong;
    /**
     * Also kept here without being passed to the listener.
     */
    public final long secondLong;

    @Override
    public final void invoke(Object obj) {
        EventCallbacks.EventInfo info = this.eventInfo;
        String str = this.value;
        ((EventCallbacks) obj).onStringEvent(info, str);
    }

    public StringEventDispatch(EventCallbacks.EventInfo eventInfo, String value, long firstLong, long secondLong) {
        this.eventInfo = eventInfo;
        this.value = value;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }
}
