package o

import com.prirero.android.ui.diagnostics.DiagnosticsKey

/** What the user did on a row of the diagnostics screen. */
sealed class DiagnosticsAction {
    /** A switch was set to [enabled]. */
    data class FlagRequest(val key: DiagnosticsKey, val enabled: Boolean) : DiagnosticsAction()

    /** A row without a value was tapped. */
    data class KeyRequest(val key: DiagnosticsKey) : DiagnosticsAction()

    /** [value] was chosen for [key]. */
    data class KeyedRequest(val key: DiagnosticsKey, val value: String) : DiagnosticsAction()
}
