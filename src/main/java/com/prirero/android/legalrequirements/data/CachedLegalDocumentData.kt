package com.prirero.android.legalrequirements.data

/** The HTML of one cached legal document in one language. */
data class CachedLegalDocumentData(
    var language: String = "",
    var htmlContent: String = ""
)
