package o

import com.prirero.android.attendancescanner.metadata.MetadataParam

/** Where the capture screen goes next. */
sealed class ScanNavigation {
    /** The text read from scanned pages, each line paired with the field it fills, and the fields to choose from. */
    data class OcrResult(
        val titleKey: String,
        val lines: List<Pair<MetadataParam?, String>>,
        val params: List<MetadataParam>,
    ) : ScanNavigation()
}
