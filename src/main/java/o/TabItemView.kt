package o

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.Injection
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.universalcapture.MetadataParamField
import com.prirero.android.universalcapture.ui.UniversalCaptureTab

/** One page of the capture screen's tab pager. */
object TabItemView {
    /**
     * Draws [tab]. Only the current tab, with the sheet not [closed] over it, takes input: the OCR
     * tab hands a document scanner to [onScanResult], the manual tab each typed value to
     * [onValueChange]. [onAnimationStart] is the tab's hook for the fields read from a scan.
     */
    @Composable
    fun Tab(
        tab: UniversalCaptureTab,
        detached: Detached,
        isCurrent: Boolean,
        closed: Boolean,
        onValueChange: (String) -> Unit,
        onScanResult: (GmsDocumentScanner) -> Unit,
        onAnimationStart: (List<Pair<MetadataParam, String>>, MetadataParamField) -> Unit,
    ) {
        val title = Injection.provideTrHelper().tr(tab.key)
        val active = isCurrent && !closed
        Column {
            when (tab) {
                UniversalCaptureTab.OCRScanner -> Button(enabled = active, onClick = {
                    val options = GmsDocumentScannerOptions.Builder()
                        .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG)
                        .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
                        .build()
                    onScanResult(GmsDocumentScanning.getClient(options))
                }) { Text(title) }
                UniversalCaptureTab.ManualEntry -> {
                    var code by rememberSaveable { mutableStateOf("") }
                    TextField(value = code, enabled = active, onValueChange = { code = it; onValueChange(it) })
                }
                UniversalCaptureTab.QrScanner -> Text(title)
            }
        }
    }
}
