/*
 * Turns a canvas's Z support on or off from a single boolean flag.
 */
package app

import android.graphics.Canvas

internal object CanvasZToggle {
    fun setZEnabled(canvas: Canvas, enabled: Boolean) {
        if (enabled) {
            canvas.enableZ()
        } else {
            canvas.disableZ()
        }
    }
}
