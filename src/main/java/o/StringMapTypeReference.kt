/*
 * Gives Jackson the full Map<String, String> type, which erasure would otherwise lose.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

object StringMapTypeReference : TypeReference<Map<String, String>>()
