package o

import com.prirero.android.ui.diagnostics.Destination
import com.prirero.android.ui.diagnostics.DiagnosticsKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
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
}
