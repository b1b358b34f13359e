package common

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's network state: whether it is online, and its address on the network. */
object NetworkInfo {

    @JvmStatic
    fun isOnline(): Boolean {
        val manager = MainApplication.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The first IPv4 address of an interface that is up and not the loopback, or null. */
    @JvmStatic
    fun getIpAddress(): String? =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }
            ?.hostAddress

    /** The hardware address of the Wi-Fi interface (wlan0) as colon-separated hex, or null. */
    @JvmStatic
    fun getMacAddress(): String? =
        NetworkInterface.getByName("wlan0")?.hardwareAddress?.joinToString(":") { "%02X".format(it) }
}
