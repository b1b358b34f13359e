package com.prirero.android.legalrequirements.data

/** A cached legal document: its code (the key it is looked up by) and its HTML per language. */
data class CachedLegalDocumentLink(
    var url: String = "",
    var cachedLegalDocumentData: List<CachedLegalDocumentData> = emptyList()
)
