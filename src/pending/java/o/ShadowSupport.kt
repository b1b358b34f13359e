/*
 * On API 31 and above, ShadowPlacement and then BlurPlacement are chained into one modifier;
 * elsewhere the plain Modifier is used. rememberShadowLayer yields a remembered ShadowLayerImpl
 * when blur info exists, otherwise NoShadowLayer.
 */
package o

import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutModifierElement

// The layout adjustments are only applied on API 31 and above.
private val shadowModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    Modifier
        .then(LayoutModifierElement(ShadowPlacement))
        .then(LayoutModifierElement(BlurPlacement))
} else {
    Modifier
}

fun shadowModifier() = shadowModifier

@Composable
fun rememberShadowLayer(): ShadowLayer {
    val context = LocalContext.current
    val blurInfo = LocalBlurInfo.current

    return if (blurInfo != null) {
        // Keyed on both values, so a new context or new blur info builds a fresh layer.
        remember(context, blurInfo) {
            ShadowLayerImpl(context, blurInfo)
        }
    } else {
        NoShadowLayer
    }
}
