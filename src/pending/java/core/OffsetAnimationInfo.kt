package core

class OffsetAnimationInfo(packedValue: PackedOffset, index: Int) {

    /**
     * The animation starts at the constructor's packedValue and converts through OffsetVector.
     */
    val offsetHolder: AnimatedValueHolder<PackedOffset, OffsetVector> = AnimatedValueHolder(
        packedValue,
        OffsetConverters.forOffset(PackedOffset)
    )
    var index: Int = index
    var packedValue: PackedOffset = packedValue
    val state: ObservableState<Boolean> =
        StateFactory.create(false, EqualValuesPolicy as ChangePolicy<Boolean>) as ObservableState<Boolean>
}
