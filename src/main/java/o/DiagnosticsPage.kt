package o

/** One titled card of the diagnostics screen. */
data class DiagnosticsPage(
    val title: String,
    val items: List<DiagnosticRow>,
)
