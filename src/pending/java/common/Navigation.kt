/*
 * A diagnostics event that records a navigation destination as value data.
 */
package common

import com.prirero.android.ui.diagnostics.Destination

public data class Navigation(
    val destination: Destination
) : DiagnosticsEvent()
