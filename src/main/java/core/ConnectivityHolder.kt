package core

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether the device has a network, as LiveData: true while a default network is available. */
class ConnectivityHolder(private val manager: ConnectivityManager) {
    private val connectivity = MutableLiveData(manager.activeNetwork != null)
    val connectivityLiveData: LiveData<Boolean> get() = connectivity

    init {
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectivity.postValue(true)
            }

            override fun onLost(network: Network) {
                connectivity.postValue(false)
            }
        })
    }

    /** Reads the device's network again and posts it. */
    fun recheck() {
        connectivity.postValue(manager.activeNetwork != null)
    }
}
