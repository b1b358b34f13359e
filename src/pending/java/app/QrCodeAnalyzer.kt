package app

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(
    @JvmField val state: ScanState,
    @JvmField val onScanned: (rawValue: String) -> Unit
) : CameraFrames.Analyzer {

    override fun analyze(view: CameraFrame) {
        // Limits detection to QR codes only.
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE
            )
            .build()
        val barcodeScanner = BarcodeScanning.getClient(options)
        val mediaImage = view.image()
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, view.frameInfo().rotationDegrees())
            barcodeScanner.process(image)
                .addOnSuccessListener {
                    // Results that arrive after the scan finished or was paused are dropped. Only
                    // the first barcode found is reported.
                    if (!state.finished && state.scanning) {
                        if (it.size > 0) {
                            val barcode = it.first()
                            // A barcode with no raw value is reported as an empty string.
                            onScanned(barcode.rawValue ?: "")
                        }
                    }
                }
                .addOnFailureListener {
                    it.printStackTrace()
                }
                .addOnCompleteListener {
                    // Runs after both success and failure, so the frame is closed either way.
                    view.close()
                }
        }
    }
}
