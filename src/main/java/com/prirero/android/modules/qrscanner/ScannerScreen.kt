/*
 * Names the two scanner screens, each tagged with a string key.
 */
package com.prirero.android.modules.qrscanner

enum class ScannerScreen(internal val key: String) {
    Scan(key = "scanner_nav.scan_code"),
    QR(key = "scanner_nav.my_code"),
}
