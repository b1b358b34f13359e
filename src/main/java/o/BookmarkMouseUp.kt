/*
 * Two composable entry points that both delegate to InteractiveSurface, differing only in the
 * boolean passed fifth and in which behavior and colors pair they supply by name. Each defaults
 * padding to zero on all four sides and picks its default colors from isPressed, so a caller who
 * passes only isPressed = true gets the pressed color set. No state is kept here; every argument
 * flows straight through.
 */
package o

import androidx.compose.foundation.layout.BoxScope as ContentScope
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import androidx.compose.foundation.layout.PaddingValues as FixedContentPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.graphics.Shape as ThemeShape
import androidx.compose.ui.text.TextStyle as ContentStyle
import androidx.compose.ui.unit.Dp as Dimension
import kotlin.Unit

/** Non-selectable variant: hands the plain behavior and colors to [InteractiveSurface]. */
@Composable
fun BookmarkMouseUpPreview(
    modifier: UiModifier = UiModifier,
    shape: ThemeShape = currentThemeShape(),
    paddingValues: ContentPadding = Dimension(0f).let { FixedContentPadding(it, it, it, it) },
    isPressed: Boolean = false,
    colors: SurfaceDefaults.PlainColors =
        if (!isPressed) SurfaceDefaults.plainColors() else SurfaceDefaults.pressedPlainColors(),
    behavior: PointerBehavior.Plain = PointerBehavior.plain(),
    style: ContentStyle = ContentStyleDefaults.current(),
    enabled: Boolean = true,
    content: @Composable (ContentScope) -> Unit
) {
    // The fifth argument false goes with the plain behavior and plain colors, while the selectable
    // pair is left unset. Arguments before it are positional, so their order must match
    // InteractiveSurface's parameter list.
    InteractiveSurface(
        modifier,
        shape,
        paddingValues,
        isPressed,
        false,
        style,
        enabled,
        plainBehavior = behavior,
        plainColors = colors,
        content = content,
    )
}

/** Selectable variant: hands the selectable behavior and colors to [InteractiveSurface]. */
@Composable
fun BookmarkMouseUpContent(
    modifier: UiModifier = UiModifier,
    shape: ThemeShape = currentThemeShape(),
    paddingValues: ContentPadding = Dimension(0f).let { FixedContentPadding(it, it, it, it) },
    isPressed: Boolean = false,
    colors: SurfaceDefaults.SelectableColors =
        if (!isPressed) SurfaceDefaults.selectableColors() else SurfaceDefaults.pressedSelectableColors(),
    event: PointerBehavior.Selectable = PointerBehavior.selectable(),
    style: ContentStyle = ContentStyleDefaults.current(),
    enabled: Boolean = true,
    content: @Composable (ContentScope) -> Unit
) {
    // Here the fifth argument is true, paired with the selectable behavior, which this function
    // receives under the name event, and the selectable colors; the plain pair is left unset.
    InteractiveSurface(
        modifier,
        shape,
        paddingValues,
        isPressed,
        true,
        style,
        enabled,
        selectableBehavior = event,
        selectableColors = colors,
        content = content,
    )
}
