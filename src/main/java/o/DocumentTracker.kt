package o

import app.Injection

/**
 * The head of the document a screen shows: the app's state when the screen last made its document
 * current. The app's hidden checks (README "Hidden strings and code") are made for it.
 */
object DocumentTracker {
    @Volatile
    private var head: Any? = null

    /** The showing screen's document becomes the current one: the head is the app's state now. */
    @JvmStatic
    fun setCurrentDocument() {
        head = Injection.appState()
    }

    /** The current head; the app's state now when no document was made current yet. */
    @JvmStatic
    fun updateHead(): Any = head ?: Injection.appState().also { head = it }
}
