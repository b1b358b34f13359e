/*
 * Two events carry a value, a message text or a destination; the other two carry none.
 */
package o

import com.prirero.android.ui.diagnostics.Destination

/** One-off events of the diagnostics screen. */
sealed class DiagnosticsEvent {
    data class Message(val text: String) : DiagnosticsEvent()
    data class NavigateTo(val destination: Destination) : DiagnosticsEvent()
    /**
     * Singletons, since without a payload one instance serves every emission.
     */
    object Progress : DiagnosticsEvent()
    object Reload : DiagnosticsEvent()
}
