package app

import kotlin.jvm.internal.Lambda

internal class ModalSheetLayout8_1(private val onTap: () -> Unit) : Lambda<Unit>(1), Function1<EventPayload, Unit> {
    /**
     * The payload is read but ignored, so every tap calls onTap.
     */
    override fun invoke(eventPayload: EventPayload) {
        eventPayload.packedValue
        onTap.invoke()
    }
}
