/*
 * Calls the job service's start callback directly with hand-built JobParameters that carry
 * notification extras, then checks through Robolectric's notification manager shadow what was
 * posted. A scheduled job of the notification kind is shown with its title, text and event id. A
 * cancelled job, or a job of another kind, posts nothing. The plain Application in the config
 * keeps the app's own application class out of the test.
 */
package com.prirero.android.services.job

import android.app.NotificationManager
import android.app.job.JobParameters
import android.content.Context
import android.os.PersistableBundle
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrireRoJobServiceTest {
    /**
     * Read when the test instance is built, so each test sees the notification manager of its own
     * Robolectric application.
     */
    private val manager = ApplicationProvider.getApplicationContext<Context>()
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The extras as o.NotificationScheduler writes them for a notification due now. */
    private fun extras(kind: Int = JobKindType.NOTIFICATION.code) = PersistableBundle().apply {
        putString("status", "scheduled")
        putString("eid", "demo-event")
        putString("pid", "p1")
        putString("title", "Keynote starts")
        putString("subtitle", "Hall A in 10 minutes")
        putInt("sound", 1)
        putInt("vibrate", 1)
        putInt("status", 1)
        putInt("led", 1)
        putStringArray("urls", arrayOf<String>())
        putInt("JOB_KIND", kind)
    }

    private fun run(extras: PersistableBundle): Boolean {
        // JobParameters is built by reflection, from the constructor with the most parameters,
        // made accessible first.
        val constructor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }
        constructor.isAccessible = true
        // Each parameter gets the extras if it is a PersistableBundle, zero or false if it is a
        // primitive, and null for any other object type.
        val args = constructor.parameterTypes.map {
            when (it) {
                PersistableBundle::class.java -> extras
                Int::class.javaPrimitiveType -> 0
                Boolean::class.javaPrimitiveType -> false
                Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        }
        val params = constructor.newInstance(*args.toTypedArray()) as JobParameters
        // The service is created through Robolectric, so its onCreate runs before onStartJob.
        return Robolectric.buildService(PrireRoJobService::class.java).create().get().onStartJob(params)
    }

    @Test
    fun scheduledNotificationIsShownWhenItsJobRuns() {
        // onStartJob returns false here, and the notification must already be posted by the time
        // it returns.
        assertEquals(false, run(extras()))
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Keynote starts", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Hall A in 10 minutes", posted.extras.getString(NotificationCompat.EXTRA_TEXT))
        // The event id is carried as a notification extra under event_id, with the value of the
        // eid extra.
        assertEquals("demo-event", posted.extras.getString("event_id"))
    }

    @Test
    fun cancelledNotificationIsNotShown() {
        // A bundle holds one value per key, so this string replaces the status that extras set.
        run(extras().apply { putString("status", "Cancelled") })
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun jobOfAnotherKindShowsNothing() {
        run(extras(kind = JobKindType.UNKNOWN.code))
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
