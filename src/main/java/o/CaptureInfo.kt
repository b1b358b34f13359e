package o

/** Who a prefilled capture is about and when it was acquired (already formatted for display). */
data class CaptureInfo(
    val firstName: String,
    val lastName: String,
    val acquisitionTime: String,
)
