package o

/** What a view is asked to do (ElementToggleIntent toggles a diagnostics element). */
abstract class ViewIntent
