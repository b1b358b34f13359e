package o

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Type reference for a list of JSON objects
 */
internal class EffectListTypeReference : TypeReference<List<Map<String, Any>>>()
