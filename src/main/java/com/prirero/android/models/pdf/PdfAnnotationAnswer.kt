package com.prirero.android.models.pdf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The server's answer to a save of a document's annotations: whether it was "created" or updated, and its id. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PdfAnnotationAnswer(
    val documentStatus: String? = null,
    val documentId: String? = null,
)
