package com.prirero.android.models.pdf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The annotations kept on the server for one document. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PdfAnnotationDocument(
    val annotations: List<PdfAnnotation> = emptyList(),
)
