/*
 * Models diagnostics rows as a closed set of variants, each holding a DiagnosticsKey and the data
 * its kind of row shows.
 */
package o

import com.prirero.android.ui.diagnostics.DiagnosticsKey

/**
 * Subclasses pass key up and override it, so callers can read it on any row.
 */
sealed class DiagnosticRow(open val key: DiagnosticsKey) {

    data class DataRow(
        override val key: DiagnosticsKey,
        val title: String,
        val value: String
    ) : DiagnosticRow(key)

    data class CheckableRow(
        override val key: DiagnosticsKey,
        val value: String,
        val isChecked: Boolean
    ) : DiagnosticRow(key)

    data class DropdownRow(
        override val key: DiagnosticsKey,
        val title: String,
        val selectedValue: String,
        val possibleValues: List<String>
    ) : DiagnosticRow(key)

    data class ClickableRow(
        override val key: DiagnosticsKey,
        val value: String
    ) : DiagnosticRow(key)
}
