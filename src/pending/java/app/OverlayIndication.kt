/*
 * Supplies a drawer that paints the content and then shades it according to interaction state,
 * built through slot-based composition calls. rememberIndicationInstance keeps pressed and hovered
 * booleans in composer slots. Each boolean is updated by a collector task launched as an effect
 * with the interaction stream as its key. Focused state comes from FocusTracking. One
 * OverlayInstance is cached per interaction stream, and it reads the three values only at draw
 * time. Group starts and ends must stay paired and in this order, because slots are read back by
 * position.
 */
package app

// Draws a translucent black overlay over content that is pressed, hovered or focused.
object OverlayIndication : IndicationProvider {

    private class OverlayInstance(
        private val pressed: ObservedValue<Boolean>,
        private val hovered: ObservedValue<Boolean>,
        private val focused: ObservedValue<Boolean>,
    ) : IndicationDrawer {
        override fun draw(canvas: ContentSurface) {
            // Content is drawn first so that the shading lands on top of it.
            canvas.drawContent()
            // Pressed takes precedence: when it is set, only the stronger 0.3 alpha layer is
            // drawn, never both layers.
            when {
                pressed.current() -> {
                    DrawSurface.fillRect(
                        canvas as DrawSurface,
                        Rgba.withAlpha(
                            Rgba.Palette.black(),
                            0.3f,
                        ),
                        0L,
                        canvas.areaSize(),
                        0.0f,
                        null,
                        null,
                        0,
                        122,
                    )
                }

                // Hover and focus share the lighter 0.1 alpha layer. When none of the three is
                // set, only the content is drawn.
                hovered.current() || focused.current() -> {
                    DrawSurface.fillRect(
                        canvas as DrawSurface,
                        Rgba.withAlpha(
                            Rgba.Palette.black(),
                            0.1f,
                        ),
                        0L,
                        canvas.areaSize(),
                        0.0f,
                        null,
                        null,
                        0,
                        122,
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun rememberIndicationInstance(
        signatures: InteractionStream,
        composer: SlotComposer,
    ): IndicationDrawer {
        composer.startGroup(1683566979)

        // Pressed state, kept up to date by a collector launched for the interactions
        composer.startGroup(-1692965168)
        composer.startGroup(-492369756)
        var pressedSlot = composer.readSlot()
        // The slot holds the empty marker only on the first pass. Later passes reuse the stored
        // state, so its value carries over between compositions.
        if (pressedSlot === SlotComposer.Slots.empty()) {
            pressedSlot = States.newMutable(false, EqualityPolicy as ChangePolicy<Boolean>)
            composer.writeSlot(pressedSlot)
        }
        composer.endGroup()
        val pressedState = pressedSlot as MutableObservedValue<Boolean>
        composer.startGroup(511388516)
        val pressSourceChanged = composer.hasChanged(signatures)
        val pressStateChanged = composer.hasChanged(pressedState)
        var pressTask = composer.readSlot()
        // A new collector is built when the stream or the state object changes, or on the first
        // pass; otherwise the cached task is reused.
        if (pressSourceChanged || pressStateChanged || pressTask === SlotComposer.Slots.empty()) {
            pressTask = PressCollector(signatures, pressedState, null)
            composer.writeSlot(pressTask)
        }
        composer.endGroup()
        Effects.launchEffect(signatures, pressTask as Function2<Any?, Any?, Any?>, composer)
        composer.endGroup()
        val pressed: ObservedValue<Boolean> = pressedState

        // Hovered state, kept up to date the same way
        composer.startGroup(1206586544)
        composer.startGroup(-492369756)
        var hoveredSlot = composer.readSlot()
        if (hoveredSlot === SlotComposer.Slots.empty()) {
            hoveredSlot = States.newMutable(false, EqualityPolicy as ChangePolicy<Boolean>)
            composer.writeSlot(hoveredSlot)
        }
        composer.endGroup()
        val hoveredState = hoveredSlot as MutableObservedValue<Boolean>
        composer.startGroup(511388516)
        val hoverSourceChanged = composer.hasChanged(signatures)
        val hoverStateChanged = composer.hasChanged(hoveredState)
        var hoverTask = composer.readSlot()
        // Same rule as for the press collector: a new task is built only for a new stream, a new
        // state object or an empty slot.
        if (hoverSourceChanged || hoverStateChanged || hoverTask === SlotComposer.Slots.empty()) {
            hoverTask = HoverCollector(signatures, hoveredState, null)
            composer.writeSlot(hoverTask)
        }
        composer.endGroup()
        Effects.launchEffect(signatures, hoverTask as Function2<Any?, Any?, Any?>, composer)
        composer.endGroup()
        val hovered: ObservedValue<Boolean> = hoveredState

        // Focus comes from FocusTracking instead of a slot kept here.
        val focused: ObservedValue<Boolean> = FocusTracking.collectFocused(signatures, composer, 0)

        // The instance is created again only when the interactions change
        composer.startGroup(1157296644)
        val interactionsChanged = composer.hasChanged(signatures)
        var instance = composer.readSlot()
        // The pressed and hovered state objects persist across passes, so a reused instance still
        // sees their current values.
        if (interactionsChanged || instance === SlotComposer.Slots.empty()) {
            instance = OverlayInstance(pressed, hovered, focused)
            composer.writeSlot(instance)
        }
        composer.endGroup()
        composer.endGroup()
        return instance as OverlayInstance
    }
}
