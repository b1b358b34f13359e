package com.prirero.android.homefeed

import android.content.DialogInterface
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import app.Injection
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.DsUrlOverride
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
    fun `a blocked author's screen unblocks them once confirmed and goes back`() {
        val activity = Screen.launch() as PrireRoActivity
        val repository = Injection.provideEventRepository()
        repository.currentEvent = PrireRoEvent(eid = "demo-event", pid = "p-ada", appEIDPID = "demo-event-p-ada")
        runBlocking { repository.insertBlockedUser("demo-event-p-ada", "p-grace") }

        activity.navController!!.navigate(R.id.to_fragment_blocked_user, bundleOf("ARGS_AUTHOR_ID" to "p-grace"))
        Screen.settle(1000)
        assertEquals(R.id.fragment_blocked_user, activity.navController?.currentDestination?.id)
        val root = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        val nodes = root.semanticsOwner.getAllSemanticsNodes(true)
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("blocked user icon") == true })
        // The unblock button is the lowest clickable node (the top bar's back arrow is the other one).
        val unblock = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.maxBy { it.boundsInRoot.top }
        root.view.post { unblock.config[SemanticsActions.OnClick].action!!.invoke() }
        Screen.settle(500)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.settle(1000)

        assertEquals(R.id.fragment_landing, activity.navController?.currentDestination?.id)
        assertEquals(emptyList<String>(), runBlocking { repository.database.dao().getBlockedUsersFlow("demo-event-p-ada").first() })
    }
}
