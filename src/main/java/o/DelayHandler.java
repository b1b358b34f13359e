/*
 * Calls onDelayFinished on its listener for every message handled, whatever the message holds,
 * unless the listener has been collected.
 */
package o;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

final class DelayHandler extends Handler {
    /**
     * Held weakly so that messages queued for this handler do not keep the listener reachable.
     */
    private WeakReference<DelayListener> listenerRef;
    protected static final long TIMEOUT_MILLIS;

    static {
        TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5L);
    }

    public DelayHandler(final DelayListener listener) {
        this.listenerRef = new WeakReference<DelayListener>(listener);
    }

    public void handleMessage(final Message message) {
        final DelayListener delayListener = this.listenerRef.get();
        if (delayListener != null) {
            delayListener.onDelayFinished();
        }
    }
}
