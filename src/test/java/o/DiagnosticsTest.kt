package o

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.services.job.PrireRoJobService
import com.prirero.android.ui.diagnostics.Destination
import com.prirero.android.ui.diagnostics.DiagnosticsKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.Screen

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val backend = Backend()

    /** A repository that stores only the keys it is told to and counts its refreshes. */
    private class Settings(val storable: Set<DiagnosticsKey>) : DiagnosticsRepository {
        override val pages = MutableStateFlow<List<DiagnosticsPage>>(emptyList())
        var refreshes = 0
        override fun setSetting(key: DiagnosticsKey, value: Any) = key in storable
        override fun refresh() { refreshes++ }
    }

    private fun events(viewModel: DiagnosticsViewModel, actions: List<DiagnosticsAction>): List<DiagnosticsEvent> {
        val seen = mutableListOf<DiagnosticsEvent>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.events.collect { seen += it } }
        actions.forEach { viewModel.onAction(it) }
        scope.cancel()
        return seen
    }

    @Test
    fun rowsOfTheScreenTurnIntoEvents() {
        val settings = Settings(setOf(DiagnosticsKey.DisableAppLock))
        val viewModel = DiagnosticsViewModel(settings)
        assertEquals(1, settings.refreshes)
        val seen = events(viewModel, listOf(
            DiagnosticsAction.KeyRequest(DiagnosticsKey.AppSettings),
            DiagnosticsAction.FlagRequest(DiagnosticsKey.DisableAppLock, true),
        ))
        assertEquals(listOf(
            DiagnosticsEvent.NavigateTo(Destination.Settings),
            DiagnosticsEvent.Message("Please close the app to apply the changes"),
        ), seen)
    }

    @Test
    fun refusedSettingAndUnsupportedRowAreReported() {
        val seen = events(DiagnosticsViewModel(Settings(emptySet())), listOf(
            DiagnosticsAction.KeyedRequest(DiagnosticsKey.DsUrl, "http://127.0.0.1/"),
            DiagnosticsAction.KeyRequest(DiagnosticsKey.AppLogs),
        ))
        assertEquals(listOf(DiagnosticsEvent.Message("Unknown error"), DiagnosticsEvent.Message("Operation not supported")), seen)
    }

    /** Rows that only show a value store nothing, so nothing is read back from the preferences. */
    @Test
    fun displayOnlyRowsStoreNothing() {
        val settings = DiagnosticsSettings()
        assertFalse(settings.setSetting(DiagnosticsKey.AppCommit, "x"))
    }

    /**
     * The screen's "Reload Local Notifications" row refreshes the current event's schedule: once the backend has
     * listed the event's notifications, the jobs of an earlier schedule are cancelled (the demo event's one is past,
     * so it is not scheduled again; a due one stops at RenderValues' hidden lookup). The screen is given its Local
     * Notifications page: the app's own pages read their preference keys through the hidden table.
     */
    @Test
    fun reloadLocalNotificationsRefreshesTheEventsSchedule() {
        Injection.provideEventRepository().currentEvent = testing.activatedEvent(backend.server, "PRDEMO01")
        val context = ApplicationProvider.getApplicationContext<Context>()
        val jobs = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobs.schedule(JobInfo.Builder(99, ComponentName(context, PrireRoJobService::class.java)).setMinimumLatency(60_000).build())
        val settings = Settings(emptySet()).apply {
            pages.value = listOf(DiagnosticsPage("Local Notifications",
                listOf(DiagnosticRow.ClickableRow(DiagnosticsKey.ReloadNotifications, "Reload Local Notifications"))))
        }
        val screen = Robolectric.buildActivity(DiagnosticsActivity::class.java).create()
        ViewModelProvider(screen.get(), viewModelFactory { initializer { DiagnosticsViewModel(settings) } })[DiagnosticsViewModel::class.java]
        screen.start().resume().visible()

        compose.onNodeWithText("Reload Local Notifications", substring = true).performClick()
        Screen.settle(2000)
        assertEquals(0, jobs.allPendingJobs.size)
    }
}
