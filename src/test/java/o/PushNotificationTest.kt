/*
 * Feeds push payloads to MessagingService as RemoteMessages whose json_content string carries the
 * notification type, event id, person id and data. It then checks the result on the
 * NotificationManager shadow or on the app's in-app notification flow. The event comes from a
 * single activation call against a server that is stopped right after it. Each push first stores
 * that event in the app's database so the handler can find it. Handlers finish asynchronously, so
 * the tests poll and idle the main looper between checks.
 */
package o

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.google.firebase.messaging.RemoteMessage
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** A push's data, as the push service delivers it, reaches the handler of its type, which shows it or runs what it carries. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val manager = ApplicationProvider.getApplicationContext<Context>()
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /** The demo event as the backend stand-in activates it. */
    private val event: PrireRoEvent = StubServer.start(0).let { server ->
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        server.stop()
        ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    /**
     * pid defaults to the event's own pid. Passing another value makes the push address a person
     * with no installed event.
     */
    private fun push(type: String, data: String, pid: String? = event.pid) {
        runBlocking { Injection.provideEventRepository().insertDBEvent(event) }
        // data is spliced in raw, so callers must pass a JSON object literal, not a quoted string.
        val json = """{"notification_type":"$type","event_id":"${event.eid}","person_id":"$pid","data":$data}"""
        Robolectric.buildService(MessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("json_content", json) }))
    }

    /**
     * Polls until done holds or five seconds pass. It never fails on timeout, so the assertion
     * that follows reports it.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A JSON fragment, not an object: callers wrap it in braces together with their other data
     * fields.
     */
    private val message = """"message":{"title":"Poll open","body":"Vote now"}"""

    @Test
    fun displayNotificationIsShown() {
        push("display_notification", """{$message,"notification_app_script":{"path":"polls/open"},"notification_group_id":"g1"}""")
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Poll open", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The notification extras must also carry the push's event id.
        assertEquals("demo-event", shown.extras.getString("event_id"))
    }

    @Test
    fun aDisplayNotificationForAnEventNotInstalledIsNotShown() {
        push("display_notification", """{$message,"notification_app_script":{"path":"polls/open"}}""", pid = "someone-else")
        // A push that should do nothing gives no condition to poll for, so a fixed pause gives the
        // handler time to act before the check.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun liveAppScriptForAnInactiveEventWaitsBehindANotificationUntilTheEventIsActive() {
        push("live_app_script", """{$message,"app_script":{"path":"polls/open"}}""")
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        assertEquals("Vote now", shadowOf(manager).allNotifications.single().extras.getString(NotificationCompat.EXTRA_TEXT))
        // As EventRepository.updateActiveEvent does once the event is stored as the active one (its
        // crash-report calls need the Firebase components the test manifest lacks).
        Injection.eventActivationMonitor().onEventActive(event)
        // Activation is expected to clear the waiting notification synchronously, since no polling
        // follows.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun inAppNotificationReachesTheInAppNotifications() = runBlocking {
        // UNDISPATCHED starts collecting before the push is sent, so the first emission cannot be
        // missed. The timeout fails the test if nothing is emitted.
        val posted = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5000) { Injection.inAppNotifications().events.first() } }
        push("in_app_notification", """{$message,"notification_group_id":"g2"}""")
        assertEquals(mapOf("title" to "Poll open", "body" to "Vote now"), posted.await().data)
    }
}
