package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import common.MainApplication;

/** The device's network state as the app last saw it, and the name of the active connection. */
public final class NetworkStatus {
    private static volatile boolean connected = true;

    private NetworkStatus() {
    }

    public static boolean getConnectedState() {
        return connected;
    }

    public static void setConnectedState(Boolean state) {
        connected = state != null && state;
    }

    /** The active network's type and subtype names, or "" when there is none. */
    @SuppressWarnings("deprecation")
    public static String getConnectionName() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null) {
            return "";
        }
        String subtype = info.getSubtypeName();
        return subtype == null || subtype.isEmpty() ? info.getTypeName() : info.getTypeName() + " " + subtype;
    }
}
