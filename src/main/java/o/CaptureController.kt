package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Whether the capture screen's QR scanner takes codes: paused once a code is taken, so the frames
 * that follow don't report it again, and resumed when the user is back at the scanner.
 */
class CaptureController {
    var scanning by mutableStateOf(true)
        private set

    fun pause() {
        scanning = false
    }

    fun resume() {
        scanning = true
    }
}

@Composable
fun rememberCaptureController(): CaptureController = remember { CaptureController() }
