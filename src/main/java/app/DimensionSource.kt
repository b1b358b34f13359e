package app

/** A width and height packed as two float bits into one long. */
@JvmInline
value class DimensionSource(val packedValue: Long) {
    companion object {
        val Unspecified = DimensionSource(0x7fc00000_7fc00000L)
    }
}
