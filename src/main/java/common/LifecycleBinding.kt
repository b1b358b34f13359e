/*
 * One method, unbind, releases whatever the implementing binding holds.
 */
package common

interface LifecycleBinding {
    fun unbind()
}
