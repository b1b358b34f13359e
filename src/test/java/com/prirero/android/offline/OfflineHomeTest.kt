package com.prirero.android.offline

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import app.AppNavigation
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import common.DefaultDependencies
import o.ActivationViewModel
import o.MenuViewModel
import o.OfflineHomeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.Screen
import java.time.Duration

/** The offline home (for the sync screen without network; its OfflineSync stops at the hidden home document, so it is opened here) and its view model: the activated event's banner and offline rows, read from the database. */
@RunWith(RobolectricTestRunner::class)
class OfflineHomeTest {
    @get:Rule val backend = Backend()

    @After
    fun tearDown() {
        Injection.contentUpdateManager.stop()
        Injection.contentUpdatePreferences.stop("test over")
        forgetCurrentEvent()
    }

    // The app's current event outlives the test (Injection is one object); without it the event is read from the database.
    private fun forgetCurrentEvent() =
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)

    private fun viewModel() = MenuViewModel(
        DefaultDependencies.menuRepository(), DefaultDependencies.offlineDataRepository(),
        DefaultDependencies.connectionStateProvider(), SavedStateHandle()
    )

    @Test
    fun withTheNetworkOffTheOfflineHomeShowsTheEventFromTheDatabase() {
        val arguments = SyncFragment.createRequest("PRDEMO01", null, null, null, null).arguments
        ActivationViewModel.Factory(arguments).create(ActivationViewModel::class.java).syncEvents().observeForever { }
        val end = System.currentTimeMillis() + 5000
        while (!Injection.provideEventRepository().hasCurrentEvent && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        forgetCurrentEvent()
        backend.server.stop()
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(null)

        // The activation link again, from the start command: the sync screen finds no server; the offline home opens
        val activity = Screen.launch("prirero://act?PRDEMO01") as PrireRoActivity
        AppNavigation.OfflineHome().let { activity.navController!!.navigate(it.actionId, it.arguments) }
        Screen.settle()
        assertEquals(R.id.fragment_offline_home, activity.navController?.currentDestination?.id)
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as OfflineHomeFragment
        val model = home.viewModel
        shadowOf(Looper.getMainLooper()).idle()
        val state = model.state.value
        assertTrue(state.bannerUrl.endsWith("/event-icon"))
        // The agenda tab, then the menu items that open offline (Documents does not).
        assertEquals(listOf("Agenda", "Scanner"), state.navigationElements.map { (it as? TabBarItemRow)?.title ?: (it as ItemRow).title })

        // Refresh probes the connection and shows the refreshing state for two seconds.
        model.refresh()
        assertTrue(model.state.value.refreshing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(model.state.value.refreshing)
        assertEquals(false, Injection.connectivityHolder.connectivityLiveData.value)
    }

    @Test
    fun withoutAnEventTheHomeKeepsItsEmptyState() {
        val model = viewModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OfflineHomeState(false, "", emptyList()), model.state.value)
    }
}
