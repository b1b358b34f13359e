package o

@JvmInline
public value class TransformOrigin(
  public val packedValue: Long,
) {
  public val pivotFractionX: Float
    get() {
      // The high 32 bits hold the x fraction as raw float bits.
      val bits = (packedValue ushr 32).toInt()
      return Float.fromBits(bits)
    }

  public val pivotFractionY: Float
    get() {
      // toInt() keeps only the low 32 bits, which hold y.
      val bits = packedValue.toInt()
      return Float.fromBits(bits)
    }

  public companion object {
    public fun center(): Long = centerPacked

    // 0.5f in the high 32 bits (x) and in the low 32 bits (y)
    private val centerPacked: Long =
      (0.5f.toBits().toLong() shl 32) or (0.5f.toBits().toLong() and 0xFFFFFFFFL)
  }
}
