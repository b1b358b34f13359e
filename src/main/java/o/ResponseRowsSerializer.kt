package o

// Unwraps a "rows" list from the response before serializing it to JSON.
internal fun responseRowsSerializer(source: Map<String, Any?>?): String? {
    // A null source, or a missing or null "response" entry, yields null rather than the JSON text
    // "null".
    val response = source?.get("response") ?: return null
    val normalized: Any? = when (response) {
        is Map<*, *> -> when (val rows = response["rows"]) {
            is List<*> -> EventApiRepository.toNormalizedRows(rows)
            else -> response
        }
        is List<*> -> EventApiRepository.toNormalizedRows(response)
        else -> response
    }
    return EventApiRepository.objectMapper().writeValueAsString(normalized)
}
