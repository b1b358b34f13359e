package o

import android.view.View

/**
 * The host of a document reader: the reader's native [engine], the [view] it draws into, and the
 * action the host runs a while after an input event reached the engine.
 */
interface ReaderHost {
    val engine: ReaderEngine
    val view: View

    /** The host's follow-up to an input event (e.g. refreshing what the engine changed). */
    fun runDelayedAction()
}
