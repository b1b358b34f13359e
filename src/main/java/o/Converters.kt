/*
 * Each converter parses with the shared ObjectMapper into a TypeReference of the target shape.
 * Several entry points are aliases that pass straight to stringToMap or stringToList. Malformed
 * JSON is not caught here, so Jackson's exception reaches the caller.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.utils.ObjectMapperFactory

/**
 * Reads the JSON text columns of the database back into lists and maps (the writes go through
 * ObjectMapperFactory.objectMapper().writeValueAsString). A NULL column reads as an empty value.
 */
object Converters {
    /**
     * The TypeReference is nullable, so the JSON text null parses to null. The elvis then turns
     * that into an empty map, just as a NULL column does.
     */
    @JvmStatic
    fun stringToMap(json: String?): Map<String, Any> =
        if (json == null) emptyMap() else ObjectMapperFactory.objectMapper().readValue(json, object : TypeReference<Map<String, Any>?>() {}) ?: emptyMap()

    @JvmStatic
    fun jsonToMap(json: String?): Map<String, Any> = stringToMap(json)

    @JvmStatic
    fun fromJson(json: String?): Map<String, Any> = stringToMap(json)

    @JvmStatic
    fun toAnyMap(json: String?): Map<String, Any> = stringToMap(json)

    /**
     * Same path as stringToMap, but typed so that each value comes back as a String.
     */
    @JvmStatic
    fun toStringMap(json: String?): Map<String, String> =
        if (json == null) emptyMap() else ObjectMapperFactory.objectMapper().readValue(json, object : TypeReference<Map<String, String>?>() {}) ?: emptyMap()

    @JvmStatic
    fun stringToList(json: String?): List<String> =
        if (json == null) emptyList() else ObjectMapperFactory.objectMapper().readValue(json, object : TypeReference<List<String>?>() {}) ?: emptyList()

    @JvmStatic
    fun toStringList(json: String?): List<String> = stringToList(json)

    @JvmStatic
    fun stringToMapList(json: String?): List<Map<String, Any>> =
        if (json == null) emptyList() else ObjectMapperFactory.objectMapper().readValue(json, object : TypeReference<List<Map<String, Any>>?>() {}) ?: emptyList()
}
