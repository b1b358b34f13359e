/*
 * Gives the LocalBroadcastManager bound to the context held by AppContextProvider. Broadcasts sent
 * and received through it stay inside the app's process.
 */
package o;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import common.AppContextProvider;

/** The app's local broadcasts. */
public final class LocalBroadcaster {
    private LocalBroadcaster() {
    }

    public static LocalBroadcastManager getInstance() {
        return LocalBroadcastManager.getInstance(AppContextProvider.INSTANCE.getInstance());
    }
}
