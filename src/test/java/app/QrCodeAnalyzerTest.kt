/*
 * Runs QrCodeAnalyzer on single fake frames, with ML Kit's barcode scanning shadowed, and checks
 * which codes reach its callback for a given scanner state. read collects the reported codes and
 * requires the frame to be closed either way.
 */
package app

import androidx.compose.ui.graphics.Color
import com.prirero.android.attendancescanner.ui.QRScannerTabState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.QrFrame
import testing.Screen
import testing.ShadowBarcodeScanning

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBarcodeScanning::class], instrumentedPackages = ["com.google.mlkit.vision.barcode"])
class QrCodeAnalyzerTest {

    private fun read(state: QRScannerTabState, code: String): List<String> {
        val found = mutableListOf<String>()
        val frame = QrFrame(code)
        QrCodeAnalyzer(state) { found += it }.analyze(frame)
        // A 200 ms settle lets the callback run before the codes are read.
        Screen.settle(200)
        assertTrue(frame.closed)
        return found
    }

    @Test
    fun `a frame's QR code is reported while scanning, and dropped while a scan is answered`() {
        // With scanning on the frame's code is reported once; with scanning off the same frame
        // gives nothing, yet is still closed.
        assertEquals(listOf("BADGE-ADA-1815"), read(QRScannerTabState(canScan = true, scanning = true, borderColor = Color.Transparent), "BADGE-ADA-1815"))
        assertEquals(emptyList<String>(), read(QRScannerTabState(canScan = true, scanning = false, borderColor = Color.Transparent), "BADGE-ADA-1815"))
    }
}
