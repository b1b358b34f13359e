package com.prirero.android.models.pdf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One annotation of a document as the server keeps it: its 1-based page and type name
 * ([PdfAnnotationType.stringValue]), its text and creation time in seconds; a highlight has its
 * quad points and rectangle, a note its position.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PdfAnnotation(
    val page: Int = 0,
    val quadPoints: List<QuadPoints>? = null,
    val type: String = "",
    val dateCreatedTimestamp: Long = 0,
    val uuid: String? = null,
    val highlightPdfRect: PdfRect? = null,
    val contents: String = "",
    val notePosX: Float? = null,
    val notePosY: Float? = null,
)
