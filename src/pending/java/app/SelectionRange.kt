/*
 * Keeps InitializerSet entries by string key and can empty them together.
 */
package app

public open class SelectionRange {
  internal val initializersByKey: MutableMap<String, InitializerSet> = mutableMapOf()

  /**
   * Calls clear on each set first, then removes every key from the map.
   */
  public fun clearAll() {
    initializersByKey.values.forEach { it.clear() }
    initializersByKey.clear()
  }
}
