package app

/** What the live-stream screen lays out: nothing yet, the loaded stream, or the failure to load it. */
sealed class LayoutState {
    object Loading : LayoutState()

    /** The stream is at hand; [url] is where it plays (null for a stream-less session). */
    data class Loaded(val url: String?, val keepsPlayingInBackground: Boolean) : LayoutState()

    data class Error(val message: String?) : LayoutState()
}

/** Picture-in-picture changes the screen has not handled yet. */
sealed interface PipAction

/** The window left picture-in-picture mode. */
object PipExited : PipAction
