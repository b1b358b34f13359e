/*
 * Pairs one event with one listener-set entry, so that running this object calls that entry's
 * listener with the event.
 */
package app;

public final class NotifyListenerRunnable implements Runnable {
    public final ListenerSet.Entry entry;
    public final Event event;

    @Override // java.lang.Runnable
    public final void run() {
        this.entry.listener.onEvent(this.event);
    }

    public NotifyListenerRunnable(ListenerSet.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }
}
