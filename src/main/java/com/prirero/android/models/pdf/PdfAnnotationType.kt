package com.prirero.android.models.pdf

/** The kinds of PDF annotation the app keeps on the server, by the type name sent with each. */
enum class PdfAnnotationType(val stringValue: String) {
    HIGHLIGHT("highlight"),
    TEXT("text"),
}
