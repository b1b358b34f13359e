package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's online/offline mode switch. Calls are launched in its own [scope], so they outlive
 * the composable that asked.
 */
class OfflineModeController(val scope: CoroutineScope) {
    private val online = MutableStateFlow(true)

    suspend fun setOnline(value: Boolean) {
        online.emit(value)
    }
}
