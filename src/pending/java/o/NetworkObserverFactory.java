/*
 * Builds a network observer, falling back to an AlwaysEnabledFlag when no ConnectivityManager is
 * available, ACCESS_NETWORK_STATE is not granted, or creating the ConnectivityNetworkObserver
 * throws.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkObserverFactory {
    public static final NetworkObserver create(Context context, NetworkObserver.Callback callback, ErrorReporter errorReporter) {
        ConnectivityManager getSystemService = ContextHelper.getSystemService(context, ConnectivityManager.class);
        // checkSelfPermission returns 0 only for a granted permission, so any other result takes
        // the fallback.
        if (getSystemService == null || ContextHelper.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
            return new AlwaysEnabledFlag();
        }
        try {
            return new ConnectivityNetworkObserver(getSystemService, callback);
        } catch (Exception e) {
            if (errorReporter != null) {
                // The failure is wrapped but not passed on.
                Throwable error = new RuntimeException("Failed to register network observer.", e);
            }
            return new AlwaysEnabledFlag();
        }
    }
}
