/*
 * Maps a tap position to a character offset using the latest text layout held in shared state,
 * then passes that offset to the wrapped callback; a tap before any layout exists is dropped.
 */
package o

import kotlin.Unit
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

internal class ConstructorOffsetCallback(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val fetchMissionInfoByUrl: (Int) -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val clickOffset = offset
        val result = layoutResult.value
        if (result != null) {
            val position = result.getOffsetForPosition(clickOffset)
            fetchMissionInfoByUrl(position)
        }
    }
}
