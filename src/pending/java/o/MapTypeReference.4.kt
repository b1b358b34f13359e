/*
 * Captures Map<String, *> as a full generic type for Jackson deserialization.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class MapTypeReference : TypeReference<Map<String, *>>()
