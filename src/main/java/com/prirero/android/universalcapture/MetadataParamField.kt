/*
 * Two bare constants, OCR and ManualInput, carrying no data or behavior.
 */
package com.prirero.android.universalcapture

enum class MetadataParamField {
    OCR,
    ManualInput
}
