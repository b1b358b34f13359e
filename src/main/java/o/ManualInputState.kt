package o

import com.prirero.android.attendancescanner.metadata.MetadataParam

/** The capture screen's manual entry: its fields, the prefilled capture's info, the prefilled data, and whether editing is off. */
data class ManualInputState(
    val params: List<MetadataParam>,
    val captureInfo: CaptureInfo?,
    val data: Map<String, Any?>,
    val isNotEditable: Boolean,
)
