/*
 * View intent pairing a diagnostics key with a toggle value.
 */
package o

import com.prirero.android.ui.diagnostics.DiagnosticsKey

data class ElementToggleIntent(val key: DiagnosticsKey, val toggleValue: Boolean) :
    ViewIntent()
