/*
 * Captures the generic Map<String, Any> type so Jackson can deserialize into it at runtime.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class MapTypeReference : TypeReference<Map<String, Any>>()
