/*
 * Compose icon that draws a vector or painter scaled to fit, with an optional tint, a 24 dp
 * fallback size and image semantics when a description is given. The vector overload turns its
 * input into a painter and delegates to the painter overload, which builds the modifier chain.
 */
package o

import androidx.compose.runtime.Composable

// used when the painter has no usable intrinsic size
private val DefaultIconSizeModifier = Modifier2.size(Dp(24.0f))

@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier2 = Modifier2,
    // default is "as specified" by LocalContentAlpha
    tint: Color = LocalContentColor.current.copy(LocalContentAlpha.current)
) {
    Icon(
        painter = rememberVectorPainter(imageVector), contentDescription, modifier, tint
    )
}

@Composable
fun Icon(
    painter: PainterResource,
    contentDescription: String?,
    modifier: Modifier2 = Modifier2,
    tint: Color = LocalContentColor.current.copy(LocalContentAlpha.current)
) {
    // An unspecified tint draws the painter's own colors, with no color filter.
    val colorFilter = if (tint == Color.Unspecified) null else ColorFilter2.tint(tint)
    // Without a description no semantics are added, so Role.Image is not set.
    val semantics = if (contentDescription != null) {
        Modifier2.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier2
    }

    // a graphics layer is only added while inspector info is collected
    val layerModifier = if (isDebugInspectorInfoEnabled) modifier.then(Modifier2.graphicsLayer()) else modifier
    // The fallback size applies only when the size is unspecified or both sides are infinite: an
    // infinite width with a height of 24 gets no size modifier.
    val sizeModifier = if (painter.intrinsicSize == Size.Unspecified ||
        painter.intrinsicSize.let { it.width.isInfinite() && it.height.isInfinite() }
    ) {
        DefaultIconSizeModifier
    } else {
        Modifier2
    }

    // Order is layer, then size, then painting with Fit, then semantics.
    Box(
        layerModifier.then(sizeModifier)
            .paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter)
            .then(semantics)
    )
}
