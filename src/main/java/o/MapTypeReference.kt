/*
 * Captures the Map<String, Any?> generic type so Jackson can decode JSON objects into maps.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

public class MapTypeReference : TypeReference<Map<String, Any?>>()
