/*
 * Type reference to plain Any, so the mapper yields generic maps, lists or scalars.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class ObjectTypeReference : TypeReference<Any>() {}
