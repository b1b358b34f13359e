/*
 * Three constants, each pairing a dotted string key with a drawable resource id for its icon.
 */
package com.prirero.android.universalcapture.ui

import com.prirero.android.R

enum class UniversalCaptureTab(val key: String, val iconRes: Int) {
    /**
     * Declaration order sets the ordinals 0, 1 and 2.
     */
    QrScanner("leads.universal_capture.qr_scan", R.drawable.ic_universal_capture_qr),
    OCRScanner("leads.universal_capture.ocr_scan", R.drawable.ic_universal_capture_ocr),
    ManualEntry("leads.universal_capture.manual_entry", R.drawable.ic_universal_capture_manual)
}
