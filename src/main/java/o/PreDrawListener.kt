/*
 * Extends AlphaApplier with pre-draw start and end callbacks and a freezeState query.
 */
package o

interface PreDrawListener: AlphaApplier {

    fun onPreDrawStart()

    fun onPreDrawEnd()

    fun freezeState(): CameraFreezeState
}
