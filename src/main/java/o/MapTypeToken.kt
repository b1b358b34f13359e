package o

import com.fasterxml.jackson.core.type.TypeReference

/**
 * A [TypeReference] for the type `Map<String, Any?>`.
 */
internal class MapTypeToken: TypeReference<Map<String, Any?>>()
