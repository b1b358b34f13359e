package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import common.MainApplication;

/**
 * The device's connection as the connectivity receiver last saw it (o.ConnectivityChangedReceiver,
 * o.NetworkCheckTask): whether it is connected, and the name of the active network.
 */
public final class NetworkStatus {
    private static Boolean connected;

    private NetworkStatus() {
    }

    /** The last state set, or, before any, whether a network is connected now. */
    public static boolean getConnectedState() {
        Boolean state = connected;
        if (state != null) {
            return state;
        }
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static void setConnectedState(Boolean state) {
        connected = state;
    }

    /** The active network's type name ("WIFI", "MOBILE", ...), or "" without one. */
    public static String getConnectionName() {
        NetworkInfo info = activeNetwork();
        return info == null ? "" : info.getTypeName();
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.appContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
