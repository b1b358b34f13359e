/*
 * A no-argument callback that a Kotlin lambda can implement directly.
 */
package common

internal fun interface ActionCallback {

    fun onAction()
}
