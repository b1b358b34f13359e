package common

/** The capture screen's sheet state: [callType] tells whether the sheet peeks out (null: not yet known). */
data class UniversalCaptureState(val callType: CallType? = null)
