package common

/** Debug-mode log of notifications that are not shown. */
object NotificationDebugLog {
    @JvmStatic
    fun logImageUrls(imageUrls: List<String?>?) {
        Logger.debug("NotificationDebugLog", "notification image urls: $imageUrls")
    }
}
