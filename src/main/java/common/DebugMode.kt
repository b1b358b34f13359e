package common

/** Whether the app runs in debug mode (diagnostics); off unless switched on. */
object DebugMode {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
