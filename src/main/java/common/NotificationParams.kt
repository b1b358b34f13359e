package common

import android.app.job.JobParameters

/**
 * The notification a scheduled job shows, read from the job's extras as
 * o.NotificationScheduler writes them.
 */
class NotificationParams(jobParameters: JobParameters) {
    private val extras = jobParameters.extras

    /** "cancelled" (any case) or missing means the notification is not shown. */
    val status: String? = extras.get("status")?.toString()
    val eventId: String? = extras.getString("eid")
    val personId: String? = extras.getString("pid")
    val title: String? = extras.getString("title")
    val message: String? = extras.getString("subtitle")
    val imageUrl: String? = extras.getStringArray("urls")?.firstOrNull()
    val payload: String? = extras.getString("payload")
    val sound: Int? = extras.get("sound") as? Int
    val vibrate: Int? = extras.get("vibrate") as? Int
    val lights: Int? = extras.get("led") as? Int
}
