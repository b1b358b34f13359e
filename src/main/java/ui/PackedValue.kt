package ui

/** An ARGB colour packed in the low 32 bits of a Long. */
@JvmInline
value class PackedValue(val value: Long) {
    companion object {
        /** The stop colour with its alpha scaled by fraction (a lerp from transparent to stop). */
        @JvmStatic
        fun lerp(fraction: Float, stop: Long): Long {
            val alpha = ((stop ushr 24) and 0xFF).toFloat() * fraction.coerceIn(0f, 1f)
            return (alpha.toLong().coerceIn(0, 0xFF) shl 24) or (stop and 0xFFFFFF)
        }
    }
}

/** Composites the packed ARGB colour start over stop (source-over). */
fun blend(start: Long, stop: Long): Long {
    val sa = ((start ushr 24) and 0xFF) / 255f
    val da = ((stop ushr 24) and 0xFF) / 255f
    val outA = sa + da * (1f - sa)
    if (outA == 0f) return 0L
    fun channel(shift: Int): Long {
        val s = ((start ushr shift) and 0xFF) / 255f
        val d = ((stop ushr shift) and 0xFF) / 255f
        return (((s * sa + d * da * (1f - sa)) / outA) * 255f + 0.5f).toLong().coerceIn(0, 0xFF)
    }
    return ((outA * 255f + 0.5f).toLong().coerceIn(0, 0xFF) shl 24) or
        (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
}
