package o

internal data class TimedFlags(
    @JvmField val enabled: Boolean,
    @JvmField val visible: Boolean,
    val delayMillis: PackedValue
) {
    override fun toString() =
        "DurationUnitKt__DurationUnitKtWhenMappings(findIgnoreUnknownProperties=$enabled, effectTypeIsVoIP=$visible, native_onBookmarkMouseUpEvent=$delayMillis)"

    companion object {
        @JvmStatic
        fun create(enabled: Boolean, visible: Boolean, delayMillis: PackedValue) = TimedFlags(enabled, visible, delayMillis)
    }
}
