/*
 * Tracks listeners keyed by ListenerKey and keeps one OrientationEventListener enabled while any
 * of them are registered. addListener stores a ListenerEntry holding the key, its Executor and an
 * enabled flag. removeListener clears that flag, drops the entry and disables the orientation
 * listener once the map is empty. Both methods lock on lock, which must be set along with the
 * other package-private fields before either method is called.
 */
package app;

import android.view.OrientationEventListener;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OrientationListenerRegistry {
    OrientationEventListener orientationListener;
    Object lock;
    boolean alwaysEnabled;
    Map<ListenerKey, ListenerEntry> listeners;

    public final boolean addListener(final Executor executor, final ListenerKey listenerKey) {
        synchronized (this.lock) {
            // Registration is refused, returning false and storing nothing, when the device cannot
            // detect orientation and alwaysEnabled is not set.
            if (this.orientationListener.canDetectOrientation() || this.alwaysEnabled) {
                // Registering a key a second time replaces its earlier entry.
                this.listeners.put(listenerKey, new ListenerEntry(listenerKey, executor));
                this.orientationListener.enable();
                return true;
            }
            return false;
        }
    }

    public final void removeListener(final ListenerKey listenerKey) {
        synchronized (this.lock) {
            final ListenerEntry listenerEntry = this.listeners.get(listenerKey);
            if (listenerEntry != null) {
                listenerEntry.enabled.set(false);
                this.listeners.remove(listenerKey);
            }
            // This check runs even when the key was not registered, so any removal from an empty
            // registry disables the orientation listener.
            if (this.listeners.isEmpty()) {
                this.orientationListener.disable();
            }
        }
    }

    public interface ListenerKey {
    }

    static final class ListenerEntry
    {
        final AtomicBoolean enabled;
        private final ListenerKey key;
        private final Executor executor;

        ListenerEntry(final ListenerKey key, final Executor executor) {
            this.key = key;
            this.executor = executor;
            this.enabled = new AtomicBoolean(true);
        }
    }
}
