/*
 * Holds mutable per-item state identified by id: a handle, the latest text layout result and
 * coordinates, a layout callback, a packed offset and color, and two observable Unit states from
 * StateFactory.
 */
package o

import androidx.compose.runtime.MutableState as ObservableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates as ContentCoordinates
import androidx.compose.ui.text.TextLayoutResult as LayoutOutput

class ContentState(delegate: ContentDelegate, val id: Long) {

    var handle: ContentHandle? = null

    var layoutOutput: LayoutOutput? = null

    var coordinates: ContentCoordinates? = null

    internal var onLayoutOutput: (LayoutOutput) -> Unit = {}

    internal var delegate: ContentDelegate = delegate

    var offset: Long = 0L // Offset.Zero, packed

    /**
     * Starts as the unspecified color's packed bits, stored as a Long.
     */
    var color: Long = Color.Unspecified.value.toLong()

    val trigger: ObservableState<Unit> = StateFactory.create(Unit, DefaultPolicy)

    internal val secondaryTrigger: ObservableState<Unit> = StateFactory.create(Unit, DefaultPolicy)
}
