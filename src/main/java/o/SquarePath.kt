package o

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Path

/** A square of [side] from the drawing origin, built once in a draw cache. */
fun CacheDrawScope.squarePath(side: Float): Path = Path().apply {
    moveTo(0f, 0f)
    lineTo(side, 0f)
    lineTo(side, side)
    lineTo(0f, side)
    close()
}
