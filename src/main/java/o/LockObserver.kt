package o

import androidx.compose.ui.layout.LayoutCoordinates

/** Told a lock event with the layout coordinates it came with (o.LockGate waits for the first). */
interface LockObserver {
    fun onLockEvent(event: LayoutCoordinates)
}
