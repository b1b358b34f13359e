/*
 * Represents a scan outcome through sealed subtypes, such as a wrapped QR ScanResult or a named
 * metadata result that pairs parameters with values.
 */
package o

import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.modules.qrscanner.ScanResult

sealed class ScanOutcome {

    data class QRScanResult(val scanResult: ScanResult) : ScanOutcome()

    data class MetadataResult(
        val name: String,
        val metadataPairs: List<Pair<MetadataParam, String>>,
        val metadataParams: List<MetadataParam>
    ) : ScanOutcome() {

        // Mutable flag; part of toString but not of equals or hashCode.
        var isEnabled: Boolean = false

        /**
         * The labels differ from the property names, and isEnabled is printed first, so the output
         * shows state that equality ignores.
         */
        override fun toString(): String =
            "effectTypeIsVoIP(BuiltInFictitiousFunctionClassFactory=$isEnabled, effectTypeIsVoIP=$name" +
                ", ProtoBufTypeBuilder=$metadataPairs, native_onBookmarkMouseUpEvent=$metadataParams)"
    }
}
