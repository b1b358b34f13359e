package o

/** A margin size in pixels. */
@JvmInline
value class ConstraintDimension(val value: Float) {
    companion object {
        @JvmStatic
        fun of(value: Float) = ConstraintDimension(value)
    }
}
