/*
 * Immutable value pairing two scan flags with a Compose border color.
 */
package com.prirero.android.attendancescanner.ui

import androidx.compose.ui.graphics.Color

data class QRScannerTabState(
    val canScan: Boolean,
    val scanning: Boolean,
    val borderColor: Color,
)
