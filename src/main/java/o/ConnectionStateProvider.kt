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

    /** The offline header's refresh: Idle until a refresh runs. */
    private val refresh = MutableStateFlow<RefreshState>(RefreshState.Idle)

    fun refreshState(): StateFlow<RefreshState> = refresh

    companion object {
        /**
         * The app's reflective call table, keyed by ints. The table is not part of this source,
         * so nothing is decoded here and every key answers null.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null
    }
}

/** Initial: not read yet (the offline header shows its offline look until the first reading). */
enum class ConnectionState { Initial, Online, Offline }

/** The offline header's connection monitor is the scanner's connection state provider. */
typealias ConnectionMonitor = ConnectionStateProvider
