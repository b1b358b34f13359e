/*
 * Listens for connectivity-change broadcasts and, only while the event repository reports a
 * current event, starts a NetworkCheckTask that re-reads the network state. The receiver holds the
 * state that task updates: the per-instance `connected` flag, seeded from NetworkStatus, and the
 * static `lastConnection` name. The task also fires the Listener callbacks.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import common.MainApplication;

public final class ConnectivityChangedReceiver extends BroadcastReceiver {
    /**
     * Static, so every receiver instance compares against the same last-seen connection name.
     */
    public static String lastConnection = "";
    Listener listener;
    public boolean connected = NetworkStatus.getConnectedState();

    static {
        // Reads App.instance, which loads the App class
        MainApplication instance = MainApplication.instance;
    }

    public ConnectivityChangedReceiver(Listener listener) {
        this.listener = listener;
    }

    static boolean isConnected() {
        // A null active network counts as disconnected, and a network that is still connecting
        // already counts as connected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) MainApplication.instance.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    static void onNetworkAvailable() {
    }

    static void onNetworkLost() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The action is matched case-insensitively; any other action, or no current event, is
        // ignored.
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE") && app.Injection.provideEventRepository().getHasCurrentEvent()) {
            new NetworkCheckTask(this).execute(new Void[0]);
        }
    }

    public static class Listener {
        public void onConnectionChanged(String str) {
        }

        public void onConnected() {
        }
    }
}
