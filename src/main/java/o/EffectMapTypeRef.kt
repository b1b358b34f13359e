/*
 * Jackson type token that keeps the string-keyed map type at runtime.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class EffectMapTypeRef : TypeReference<Map<String, Any?>>()
