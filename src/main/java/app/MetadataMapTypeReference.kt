/*
 * Keeps the full Map<String, Any> type so Jackson can read JSON objects into maps.
 */
package app

import com.fasterxml.jackson.core.type.TypeReference

class MetadataMapTypeReference : TypeReference<Map<String, Any>>()
