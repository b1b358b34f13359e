package o

import com.prirero.android.modules.qrscanner.ScanResult

/** What the scanner's result sheet shows. */
sealed class ScanContent {
    /** A scan's answer: its header card and nav. */
    data class Result(val result: ScanResult) : ScanContent()

    /** The metadata form for a scanned target; what it saves is kept under [targetId]. */
    data class MetadataForm(val targetId: String) : ScanContent()
}
