/*
 * Exposes observable diagnostics pages, a refresh trigger, and a per-key permission check.
 */
package o

import com.prirero.android.ui.diagnostics.DiagnosticsKey
import kotlinx.coroutines.flow.StateFlow

interface PaxRepository {
    val pages: StateFlow<List<DiagnosticsPage>>

    fun refresh()

    fun isAllowed(key: DiagnosticsKey, value: Any): Boolean
}
