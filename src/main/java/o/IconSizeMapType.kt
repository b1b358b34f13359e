/*
 * Jackson type token so Jackson keeps this nullable-keyed map type at runtime.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

internal class IconSizeMapType : TypeReference<Map<String?, Any?>?>() {
}
