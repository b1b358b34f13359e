package common

/** The notification side of the app's services: scheduled jobs report through it. */
object NotificationServices {
    private const val TAG = "NotificationServices"

    @JvmStatic
    fun getInstance(): NotificationServices = this

    @JvmStatic
    fun logError(message: String) {
        Logger.logError(TAG, message)
    }
}
