package app

/**
 * Merges [patch] into a copy of [source]; nested maps are merged recursively, other values are replaced.
 */
internal fun deepMerge(source: Map<String, Any>, patch: Map<String, Any>): Map<String, Any> {
  val map = source.toMutableMap()
  for ((key, patchValue) in patch) {
    val sourceValue = map[key]
    // Recursion happens only when both sides hold maps; otherwise the patch value wins. Source
    // {a:{x:1,y:2}} patched with {a:{y:3}} gives {a:{x:1,y:3}}.
    if (sourceValue != null) {
      if (sourceValue is Map<*, *>) {
        if (patchValue is Map<*, *>) {
          // These unchecked casts assume the nested maps have String keys.
          map[key] = (deepMerge(sourceValue as Map<String, Any>, patchValue as Map<String, Any>))
        } else {
          map[key] = patchValue
        }
      } else {
        map[key] = patchValue
      }
    } else {
      map[key] = patchValue
    }
  }
  return map
}
