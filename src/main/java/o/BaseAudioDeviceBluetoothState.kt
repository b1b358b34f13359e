@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.compose.ui.unit.Constraints

/**
 * Packs layout constraints into one Long, the form Compose's Constraints value class stores.
 */
object BaseAudioDeviceBluetoothState {
    fun packRange(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}
