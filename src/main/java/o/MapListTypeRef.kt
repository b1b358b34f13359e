package o

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Type reference for getting lists of data
 */
class MapListTypeRef : TypeReference<List<Map<String, Any?>>>()
