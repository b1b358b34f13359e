/*
 * Runs the block and unblock of one author end to end on the launched app activity, against a
 * StubServer. The event is activated over HTTP and made current, and the blockuser function asks
 * for confirmation. Confirming stores the author's pid in the blocked-users table and opens the
 * blocked-user screen. That screen's Compose Unblock action asks again and, once confirmed,
 * empties the table. The server is started and stopped around each test, and the shared
 * repository's event is cleared afterwards.
 */
package com.prirero.android.homefeed

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.Injection
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.DsUrlOverride
import o.ModalBottomSheetValue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import testing.Screen

@RunWith(RobolectricTestRunner::class)
class BlockedUserFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        DsUrlOverride.update(server.baseUrl())
    }

    @After
    fun stopServer() {
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        DsUrlOverride.update("")
        server.stop()
    }

    @Test
    fun `an author blocked after confirming shows the blocked screen, which unblocks them once confirmed`() {
        val activity = Screen.launch() as PrireRoActivity
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // appEIDPID is set by hand as eid and pid joined by a dash, so demo-event and p-ada give
        // demo-event-p-ada; the blocked-user queries below are keyed on it.
        val event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java).apply { appEIDPID = "$eid-$pid" }
        val repository = Injection.provideEventRepository().also { it.currentEvent = event }

        // An author's "block" link, run by the app's function bridge from the screen shown, asks first.
        val shown = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        ModalBottomSheetValue.parse("""prirero://blockuser?{"pid":"p-grace"}""").toFunction().execute(shown)
        Screen.settle(500)
        assertTrue(Screen.texts(activity).contains("Block this person?"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button clicked above is the confirm; the block and the navigation follow
        // it.
        Screen.settle(1000)
        // first() takes the flow's current list once, so this reads the stored state right after
        // the block.
        assertEquals(listOf("p-grace"), runBlocking { repository.database.dao().getBlockedUsersFlow(event.appEIDPID).first() })
        assertEquals(R.id.fragment_blocked_user, activity.navController?.currentDestination?.id)
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(listOf("You blocked this person", "Unblock")))

        // Walks the window's views level by level, one sequence element per level, until a level
        // is empty. The first Compose root found gives access to semantics.
        val root = generateSequence(listOf<View>(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        // The merged tree puts the button's text and its click action on one node, and the node
        // searched for must carry both.
        val unblock = root.semanticsOwner.getAllSemanticsNodes(true).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Unblock" } == true
        }
        // Posted to the root view so the click runs on the main thread, where the settle below
        // executes it.
        root.view.post { unblock.config[SemanticsActions.OnClick].action!!.invoke() }
        Screen.settle(500)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(Screen.texts(activity).contains("Unblock this person?"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the second confirmation, the flow for the same key must yield an empty list.
        Screen.settle(1000)

        // (The block replaced the screen it came from, so there is nothing to go back to here.)
        assertEquals(emptyList<String>(), runBlocking { repository.database.dao().getBlockedUsersFlow(event.appEIDPID).first() })
    }
}
