/*
 * Exposes one read-only flag telling whether the implementer is currently enabled.
 */
package app

interface EnabledState {

    val isEnabled: Boolean
}
