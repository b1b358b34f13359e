package common

import android.util.Log

/** Debug-mode log of notifications that are not shown. */
object NotificationDebugLog {
    @JvmStatic
    fun logImageUrls(imageUrls: List<String?>?) {
        Log.d("NotificationDebugLog", "notification image urls: $imageUrls")
    }
}
