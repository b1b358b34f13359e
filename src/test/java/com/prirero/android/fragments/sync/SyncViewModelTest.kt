package com.prirero.android.fragments.sync

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.DatabaseBuilders
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.fragments.sync.data.ErrorSync
import com.prirero.android.fragments.sync.data.LoadingCompleteSync
import com.prirero.android.fragments.sync.data.OfflineSync
import com.prirero.android.fragments.sync.data.SyncEvent
import com.prirero.android.models.navdoc.BottomNavDoc
import common.EventRepository
import kotlinx.coroutines.runBlocking
import o.DsUrlOverride
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncViewModelTest {
    private val server = StubServer.start(0)
    private val db = DatabaseBuilders.databaseBuilder(ApplicationProvider.getApplicationContext(), PrireRoDB::class.java, "PrireRoDb")
        .allowMainThreadQueries().build()
    private val repository = EventRepository()

    @After
    fun tearDown() {
        server.stop()
        db.close()
        DsUrlOverride.update("")
    }

    /** Runs a sync for the code to its last step: the home, the offline home or an error. */
    private fun sync(code: String): SyncEvent {
        val events = mutableListOf<SyncEvent>()
        SyncViewModel(code, null, db.dao(), repository).syncEvents().observeForever { events += it }
        val end = System.currentTimeMillis() + 5000
        while (events.none { it is LoadingCompleteSync || it is OfflineSync || it is ErrorSync } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return events.last()
    }

    @Test
    fun activationByCodeStoresTheDemoEventAsActiveAndOpensItsHome() = runBlocking {
        DsUrlOverride.update(server.baseUrl())
        val done = sync("PRDEMO01") as LoadingCompleteSync
        assertTrue(done.navDocHome is BottomNavDoc)
        val active = db.dao().getActiveEvent()!!
        assertEquals("demo-event", active.eid)
        assertEquals("PRDEMO01", active.actCode)
        assertEquals(active.appEIDPID, repository.currentEvent.appEIDPID)
    }

    @Test
    fun aWrongCodeIsTheInvalidCodeErrorAndAShortOneIsRefusedBeforeAsking() {
        DsUrlOverride.update(server.baseUrl())
        assertEquals(ErrorSync(1150, "Invalid activation code", false), sync("PRWRONG99"))
        assertEquals(ErrorSync(1100, "instantiation.invalid_activation_code", false), sync("PRD"))
    }

    @Test
    fun withoutNetworkTheStoredEventOfTheCodeOpensOffline() {
        DsUrlOverride.update(server.baseUrl())
        sync("PRDEMO01")
        DsUrlOverride.update("http://127.0.0.1:1/api/v1/")
        assertTrue(sync("PRDEMO01") is OfflineSync)
        assertEquals(ErrorSync(1154, "instantiation.activation_assistance", false), sync("PRDEMO02"))
    }
}
