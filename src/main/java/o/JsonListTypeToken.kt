/*
 * Subclassing TypeReference keeps the list-of-maps generic type visible to Jackson despite
 * erasure.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class JsonListTypeToken : TypeReference<List<Map<String, Any?>>>()
