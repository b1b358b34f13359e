/*
 * Jackson type token for reading JSON into Map<String, Any>.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class ProtoBufMapTypeReference : TypeReference<Map<String, Any>>()
