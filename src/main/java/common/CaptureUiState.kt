package common

/** The capture screen's state as its sheet reads it. */
data class CaptureUiState(val mode: CaptureMode = CaptureMode.Free)
