package o

/** The scanner frame's highlight: whether it pulses and whether it is dashed, and its colour (an ARGB int). */
data class BorderHighlight(val pulsing: Boolean, val dashed: Boolean, val color: Int) {
    companion object {
        @JvmStatic
        fun create(pulsing: Boolean, dashed: Boolean, color: Int): BorderHighlight = BorderHighlight(pulsing, dashed, color)
    }
}
