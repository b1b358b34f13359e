package o

import java.util.UUID

/**
 * One-off requests of the capture view model to its screen; the screen reports each one consumed
 * by [id].
 */
sealed class UniversalCaptureEvent {
    val id: String = UUID.randomUUID().toString()

    /** Back to the scanner: the sheet of captured items folds down. */
    class Open : UniversalCaptureEvent()

    /** Leaves the scanner for the captured items: the sheet unfolds. */
    class Close : UniversalCaptureEvent()
}
