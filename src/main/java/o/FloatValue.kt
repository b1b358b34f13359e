package o

/** A wrapped float value. */
class FloatValue private constructor(val value: Float) {
    companion object {
        @JvmStatic
        fun create(value: Float): FloatValue = FloatValue(value)
    }
}
