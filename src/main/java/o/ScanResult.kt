/*
 * Scan event that wraps a scanned code string; two results are equal exactly when their codes
 * match, and the hash comes from the code.
 */
package o

class ScanResult(val scannedCode: String) : ScanEvent() {

    override fun toString(): String {
        return "Scan(scannedCode=" + scannedCode + ')'
    }

    override fun hashCode(): Int {
        return scannedCode.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanResult) {
            return false
        }
        return scannedCode == other.scannedCode
    }
}
