/*
 * Gives Jackson the full ScanResult type when converting a dismiss script's result.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.modules.qrscanner.ScanResult

class DismissResultTypeReference : TypeReference<ScanResult>()
