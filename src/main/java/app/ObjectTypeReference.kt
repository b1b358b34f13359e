/*
 * Concrete Jackson type reference targeting Any, used when converting flow values.
 */
package app

import com.fasterxml.jackson.core.type.TypeReference

class ObjectTypeReference : TypeReference<Any>()
