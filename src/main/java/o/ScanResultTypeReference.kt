package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.modules.qrscanner.ScanResult

/**
 * Keeps the generic ScanResult type at runtime for Jackson convertValue.
 * Jackson type token mapping the scan script's result into a ScanResult.
 */
class ScanResultTypeReference : TypeReference<ScanResult>()
