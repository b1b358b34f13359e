/*
 * Composable modifier factory that turns a paragraph input into a layout modifier whose measured
 * size comes from ParagraphLayoutFactory. It reads density, font resolver and layout direction
 * from composition locals. It remembers a resolved style keyed on input and direction, then a
 * font-resolution state keyed on resolver and style. One remembered PlacementState collects these
 * values and rebuilds its layout size only when one differs, and the returned modifier's measure
 * lambda reads that size.
 */
package o

import androidx.compose.ui.layout.LayoutModifierElement
import androidx.compose.ui.unit.LayoutDirection

class ComposeModifierLambda(private val paragraphInput: ParagraphInput) : Function3<Modifier3, Composer, Int, Modifier3> {
    override operator fun invoke(modifier: Modifier3, composer: Composer, changedFlags: Int): Modifier3 {
        // This outer group is closed by the endReplaceableGroup just before the return, so every
        // group opened inside it must be balanced first.
        composer.startReplaceableGroup(1582736677)
        val density: Density2 = composer.consume(CompositionLocals.LocalDensity) as Density2
        val resolver: FontFamilySpec.Resolver = composer.consume(CompositionLocals.LocalFontFamilyResolver) as FontFamilySpec.Resolver
        val direction: LayoutDirection = composer.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
        val input: ParagraphInput = this.paragraphInput

        // Resolved style, recomputed when the input or the layout direction changes
        composer.startReplaceableGroup(511388516)
        // Both changed calls always run because the non-short-circuit or is used, so the composer
        // checks both keys in the same slot order on every composition.
        val inputChanged: Boolean = composer.changed(input)
        val directionChanged: Boolean = composer.changed(direction)
        var resolvedStyle: Any? = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, so the first composition always resolves
        // the style.
        if ((inputChanged or directionChanged) || resolvedStyle === Composer.Empty) {
            resolvedStyle = TextStyleResolver.resolve(input, direction)
            composer.updateRememberedValue(resolvedStyle)
        }
        composer.endReplaceableGroup()
        val style: ParagraphInput = resolvedStyle as ParagraphInput

        // Font state, recomputed when the resolver or the resolved style changes
        composer.startReplaceableGroup(511388516)
        val resolverChanged: Boolean = composer.changed(resolver)
        val styleChanged: Boolean = composer.changed(style)
        var fontState: Any? = composer.rememberedValue()
        if ((resolverChanged or styleChanged) || fontState === Composer.Empty) {
            // Null font request, style or weight in the resolved style fall back to the Default
            // values.
            fontState = resolver.resolve(
                style.textStyle.fontFamily,
                style.textStyle.fontRequest ?: FontRequest.Default,
                style.textStyle.fontStyle?.value ?: TypefaceStyle.Default,
                style.textStyle.fontWeight?.value ?: FontWeight.Default
            )
            composer.updateRememberedValue(fontState)
        }
        composer.endReplaceableGroup()
        // The resolver's result is treated as a State, and its current value is read below, both
        // when seeding and on every later composition.
        @Suppress("UNCHECKED_CAST")
        val d: State<Any> = fontState as State<Any>

        val initialInput: ParagraphInput = this.paragraphInput
        // Remembered once with no keys, so later changes mutate this same object instead of
        // replacing it.
        composer.startReplaceableGroup(-492369756)
        var remembered: Any? = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            // Seeded with the unresolved constructor input, so the comparison below rebuilds the
            // size as soon as the resolved style differs from it.
            remembered = PlacementState(direction, density, resolver, initialInput, d.value)
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        val completing: PlacementState = remembered as PlacementState
        val currentValue: Any = d.value
        // A difference in any one of the five values updates all of them; when none differ, the
        // cached layoutSize is kept.
        if (direction != completing.direction || density != completing.density || resolver != completing.resolver || style != completing.paragraph || currentValue != completing.value) {
            completing.direction = direction
            completing.density = density
            completing.resolver = resolver
            completing.paragraph = style
            completing.value = currentValue
            // Reads the fields just assigned, so the size always matches the current style,
            // density and resolver.
            completing.layoutSize = ParagraphLayoutFactory.create(completing.paragraph, completing.density, completing.resolver)
        }
        // The lambda holds the mutable state object, so it reads the layoutSize stored there when
        // measurement runs.
        val function: Function3<TimerLauncher, FrameSource, SizeConstraints, Any> = LayoutPlacementLambda(completing)
        val result: Modifier3 = Modifier3.EMPTY.then(LayoutModifierElement(function))
        composer.endReplaceableGroup()
        return result
    }
}
