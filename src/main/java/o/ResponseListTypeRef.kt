package o

import com.fasterxml.jackson.core.type.TypeReference

/** The type token of a kept answer's rows: a list of JSON objects. */
class ResponseListTypeRef : TypeReference<List<Map<String, Any?>>>()
