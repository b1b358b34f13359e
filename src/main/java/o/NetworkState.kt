package o

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import common.AppHolder

/** Whether the device has a network connection that reaches the internet. */
object NetworkState {
    @JvmStatic
    val isOnline: Boolean
        get() {
            val manager = AppHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}
