package app

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Scale 1 returns the receiver itself, so no layer is added.
 */
fun Modifier.withScale(v: Float): Modifier {
    if (v == 1f) {
        return this
    } else {
        // The decompiled graphicsLayer call gave only alpha (third value) and clip; its mask
        // 126971 marks every other parameter as defaulted.
        return this.graphicsLayer(
            alpha = v,
            clip = true
        )
    };
}
