/*
 * Jackson type token capturing Map<String, Any> as a convertValue target.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class StringMapTypeReference : TypeReference<Map<String, Any>>()
