/*
 * Precomputes a 101-entry table by inverting one cubic Bézier curve and evaluating another at each
 * input step of 1/100, then answers fling queries by linear interpolation between neighbouring
 * entries. The object initializer fills the table before flingResult can read it.
 */
package o

import kotlin.math.abs
import kotlin.math.ln

object CubicEasing {

    private const val SpringP1 = 0.175f
    private const val SpringP2 = 0.35000002f

    data class FlingResult(val distanceCoefficient: Float, val velocityCoefficient: Float)

    /**
     * Entry i holds the curve value for input i/100; entry 100 is fixed at 1.
     */
    private val splineTable: FloatArray

    fun flingResult(splineInput: Float): FlingResult {
        val index = (100.0f * splineInput).toInt()
        var distanceCoefficient = 1.0f
        var velocityCoefficient = 0.0f
        // Inputs of 1.0 or more give an index of 100 or more and fall through to distance 1 and
        // velocity 0. For input 0.255, index is 25, velocity is (table[26] - table[25]) / 0.01 and
        // distance is table[25] + 0.005 * velocity.
        if (index < 100) {
            val t0 = index.toFloat() / 100.0f
            val t1 = (index + 1).toFloat() / 100.0f
            val d0 = splineTable[index]
            val d1 = splineTable[index + 1]
            velocityCoefficient = (d1 - d0) / (t1 - t0)
            distanceCoefficient = d0 + (splineInput - t0) * velocityCoefficient
        }
        return FlingResult(
            distanceCoefficient = distanceCoefficient,
            velocityCoefficient = velocityCoefficient
        )
    }

    // Fills the position table by bisecting the spline at every step of 1/100.
    init {
        val xArray = FloatArray(101)
        val yArray = FloatArray(101)
        // Lower bounds carry over between steps: t only grows, so each root lies at or above the
        // previous one.
        var lowX = 0.0f
        var lowY = 0.0f
        var index = 0
        while (index < 100) {
            val t = index.toFloat() / 100.0f
            var hiX = 1.0f
            while (true) {
                val midX = (hiX - lowX) / 2.0f + lowX
                val restX = 1.0f - midX
                val coefX = midX * 3.0f * restX
                val cubeX = midX * midX * midX
                // This is the x coordinate of a Bézier curve with control values SpringP1 and
                // SpringP2 at parameter midX; bisection stops once it is within 1e-5 of t.
                val xVal = (restX * SpringP1 + midX * SpringP2) * coefX + cubeX
                if (abs(xVal - t) < 1.0E-5) {
                    // Stores the same parameter evaluated on the curve with control values 0.5 and
                    // 1.
                    xArray[index] = coefX * (restX * 0.5f + midX) + cubeX
                    break
                } else if (xVal > t) {
                    hiX = midX
                } else {
                    lowX = midX
                }
            }
            var hiY = 1.0f
            while (true) {
                val midY = (hiY - lowY) / 2.0f + lowY
                val restY = 1.0f - midY
                val coefY = midY * 3.0f * restY
                val cubeY = midY * midY * midY
                val yVal = (restY * 0.5f + midY) * coefY + cubeY
                if (abs(yVal - t) < 1.0E-5) {
                    yArray[index] = coefY * (restY * SpringP1 + midY * SpringP2) + cubeY
                    break
                } else if (yVal > t) {
                    hiY = midY
                } else {
                    lowY = midY
                }
            }
            index++
        }
        // The loop stops at index 99, so both endpoints are set directly.
        xArray[100] = 1.0f
        yArray[100] = 1.0f
        splineTable = xArray
    }

    fun logRatio(a: Float, b: Float): Double {
        // Takes the natural log of 0.35 times the magnitude of a, divided by b; for example a = -2
        // and b = 0.7 give ln(1.0) = 0.
        return ln((abs(a) * 0.35f).toDouble() / b)
    }
}
