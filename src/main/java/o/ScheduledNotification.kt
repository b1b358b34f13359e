package o

import com.prirero.android.helpers.CouchTyper

/** One local notification as the notifications script gives it, read for its job. */
class ScheduledNotification(values: Map<String, Any?>) {
    val status: String? = values["status"] as? String
    val eid: String? = values["eid"] as? String
    val pid: String? = values["pid"] as? String
    val title: String? = values["title"] as? String
    val subtitle: String? = values["subtitle"] as? String
    val urls: Array<String> = (values["urls"] as? List<*>).orEmpty().map { it.toString() }.toTypedArray()

    /** In seconds. */
    val timestamp: Number? = CouchTyper.toNumber(values["timestamp"])
}
