package com.prirero.android.models.pdf

/** A rectangle on a PDF page, by its lower-left and upper-right corners (PDF coordinates: y grows upwards). */
data class PdfRect(
    val lowerLeftX: Float = 0f,
    val lowerLeftY: Float = 0f,
    val upperRightX: Float = 0f,
    val upperRightY: Float = 0f,
)
