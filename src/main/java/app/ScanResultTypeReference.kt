/*
 * Concrete Jackson type reference targeting ScanResult, used to convert the script's first result.
 */
package app

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.modules.qrscanner.ScanResult

class ScanResultTypeReference : TypeReference<ScanResult>()
