/*
 * Defers one listener callback: run passes the stored event data's event and payload to the stored
 * listener's onEvent, repeating the same call each time it runs.
 */
package o;

public final class BookmarkRunnable implements Runnable {
    public final PlayerEventListener.EventData data;
    public final PlayerEventListener listener;

    public BookmarkRunnable(PlayerEventListener.EventData data, PlayerEventListener playerEventListener) {
        this.data = data;
        this.listener = playerEventListener;
    }

    @Override
    public final void run() {
        PlayerEventListener.EventData data = this.data;
        this.listener.onEvent(data.event, data.payload);
    }
}
