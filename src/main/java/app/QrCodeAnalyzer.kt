/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner limited to QR codes and passes the
 * decoded text of a found code to onScanned. Each frame is handed to the scanner asynchronously.
 * The listeners run when scanning finishes, check state to decide whether to report, and close the
 * frame once processing completes.
 */
package app

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.prirero.android.attendancescanner.ui.QRScannerTabState

class QrCodeAnalyzer(
    @JvmField val state: QRScannerTabState,
    @JvmField val onScanned: (rawValue: String) -> Unit
) : ImageAnalysis.Analyzer {

    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(
            Barcode.FORMAT_QR_CODE
        )
        .build()
    /**
     * The client is built once per analyzer and reused for every frame.
     */
    private val barcodeScanner = BarcodeScanning.getClient(options)

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(view: ImageProxy) {
        val mediaImage = view.image
        if (mediaImage != null) {
            // Passing the frame's rotation lets the scanner read the image upright.
            val image = InputImage.fromMediaImage(mediaImage, view.imageInfo.rotationDegrees)
            barcodeScanner.process(image)
                .addOnSuccessListener {
                    // Results that arrive while scanning is off or paused are dropped. Only the
                    // first barcode found is reported.
                    if (state.canScan && state.scanning) {
                        if (it.size > 0) {
                            val barcode = it.first()
                            // A barcode without a raw value is reported as an empty string.
                            onScanned(barcode.rawValue ?: "")
                        }
                    }
                }
                .addOnFailureListener {
                    // A failure is only logged; no result is reported for that frame.
                    it.printStackTrace()
                }
                .addOnCompleteListener {
                    // This runs after both success and failure. CameraX passes no further frames
                    // to analyze until this one is closed.
                    view.close()
                }
        }
    }
}
