/*
 * Registers a SimpleAppReloadReceiver on the local broadcast manager with an AppReloadFilter built
 * from ReloadTriggers. It sends four actions synchronously and counts how many reach the receiver.
 */
package com.prirero.android.appreload

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.prirero.android.appreload.receivers.SimpleAppReloadReceiver
import com.prirero.android.utils.ReloadTriggers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppReloadFilterTest {
    @Test
    fun onlyTheScreensTriggersReloadIt() {
        // The plural key wins over the single one; a single string is taken as one id.
        val triggers = ReloadTriggers(mapOf("doc_ids" to listOf("agenda"), "doc_id" to "ignored", "notification" to "activatedperson_updated"))
        var reloads = 0
        val receiver = object : SimpleAppReloadReceiver() {
            override fun onReloadTriggered() {
                reloads++
            }
        }
        val broadcasts = LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())
        broadcasts.registerReceiver(receiver, AppReloadFilter(triggers))

        // sendBroadcastSync delivers before it returns, so the count is final when it is asserted.
        listOf("agenda", "ignored", "activatedperson_updated", "home").forEach { broadcasts.sendBroadcastSync(Intent(it)) }

        // Two reloads, from agenda and from the notification action. The doc_id value and home are
        // not matched.
        assertEquals(2, reloads)
    }
}
