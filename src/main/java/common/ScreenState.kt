package common

/** A screen's state: whether it is visible, its blur and focus listeners, and what it holds until released. */
abstract class ScreenState {
    val visibility = Visibility()

    var onScreenBlur: (() -> Unit)? = null

    var focusListener: ((Boolean) -> Unit)? = null

    /** Lets go of what the screen holds. */
    abstract fun release()

    /** Whether the screen is visible. */
    class Visibility {
        var isVisible = false
            private set

        fun setVisible(visible: Boolean) {
            isVisible = visible
        }
    }
}
