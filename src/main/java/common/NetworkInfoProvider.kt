/*
 * Reports the device's current connection as a fixed label taken from the active network's
 * capabilities.
 */
package common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The kind of network the device is on now, as reported with video statistics. */
object NetworkInfoProvider {

    @JvmStatic
    fun connectionType(): String {
        // Without a connectivity service the answer is "unknown"; with no active network or no
        // capabilities for it, "none".
        val manager = MainApplication.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "unknown"
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        // The order settles a network with several transports: one with both Wi-Fi and cellular
        // reports "wifi".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
