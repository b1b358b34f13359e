package o

import core.ConnectivityHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the device is online, as the scanner reads it, from the app's connectivity holder. */
class ConnectionStateProvider(private val connectivity: ConnectivityHolder) {
    private val state = MutableStateFlow(stateOf(connectivity.connectivityLiveData.value == true))

    init {
        connectivity.connectivityLiveData.observeForever { state.value = stateOf(it) }
    }

    val isOnline: Boolean get() = state.value == ConnectionState.Online

    fun connectionState(): StateFlow<ConnectionState> = state

    private fun stateOf(online: Boolean) = if (online) ConnectionState.Online else ConnectionState.Offline
}

enum class ConnectionState { Online, Offline }
