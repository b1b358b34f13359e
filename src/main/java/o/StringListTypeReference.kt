/*
 * Captures List<String?>? as a Jackson type token through anonymous subclassing.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class StringListTypeReference : TypeReference<List<String?>?>()
