/*
 * Diagnostics intent that carries the key of the clicked element.
 */
package app

import com.prirero.android.ui.diagnostics.DiagnosticsKey

data class ElementClickedIntent(val key: DiagnosticsKey) : DiagnosticsIntent()
