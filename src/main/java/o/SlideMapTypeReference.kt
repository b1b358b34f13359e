/*
 * Jackson type token converting a slide entry into a string-keyed map.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class SlideMapTypeReference : TypeReference<Map<String, Any>>()
