/*
 * Gives Jackson the full ScanResult type when converting a navigation document's initial content.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.modules.qrscanner.ScanResult

class InitialContentTypeReference : TypeReference<ScanResult>()
