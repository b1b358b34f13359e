/*
 * Jackson type token for maps with non-null String keys and nullable values.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

internal class BookmarkMapType : TypeReference<Map<String, Any?>?>() {
}
