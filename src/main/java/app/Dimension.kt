package app

/** A length in dp. */
@JvmInline
value class Dimension(val dp: Float) {
    companion object {
        @JvmStatic
        fun wrap(dp: Float): Dimension = Dimension(dp)
    }
}
