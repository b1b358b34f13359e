/*
 * Feeds two reload intents to a DelayedUpdateReceiver within its delay and checks what reaches
 * onNotificationData once the main looper has run 5 s.
 */
package app

import android.content.Intent
import o.InAppNotificationPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DelayedUpdateReceiverTest {

    /** Notices held back during the delay reach the receiver, and the map it is given stays filled. */
    @Test
    fun delayedNoticesStayWithTheReceiver() {
        var notices: Map<String, ArrayList<HashMap<String, Any>>> = emptyMap()
        val receiver = object : DelayedUpdateReceiver() {
            override fun onDocumentChanged(list: List<HashMap<String, Any>>) {}
            override fun onNotify() {}
            // Only this callback records anything; the other two are left empty.
            override fun onNotificationData(data: Map<String, ArrayList<HashMap<String, Any>>>) { notices = data }
        }
        // Each notice carries the action "rows:update" and a payload map holding just a uuid.
        fun notice(uuid: String) = Intent("rows:update").putExtra(InAppNotificationPresenter.EXTRA_PAYLOAD, hashMapOf<String, Any>("uuid" to uuid))

        receiver.handleReloadIntent(notice("first"))
        receiver.handleReloadIntent(notice("second"))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // The two notices come out as one entry keyed by the action, holding only the later
        // payload.
        assertEquals(mapOf("rows:update" to listOf(hashMapOf<String, Any>("uuid" to "second"))), notices)
    }
}
