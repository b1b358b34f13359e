/*
 * Each test builds a prirero URI, parses it with ModalBottomSheetValue.parse, turns it into a
 * function and executes it against the fragment currently shown. It then checks the effect through
 * Robolectric shadows: dialogs, started intents, the vibrator and local broadcasts. Before each
 * test a StubServer is started and its URL passed to DsUrlOverride ahead of the launch; after each
 * test the override is reset and the server stopped.
 */
package com.prirero.android.functions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Vibrator
import android.provider.CalendarContract
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prirero.android.PrireRoActivity
import com.prirero.android.appreload.intents.InAppNotificationIntent
import o.DsUrlOverride
import o.ModalBottomSheetValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import testing.Screen

/**
 * The function bridge: prirero:// URIs run through the app's own parsing against the screen shown
 * (the landing page) and reach what each action does.
 */
@RunWith(RobolectricTestRunner::class)
class FunctionBridgeTest {
    private lateinit var server: StubServer
    private lateinit var activity: PrireRoActivity
    private lateinit var shown: Fragment

    @Before
    fun start() {
        // Port 0 lets the server bind any free port; its base URL is read back from the server.
        server = StubServer.start(0)
        DsUrlOverride.update(server.baseUrl())
        activity = Screen.launch() as PrireRoActivity
        // The functions run against the fragment shown inside the nav host, not against the nav
        // host itself.
        shown = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    }

    @After
    fun stop() {
        DsUrlOverride.update("")
        server.stop()
    }

    private fun run(uri: String) {
        ModalBottomSheetValue.parse(uri).toFunction().execute(shown)
        // Each action gets half a second to settle, so its dialogs, intents or broadcasts exist
        // before the checks run.
        Screen.settle(500)
    }

    @Test
    fun `an alert shows its texts and its button runs the button's target, here a vibration`() {
        run("""prirero://alert?{"title":"Heads up","message":"Session starts soon","buttons":[{"title":"Later"},{"title":"Buzz","target":"prirero://vibrate"}]}""")
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(listOf("Heads up", "Session starts soon", "Later", "Buzz")))

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        Screen.settle(300)
        val vibrator = shadowOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        // The vibrate target is expected to run the vibrator for 1000 ms, as read from its shadow.
        assertEquals(1000L, vibrator.milliseconds)
    }

    @Test
    fun `links out of the app, an external uri opens a browser tab, a share the chooser, a calendar entry the calendar`() {
        run("""prirero://openexternaluri?{"uri":"https://example.org/agenda"}""")
        // nextStartedActivity takes the queued intent off the queue, so each later check sees only
        // the intent started by its own run.
        assertEquals("https://example.org/agenda", shadowOf(activity).nextStartedActivity.dataString)

        run("""prirero://shareexternal?{"params":{"title":"Share the session","data":{"type":"text","content":"See you there"}}}""")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text arrives with a newline after the content.
        assertEquals("See you there\n", share.getStringExtra(Intent.EXTRA_TEXT))

        val insert = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        // Registers an activity that handles calendar inserts, so the insert intent resolves in
        // the package manager.
        shadowOf(activity.packageManager).addResolveInfoForIntent(insert, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "calendar"; name = "calendar.Edit" }
        })
        run("""prirero://nativecalendar?{"title":"Keynote","location":"Hall A","start_date":1800000000,"end_date":1800003600}""")
        val calendar = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals("Keynote", calendar.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Hall A", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        // start_date is given in seconds and must arrive in milliseconds: 1800000000 × 1000 =
        // 1800000000000.
        assertEquals(1800000000000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }

    @Test
    fun `a posted notification is broadcast under its name, one without a name is let be`() {
        val received = mutableListOf<Any?>()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Records only the title from each broadcast's data map; the cast requires the
                // extra to be a Map.
                received += (intent.getSerializableExtra(InAppNotificationIntent.EXTRA_DATA) as Map<*, *>)["title"]
            }
        }, IntentFilter("session_moved"))

        // The nameless post runs first. The receiver listens only on "session_moved", so the list
        // must hold just the second title.
        run("""prirero://postnotification?{"data":{"title":"Nameless"}}""")
        run("""prirero://postnotification?{"name":"session_moved","data":{"title":"Keynote moved"}}""")
        assertEquals(listOf("Keynote moved"), received)
    }
}
