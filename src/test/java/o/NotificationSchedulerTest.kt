package o

import android.app.job.JobScheduler
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The scheduling rules before a notification's texts are rendered (rendering reads the event's
 * helpers through the app's hidden lookups, which answer nothing, so a due notification stops there).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSchedulerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aNotificationWithoutATimeOrWhoseTimeHasPassedIsNotScheduled() {
        NotificationScheduler.instance.scheduleNotification(context, mutableMapOf("title" to "No time"))
        NotificationScheduler.instance.scheduleNotification(context, mutableMapOf("timestamp" to 1749714300, "title" to "Past"))
        assertEquals(0, (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.size)
    }
}
