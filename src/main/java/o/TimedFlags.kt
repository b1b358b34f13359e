/*
 * Bundles two flags and a Duration as a data class, with a static factory for Java callers and a
 * toString that prints the fields under other labels.
 */
package o

import kotlin.time.Duration

internal data class TimedFlags(
    @JvmField val enabled: Boolean,
    @JvmField val visible: Boolean,
    val delayMillis: Duration
) {
    override fun toString() =
        "DurationUnitKt__DurationUnitKtWhenMappings(findIgnoreUnknownProperties=$enabled, effectTypeIsVoIP=$visible, native_onBookmarkMouseUpEvent=$delayMillis)"

    companion object {
        @JvmStatic
        fun create(enabled: Boolean, visible: Boolean, delayMillis: Duration) = TimedFlags(enabled, visible, delayMillis)
    }
}
