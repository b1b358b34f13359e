/*
 * Tap callback that ignores where the tap landed: it reads the offset's packed value, discards it,
 * and calls onTap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

internal class ModalSheetLayout8_1(private val onTap: () -> Unit) : Lambda<Unit>(1), Function1<Offset, Unit> {
    override fun invoke(eventPayload: Offset) {
        eventPayload.packedValue
        onTap.invoke()
    }
}
