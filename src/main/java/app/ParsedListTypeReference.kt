/*
 * Subclassing preserves the list-of-maps type argument for Jackson at runtime.
 */
package app

import com.fasterxml.jackson.core.type.TypeReference

class ParsedListTypeReference : TypeReference<List<Map<String, Any?>>>()
