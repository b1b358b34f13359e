/*
 * Each read of isOnline asks the system connectivity service afresh; the object keeps no state.
 */
package o

import android.content.Context
import android.net.ConnectivityManager
import common.MainApplication

/** Whether the device has a network connection. */
object NetworkState {
    @JvmStatic
    @Suppress("DEPRECATION")
    val isOnline: Boolean
        get() {
            val manager = MainApplication.context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, the null comparison gives false.
            return manager.activeNetworkInfo?.isConnected == true
        }
}
