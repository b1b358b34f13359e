/*
 * Captures the same list-of-maps type for Jackson through a TypeReference subclass.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class MapListTypeToken : TypeReference<List<Map<String, Any?>>>()
