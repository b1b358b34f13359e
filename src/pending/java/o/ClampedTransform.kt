/*
 * Color transform that clamps the three color components to -2..2 on each conversion, matching the
 * bounds maxValue and minValue report for every component.
 */
package o

import kotlin.ranges.coerceIn

class ClampedTransform(name: String) : ColorTransform(name, ColorModelType.defaultModel(), 14) {
    override fun maxValue(component: Int): Float {
        return 2f
    }

    override fun minValue(component: Int): Float {
        return -2f
    }

    override fun zComponent(r: Float, g: Float, b: Float): Float {
        return b.coerceIn(-2f, 2f)
    }

    override fun packedXy(r: Float, g: Float, b: Float): Long {
        // For example, r=3 and g=-5 are packed as 2f and -2f.
        val x = r.coerceIn(-2f, 2f)
        // The mask below stops a negative y's sign-extended bits from overwriting x.
        val y = g.coerceIn(-2f, 2f)
        // First component in the high 32 bits, second in the low 32 bits.
        return (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)
    }

    override fun fromReference(v: FloatArray): FloatArray {
        // Clamps the given array in place and returns that same array.
        return v.apply {
            this[0] = get(0).coerceIn(-2f, 2f)
            this[1] = get(1).coerceIn(-2f, 2f)
            this[2] = get(2).coerceIn(-2f, 2f)
        }
    }

    /**
     * Alpha is passed to ColorValues.pack unclamped.
     */
    override fun toColor(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorTransform): Long {
        return ColorValues.pack(r.coerceIn(-2f, 2f), g.coerceIn(-2f, 2f), b.coerceIn(-2f, 2f), a, colorSpace)
    }

    override fun toReference(v: FloatArray): FloatArray {
        return v.apply {
            this[0] = get(0).coerceIn(-2f, 2f)
            this[1] = get(1).coerceIn(-2f, 2f)
            this[2] = get(2).coerceIn(-2f, 2f)
        }
    }
}
