/*
 * Holds a duration together with an optional measured Placeable.
 */
package o

class TimedMeasurement(internal val duration: Long, internal val measurement: androidx.compose.ui.layout.Placeable?)
