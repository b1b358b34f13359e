package common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import o.EffectEvents

/** The bottom bar's tab selections asked for from outside the bar (home, or a tab by title). */
object BottomBarGlobalController {
    private val events = MutableSharedFlow<EffectEvents>(extraBufferCapacity = 8)

    val selectionEvents: SharedFlow<EffectEvents> = events.asSharedFlow()
}
