package o

import androidx.compose.ui.unit.Dp

/** The tonal elevation a slot is drawn at. */
@JvmInline
value class Elevation(val value: Dp)
