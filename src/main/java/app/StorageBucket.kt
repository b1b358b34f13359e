/*
 * A singleton Notifier listener whose onNotify has an empty body.
 */
package app

internal object StorageBucket : Notifier.Listener {
  override fun onNotify() {
  }
}
