/*
 * Fetches all notifications through an app script, keeps those whose delivery mode is "schedule",
 * and turns each one into a delayed JobScheduler job that runs PrireRoJobService.
 * refreshNotifications does the fetch in a coroutine on the injected scope, cancels every existing
 * job, and then passes each entry to scheduleNotification, or each nested entry found under the
 * LocalNotification key. scheduleNotification stamps the current event's eid and pid onto the
 * entry, renders the title and subtitle templates and packs the fields into job extras. The jobId
 * counter is shared by all calls on the singleton.
 */
package o

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import com.prirero.android.api.PrireRoApi
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.services.job.JobKindType
import com.prirero.android.services.job.PrireRoJobService
import com.prirero.android.utils.RenderValues
import common.AppContextProvider
import common.AppLogger
import common.TemplateRenderer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.AppStateStore as EventSession
import app.Injection as AppContainer

/**
 * The constructor is private, so the lazily created instance is the only way to get one, with its
 * collaborators defaulting to the AppContainer ones.
 */
class NotificationScheduler private constructor(
    var mapper: EventSession = AppContainer.session,
    var scope: CoroutineScope = AppContainer.scope,
    val executor: AppScriptsExecutor = AppContainer.scriptsExecutor,
    var settings: NotificationSettings = AppContainer.settings
) : LocalNotificationScheduler {

    val notificationHelper = NotificationHelper.getInstance()
    /**
     * Incremented once per scheduled job and never reset here, so job ids keep rising for the life
     * of the singleton.
     */
    private var jobId = 1

    fun refreshNotifications() {
        // Returns silently when no event is active or local notifications are turned off, leaving
        // any existing jobs untouched.
        if (mapper.event == null || !settings.localNotificationsEnabled()) return
        // fetch the notifications
        scope.launch {
            val scriptInfo = AppScriptInfo(
                    "notifications/get-all-notifications",
                    mapOf("includeFutureNotifications" to true)
            )
            // Takes only the first emission; if the flow completes without one, nothing is
            // cancelled or scheduled.
            val notifications = executor
                .executeAppScriptFlow<List<Map<String, Any?>>>(scriptInfo)
                .firstOrNull()

            // schedule each notification
            notifications?.let { notifications ->
                var scheduledNotifications = notifications.filter { it["delivery_mode"] == "schedule" }
                // cap the number of scheduled jobs on Samsung devices
                if (Build.MANUFACTURER.equals("samsung", true) && scheduledNotifications.size > 400) {
                    // When the device manufacturer matches (case-insensitively), only the first
                    // 400 entries in script order are kept.
                    scheduledNotifications = scheduledNotifications.subList(0, 400)
                }
                // Cancelling before scheduling makes a refresh replace the whole job set rather
                // than add duplicates; it also removes every other job this app has with
                // JobScheduler.
                cancelAll(AppContextProvider.context())
                val context = AppContextProvider.context()
                scheduledNotifications.forEach {
                    if (it.containsKey(PrireRoApi.FpType.LocalNotification.KEY)) {
                        val notifs =
                            when (val value = it[PrireRoApi.FpType.LocalNotification.KEY]) {
                                null -> emptyList()
                                is List<*> -> value as List<MutableMap<String, Any?>>
                                else -> listOf(value as MutableMap<String, Any?>)
                            }

                        notifs.forEach { notification ->
                            scheduleNotification(
                                context,
                                notification
                            )
                        }
                    } else {
                        // Copied to a mutable map because scheduleNotification writes eid, pid,
                        // title and subtitle into it.
                        scheduleNotification(
                            context,
                            it.toMutableMap()
                        )
                    }
                }
            }
        }
    }

    fun scheduleNotification(context: Context, it: MutableMap<String, Any?>) {
        val now = System.currentTimeMillis()
        // calculate date time information
        val notifyDate = CouchTyper.toNumber(it["timestamp"])
        if (notifyDate == null) {
            log("Unable to schedule notifications with no notify_date")
            return
        }
        // For example, a timestamp of 1,000 seconds becomes 1,000,000 ms.
        val date = TimeUnit.SECONDS.toMillis(notifyDate.toInt().toLong())
        // Only times strictly in the past are dropped; a time equal to now is still scheduled with
        // zero delay.
        if (now > date ) {
            log("Notification expired or no information available, skipping ... ")
            return
        }

        // Reads AppContainer.session directly rather than the mapper field, and skips the entry if
        // no event is active.
        val event = AppContainer.session.event ?: return
        it["eid"] = event.eid
        it["pid"] = event.pid
        val renderValues = RenderValues()
        // replace placeholders from title and subtitle fields
        if (it["title"] != null) it["title"] = TemplateRenderer.render(it["title"] as String, renderValues)
        (it["subtitle"] ?: it["body"] ?: it["text"])?.also { subtitle ->
            it["subtitle"] = TemplateRenderer.render(subtitle as String, renderValues)
        }

        // Built from an immutable copy, so later changes to the map do not reach the notification.
        val notification = ScheduledNotification(it.toMap())

        val component = ComponentName(context, PrireRoJobService::class.java)
        // For example, with now at 400,000 ms and date at 1,000,000 ms the minimum latency is
        // 600,000 ms and the deadline is 660,000 ms.
        val timeToAlarm = date - now
        val builder = JobInfo.Builder(jobId++, component)
        val extras = PersistableBundle()
        extras.putString("status", notification.status)
        extras.putString("eid", notification.eid)
        extras.putString("pid", notification.pid)
        extras.putString("title", notification.title)
        extras.putString("subtitle", notification.subtitle)
        extras.putInt("sound", 1)
        extras.putInt("vibrate", 1)
        extras.putInt("led", 1)
        extras.putStringArray("urls", notification.urls)
        notification.timestamp?.let { extras.putInt("timestamp", it.toInt()) }
        extras.putInt("JOB_KIND", JobKindType.NOTIFICATION.code)

        builder.setExtras(extras)
        builder.setMinimumLatency(timeToAlarm)
        builder.setOverrideDeadline(timeToAlarm + 60_000L) // 60 seconds later
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.schedule(builder.build())
    }

    companion object {
        @JvmStatic
        val instance by lazy {  NotificationScheduler() }

        @JvmStatic
        fun cancelAll(context: Context) {
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancelAll()
        }

        @JvmStatic
        fun log(msg: String) = AppLogger.log(msg)
    }
}
