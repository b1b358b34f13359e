package o

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object MouseUpBridge {
    private val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        // Only the first call sets up the channel and listener; later calls return at once, so the
        // listener is never registered twice.
        if (!started.compareAndSet(false, true)) return

        val channel = Channel<Unit>(Channel.CONFLATED)

        // Handles queued events one at a time
        CoroutineScope(AppCoroutines.coroutineContext()).launch {
            channel.consumeEach {
                NativeBridge.handleEvent()
            }
        }

        // Queues an event for each callback; a pending one is not duplicated
        NativeBridge.setEventListener {
            channel.trySend(Unit)
        }
    }
}
