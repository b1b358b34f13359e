/*
 * Holds window bounds as a value: equality and hash code come solely from the wrapped
 * WindowBounds.
 */
package o

import android.graphics.Rect

class WindowMetricsHolder private constructor(private val height: WindowBounds) {
    constructor(rect: Rect) : this(WindowBounds(rect))
    /**
     * A new Rect is built on each call to format the four edges.
     */
    override fun toString() = "WindowMetrics { bounds: " + Rect(height.left, height.top, height.right, height.bottom) + " }"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val srg = other as WindowMetricsHolder
        return (height == srg.height)
    }

    override fun hashCode() = height.hashCode()
}
