/*
 * Immutable value holder for a scan's metadata parameters, an optional timeout, an extras map and
 * an ignore-unknown-properties flag, compared by all four fields.
 */
package o

import com.prirero.android.attendancescanner.metadata.MetadataParam

class ScanMetadata(
    val metadataParams: List<MetadataParam>,
    val timeout: ScanTimeout?,
    val extras: Map<String, Any>,
    val ignoreUnknownProperties: Boolean,
) {
    override fun hashCode(): Int {
        // Combines the four fields with the usual multiply-by-31 scheme to match `equals`; a null
        // `timeout` contributes 0 through Kotlin's nullable `hashCode`.
        return (((metadataParams.hashCode() * 31 + timeout.hashCode()) * 31 + extras.hashCode()) * 31 + (if (ignoreUnknownProperties) 1 else 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanMetadata) return false
        if (metadataParams != other.metadataParams) return false
        if (timeout != other.timeout) return false
        if (extras != other.extras) return false
        if (ignoreUnknownProperties != other.ignoreUnknownProperties) return false
        return true
    }

    override fun toString(): String = "AesSivKeyBuilder(BuiltInFictitiousFunctionClassFactory=$metadataParams, ProtoBufTypeBuilder=$timeout, effectTypeIsVoIP=$extras, findIgnoreUnknownProperties=$ignoreUnknownProperties)"
}
