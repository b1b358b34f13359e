package o

import kotlin.Unit

internal class ConstructorOffsetCallback(
    private val layoutResult: MutableState<TextLayout?>,
    private val fetchMissionInfoByUrl: (Int) -> Unit
) : (ConnectionHandle) -> Unit {
    override fun invoke(offset: ConnectionHandle) {
        val clickOffset = offset.position
        val result = layoutResult.value
        // Taps before the first layout arrives are ignored, since no character offset can be
        // computed yet.
        if (result != null) {
            val position = result.paragraph.offsetForPosition(clickOffset)
            fetchMissionInfoByUrl(position)
        }
    }
}
