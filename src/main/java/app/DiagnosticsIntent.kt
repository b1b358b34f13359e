package app

/** What the diagnostics screen is asked to do (a click on one of its elements, ...). */
abstract class DiagnosticsIntent
