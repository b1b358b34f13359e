package common

import androidx.lifecycle.asFlow
import core.ConnectivityHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The device's connection as [BasicStateChange]s, from the app's connectivity holder. */
class ConnectionStateProvider(private val connectivity: ConnectivityHolder) {

    fun connectionState(): Flow<BasicStateChange> = flow {
        var wasOnline: Boolean? = null
        connectivity.connectivityLiveData.asFlow().collect { online ->
            emit(
                when {
                    online -> BasicStateChange.Initial
                    wasOnline == false -> BasicStateChange.Updated
                    else -> BasicStateChange.Changed
                }
            )
            wasOnline = online
        }
    }

    /** Probes the connection: the holder reads the device's network again. */
    fun execute() {
        connectivity.recheck()
    }

    companion object {
        /**
         * The app's reflective call table, keyed by ints. The table is not part of this source,
         * so nothing is decoded here and every key answers null.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null
    }
}
