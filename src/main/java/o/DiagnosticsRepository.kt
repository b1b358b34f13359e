package o

import com.prirero.android.ui.diagnostics.DiagnosticsKey
import kotlinx.coroutines.flow.StateFlow

/** Stores the diagnostic settings and publishes the pages that show them. */
interface DiagnosticsRepository {
    val pages: StateFlow<List<DiagnosticsPage>>

    /** Stores [value] under [key]; true when something was stored. */
    fun setSetting(key: DiagnosticsKey, value: Any): Boolean

    /** Rebuilds [pages] from the stored settings. */
    fun refresh()
}
