package o

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Type reference used to convert values into a list of maps.
 */
class MapListTypeReference : TypeReference<List<Map<String, Any?>>>()
