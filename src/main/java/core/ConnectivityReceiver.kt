package core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import java.net.Inet4Address

/**
 * Receives the connectivity broadcasts: on each one with a connected network it tells the listener
 * so, and tells it the device's IPv4 address when that differs from the last one seen.
 */
class ConnectivityReceiver(private val listener: Listener) : BroadcastReceiver() {

    interface Listener {
        fun onIpAddressChanged(ipAddress: String)
        fun onConnected()
    }

    private var lastIpAddress: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: return
        val ipAddress = manager.getLinkProperties(network)?.linkAddresses
            ?.map { it.address }
            ?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            ?.hostAddress
        if (ipAddress != null && ipAddress != lastIpAddress) {
            lastIpAddress = ipAddress
            listener.onIpAddressChanged(ipAddress)
        }
        listener.onConnected()
    }
}
