package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.modules.qrscanner.ScanResult

/**
 * Jackson type token mapping the scan script's result into a ScanResult.
 */
class ScanResultTypeReference : TypeReference<ScanResult>()
