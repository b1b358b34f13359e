/*
 * Wraps an Int that is either fill (0) or stroke (1). Companion helpers hand out those raw values
 * and compare two raw Ints directly. toString names any other value "Unknown".
 */
package o

import kotlin.jvm.JvmInline

@JvmInline
internal value class DeviceStatusParams internal constructor(private val value: Int) {
    companion object {
        private const val FILL = 0
        private const val STROKE = 1
        internal fun defaultValue(): Int {
            return FILL
        }
        internal fun strokeValue(): Int {
            return STROKE
        }
        internal fun isSame(v1: Int, v2: Int): Boolean {
            return v1 == v2
        }
    }
    override fun toString(): String {
        return when (value) {
            FILL -> {
                "Fill"
            }
            STROKE -> {
                "Stroke"
            }
            else -> {
                "Unknown"
            }
        }
    }
}
