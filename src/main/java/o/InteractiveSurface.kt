package o

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** The shape surfaces take by default: the theme's medium shape. */
@Composable
fun currentThemeShape(): Shape = MaterialTheme.shapes.medium

/**
 * A surface clipped to [shape] and filled with its container color, whose content is padded by
 * [paddingValues] and styled with [style] in its content color. A selectable surface ([selectable]
 * true) takes the selectable behavior and colors, and shows the selected colors while selected;
 * otherwise the plain ones. [isPressed] is the caller's pressed state, which its default colors
 * already show.
 */
@Composable
fun InteractiveSurface(
    modifier: Modifier,
    shape: Shape,
    paddingValues: PaddingValues,
    isPressed: Boolean,
    selectable: Boolean,
    style: TextStyle,
    enabled: Boolean,
    plainBehavior: PointerBehavior.Plain? = null,
    plainColors: SurfaceDefaults.PlainColors? = null,
    selectableBehavior: PointerBehavior.Selectable? = null,
    selectableColors: SurfaceDefaults.SelectableColors? = null,
    content: @Composable (BoxScope) -> Unit,
) {
    val selected = selectable && selectableBehavior?.selected == true
    val containerColor = when {
        !selectable -> plainColors?.containerColor
        selected -> selectableColors?.selectedContainerColor
        else -> selectableColors?.containerColor
    } ?: MaterialTheme.colorScheme.surface
    val contentColor = when {
        !selectable -> plainColors?.contentColor
        selected -> selectableColors?.selectedContentColor
        else -> selectableColors?.contentColor
    } ?: MaterialTheme.colorScheme.onSurface
    val interaction = when {
        selectable && selectableBehavior != null ->
            Modifier.selectable(selected = selected, enabled = enabled, onClick = selectableBehavior.onClick)
        !selectable && plainBehavior != null ->
            Modifier.clickable(enabled = enabled, onClick = plainBehavior.onClick)
        else -> Modifier
    }
    Box(
        modifier
            .clip(shape)
            .background(containerColor, shape)
            .then(interaction)
            .padding(paddingValues)
    ) {
        ProvideTextStyle(style.copy(color = contentColor)) {
            content(this)
        }
    }
}
