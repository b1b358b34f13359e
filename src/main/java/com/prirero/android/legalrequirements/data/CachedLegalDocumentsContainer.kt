package com.prirero.android.legalrequirements.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory

/**
 * The answer of `legal/documents/<brand>/cache-all`: `listOfLinks` maps a document code to its
 * HTML per language, `listOfPdf` maps a language to a PDF's URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CachedLegalDocumentsContainer(
    var listOfLinks: JsonNode = JsonNodeFactory.instance.objectNode(),
    var listOfPdf: JsonNode? = null
)
