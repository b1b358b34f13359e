package com.prirero.android.fragments.sync

import android.os.Bundle
import android.os.Looper
import app.Injection
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.fragments.sync.data.ErrorSync
import com.prirero.android.fragments.sync.data.SyncEvent
import com.prirero.android.fragments.sync.data.SyncEventType
import com.prirero.android.fragments.sync.data.SyncParams
import kotlinx.coroutines.runBlocking
import o.ActivationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.CoroutineStops

/** The sync page's view model (the first commit's o.ActivationViewModel), made from the page's arguments as SyncFragment makes it. */
@RunWith(RobolectricTestRunner::class)
class ActivationViewModelTest {
    @get:Rule val backend = Backend()
    @get:Rule val stops = CoroutineStops()

    private val dao get() = Injection.prireRoDB.dao()

    /** Runs the view model of [arguments] until [done] holds (or 5 s); the steps it posted. */
    private fun sync(arguments: Bundle, done: (List<SyncEvent>) -> Boolean = { it.any { e -> e is ErrorSync } }): List<SyncEvent> {
        val events = mutableListOf<SyncEvent>()
        ActivationViewModel.Factory(arguments).create(ActivationViewModel::class.java).syncEvents().observeForever { events += it }
        val end = System.currentTimeMillis() + 5000
        while (!done(events) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    /**
     * The steps the page saw end with [steps]: it sees those posted once it observes, after the latest one before
     * (replayed), and the view model may post its first steps before (when the accounts count answers at once).
     */
    private fun assertSawTheLastOf(steps: List<SyncEventType>, events: List<SyncEvent>) {
        assertTrue("$events", events.isNotEmpty())
        assertEquals(steps.takeLast(events.size), events.map { it.type })
    }

    private fun code(code: String, plus: NodeInfo.ActivationPlus? = null) = SyncFragment.createRequest(code, null, null, null, plus).arguments

    private fun activeCode() = runBlocking { dao.getActiveEvent() }?.actCode

    @Test
    fun aCodeActivatesAndStoresItsEventThenStopsAtTheOnLoadScriptsHiddenLookup() {
        // The steps after activation stop where the on-load app scripts' URL builder is a hidden class lookup (README)
        stops.expect("executeOnLoadAppScripts")
        val events = sync(code("PRDEMO01")) { false }
        assertEquals("PRDEMO01", activeCode())
        assertEquals("demo-event", Injection.provideEventRepository().currentEvent.eid)
        assertSawTheLastOf(listOf(SyncEventType.START_ACTIVATION, SyncEventType.EVENT_LOADING), events)
    }

    @Test
    fun refusedCodesAndPaxFieldsAreTheAppsErrorsAndADeepLinkSkipsTheCodeCheck() {
        assertEquals(ErrorSync(1150, "Invalid activation code", false), sync(code("PRWRONG99")).last())
        assertEquals(ErrorSync(1100, "instantiation.invalid_activation_code", false), sync(code("PRD")).last())
        val wrongEmail = NodeInfo.ActivationPlus("email", "nobody@demo.example")
        assertEquals(ErrorSync(2105, "Wrong information for this code", false), sync(code("PRDEMO01", wrongEmail)).last())
        val link = ToSyncFragmentDirections("PRD", null, null, SyncParams(), null, true).arguments
        assertEquals(ErrorSync(1150, "Invalid activation code", false), sync(link).last())
    }

    @Test
    fun switchingToAnInstalledEventByEidAndPidNeedsNoCodeAndLooksItUp() {
        stops.expect("executeOnLoadAppScripts")
        sync(code("PRDEMO02")) { false }
        val installed = runBlocking { dao.getActiveEvent() }!!
        // The stored event's lookup gets its data source through the hidden call table (o.Flusher.resolve)
        stops.expect("o.Flusher4Kt")
        // As EventListFragment.switchEvent asks for it, here without the event's code: its eid and pid
        val events = sync(SyncFragment.createRequest(null, installed.eid, installed.pid, null, null).arguments)
        assertSawTheLastOf(listOf(SyncEventType.START_ACTIVATION, SyncEventType.EVENT_LOADING), events)
    }
}
