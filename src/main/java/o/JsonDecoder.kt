/*
 * Reads JSON text into a generic map, a string map or a string list through the shared Jackson
 * mapper in JsonMapperProvider, using anonymous TypeReference subclasses to keep the generic
 * element types; malformed input throws JsonProcessingException.
 */
package o

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference

object JsonDecoder{class MapListType:TypeReference<List<Map<String, Any>>>()
@Throws(JsonProcessingException::class)
fun parseObject(json:String):Map<String, Any?> =JsonMapperProvider.mapper.readValue(json, object : TypeReference<Map<String, Any>>() {})
@Throws(JsonProcessingException::class)
fun parseStringMap(json:String):Map<String, String> =JsonMapperProvider.mapper.readValue(json, object : TypeReference<Map<String, String>>() {})
@Throws(JsonProcessingException::class)
fun parseStringList(json:String):List<String> =JsonMapperProvider.mapper.readValue(json, object : TypeReference<List<String>>() {})}
