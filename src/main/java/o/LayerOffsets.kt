package o

public object LayerOffsets {
  /** Offset of an item placed at the lower end of the range. */
  @JvmStatic
  public val temporalLayerCounter: (LayerRange, LayerConfig) -> Int
    get() = lowerCounter
  /**
   * Ignores the config, so overhead never shifts this offset.
   */
  private val lowerCounter: (LayerRange, LayerConfig) -> Int = { impl, serializer -> impl.lower
      }
  // Centres the item inside the range.
  private val midpointCounter: (LayerRange, LayerConfig) -> Int = { rangeImpl, serializer ->
      rangeImpl.lower +
          ((rangeImpl.upper - rangeImpl.lower - serializer.overhead) / 2) }
  /**
   * Ends the item flush at the upper bound, e.g. upper 100, overhead 8 gives 92.
   */
  private val upperMinusOverhead: (LayerRange, LayerConfig) -> Int = { impl, serializer ->
      impl.upper - serializer.overhead }
}
