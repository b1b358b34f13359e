/*
 * Reads both float states on every call and returns them as a Size, with paddingState as the width
 * and widthState as the height.
 */
package o

import androidx.compose.runtime.State as State2
import androidx.compose.ui.geometry.Size
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OffsetPairProvider(
    private val paddingState: State2<Float>,
    private val widthState: State2<Float>
) : Lambda<Size>(0), Function0<Size> {
    override fun invoke(): Size {
        return Size(paddingState.value, widthState.value)
    }
}
