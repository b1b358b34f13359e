package o

import androidx.compose.material.SnackbarDuration

interface SnackbarHandle {
    /**
     * Gets the message text.
     *
     * @return The message text.
     */
    fun message(): String

    /**
     * Gets the label displayed on the clickable action.
     *
     * @return The action label.
     */
    fun actionLabel(): String

    /**
     * Gets the duration that the Snackbar will be shown for.
     *
     * @return [SnackbarDuration] the duration that the Snackbar is displayed for.
     */
    fun duration(): SnackbarDuration

    /**
     * clear and dismiss carry no documented contract here.
     */
    fun clear()

    fun dismiss()
}
