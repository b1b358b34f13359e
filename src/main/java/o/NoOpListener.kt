/*
 * A listener that accepts every key-value pair and discards it.
 */
package o

object NoOpListener : KeyValueListener {
  override fun onKeyValue(key: String, value: String) {
    // no-op
  }
}
