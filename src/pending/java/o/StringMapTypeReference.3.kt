/*
 * Jackson type token for reading JSON as a string-to-string map.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class StringMapTypeReference internal constructor() : TypeReference<Map<String, String>>() {}
