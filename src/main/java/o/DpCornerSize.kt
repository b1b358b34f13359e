package o

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * A [CornerSize] implementation that is defined by an absolute density independent size.
 *
 * @param size the absolute corner size in [Dp]
 */
internal class DpCornerSize(private val size: Dp) : CornerSize {

    /**
     * shapeSize is ignored, so the radius is fixed. For example, 8.dp at density 2 gives 16px.
     */
    override fun toPx(shapeSize: Size, density: Density): Float = with(density) { this@DpCornerSize.size.toPx() }

    override fun hashCode(): Int = size.hashCode()

    /**
     * Equality depends only on size, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false

        if (size != other.size) return false

        return true
    }

    override fun toString() = "CornerSize(size = ${size.value}.dp)"
}
