/*
 * Holds an EnterExitState source and a pixel-size state that starts as unspecified.
 */
package o

import androidx.compose.animation.EnterExitState

class EnterExitStateHolder(
    private var source: StateSource<EnterExitState>,
) : ListNavCallback {

    val size = mutableStateOf(PixelSize.of(PixelSize.unspecified()), MainDispatcher)
}
