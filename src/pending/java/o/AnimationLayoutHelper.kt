/*
 * Composable drawing helpers written in the restartable-group style. separator and bar each build
 * a change bitmask from changed and defaults, and skip the group when nothing changed and the
 * composer allows it. Otherwise they resolve defaulted arguments between startDefaults and
 * endDefaults, draw, and register a restart lambda that calls the same function again.
 * animatedBarOffset instead returns a composed modifier that tweens the width and left offset of a
 * BarPosition.
 */
package o

object AnimationLayoutHelper {

    /**
     * Fallback thickness for separator when bit 2 of defaults is set.
     */
    private val defaultAlpha = Dimension.create(1.0f)
    /**
     * Returned by defaultScale() and used by bar as its fallback height.
     */
    private val defaultScale = Dimension.create(2.0f)
    /**
     * Neither drawing method reads this; it is only returned by defaultOffset().
     */
    private val defaultOffset = Dimension.create(52.0f)

    @JvmStatic
    fun defaultScale() = defaultScale

    @JvmStatic
    fun defaultOffset() = defaultOffset

    /**
     * Draws a thin horizontal line. Bits of [defaults] mark the arguments that fall back to their default values.
     */
    fun separator(modifier: UiModifier, thickness: Float, color: Long, composer: GroupComposer, changed: Int, defaults: Int) {
        // Each argument owns a three-bit slot in flags: modifier 0xe, thickness 0x70, color 0x380
        // and the receiver 0x1c00, while bit 0 marks a restart call.
        var flags = changed
        val groupComposer = composer.startRestartableGroup(910934799)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        var currentThickness = thickness
        var currentColor = color
        // Collects which arguments changed since the last composition.
        if (modifierDefault != 0) {
            // A defaulted modifier gets value 6 in its slot, which later passes the skip test.
            flags = changed or 6
        } else if ((changed and 0xe) == 0) {
            flags = (if (groupComposer.changed(modifier)) 4 else 2) or changed
        }
        // When the caller left a slot empty, the composer is asked whether the value differs: 32
        // or 256 mean changed and 16 or 128 unchanged, and a defaulted argument always counts as
        // unchanged.
        if ((changed and 0x70) == 0) {
            flags = flags or if ((defaults and 2) == 0 && groupComposer.changed(currentThickness)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            flags = flags or if ((defaults and 4) == 0 && groupComposer.changed(currentColor)) 256 else 128
        }
        if ((defaults and 8) != 0) {
            flags = flags or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            flags = flags or if (groupComposer.changed(this)) 2048 else 1024
        }
        // The 0x16db mask needs bit 0 clear and, in every slot, the lowest bit set and the top bit
        // clear; all four slots unchanged gives 2+16+128+1024 = 1170 and the group is skipped,
        // while a changed slot holding 4 fails.
        if ((flags and 0x16db) == 1170 && groupComposer.canSkip()) {
            groupComposer.skipToGroupEnd()
        } else {
            groupComposer.startDefaults()
            // On a restart call with valid defaults, the values captured from the earlier run are
            // kept and only the slots of defaulted arguments are cleared.
            if ((changed and 1) != 0 && !groupComposer.defaultsInvalid()) {
                groupComposer.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    flags = flags and 0x70.inv()
                }
                if ((defaults and 4) != 0) {
                    flags = flags and 0x380.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = UiModifier.Companion
                }
                if ((defaults and 2) != 0) {
                    currentThickness = defaultAlpha
                    flags = flags and 0x70.inv()
                }
                if ((defaults and 4) != 0) {
                    // The default color is the ambient content color at 0.12 alpha.
                    currentColor = ColorValue.withAlpha((groupComposer.consume(ColorLocals.contentColor()) as ColorValue).value, 0.12f)
                    flags = flags and 0x380.inv()
                }
            }
            groupComposer.endDefaults()
            // SeparatorLine takes color before thickness, so the 0x70 and 0x380 slots trade places
            // by a 3-bit shift while the modifier slot stays put.
            SeparatorLine.draw(currentModifier, currentColor, currentThickness, 0.0f, groupComposer,
                (flags and 0xe) or ((flags shr 3) and 0x70) or ((flags shl 3) and 0x380), 8)
        }
        val scope = groupComposer.endRestartableGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: GroupComposer, _: Int ->
                // Re-encodes the change flags for the restarted call.
                val forced = changed or 1
                val lowBits = 0x12492492 and forced
                val highBits = 0x24924924 and forced
                separator(currentModifier, currentThickness, currentColor, nextComposer,
                    (forced and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits), defaults)
            }
        }
    }

    /**
     * Draws a filled full-width bar of the given height and color. Bits of [defaults] mark the arguments that fall
     * back to their default values.
     */
    fun bar(modifier: UiModifier, height: Float, color: Long, composer: GroupComposer, changed: Int, defaults: Int) {
        var flags = changed
        val groupComposer = composer.startRestartableGroup(1499002201)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        var currentHeight = height
        var currentColor = color
        // Collects which arguments changed since the last composition.
        if (modifierDefault != 0) {
            flags = changed or 6
        } else if ((changed and 0xe) == 0) {
            flags = (if (groupComposer.changed(modifier)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            flags = flags or if ((defaults and 2) == 0 && groupComposer.changed(currentHeight)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            flags = flags or if ((defaults and 4) == 0 && groupComposer.changed(currentColor)) 256 else 128
        }
        if ((defaults and 8) != 0) {
            flags = flags or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            flags = flags or if (groupComposer.changed(this)) 2048 else 1024
        }
        if ((flags and 0x16db) == 1170 && groupComposer.canSkip()) {
            groupComposer.skipToGroupEnd()
        } else {
            groupComposer.startDefaults()
            if ((changed and 1) != 0 && !groupComposer.defaultsInvalid()) {
                groupComposer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = UiModifier.Companion
                }
                if ((defaults and 2) != 0) {
                    currentHeight = defaultScale
                }
                if ((defaults and 4) != 0) {
                    // Here the default color is the ambient content color with no alpha change.
                    currentColor = (groupComposer.consume(ColorLocals.contentColor()) as ColorValue).value
                }
            }
            groupComposer.endDefaults()
            // The width is filled before the height is fixed, and the color is then painted as a
            // rectangle; FillBox receives change flags 0.
            FillBox.draw(ModifierBackground.background(SizeModifiers.height(SizeModifiers.fillWidth(currentModifier), currentHeight),
                currentColor, Shapes.rectangle()), groupComposer, 0)
        }
        val scope = groupComposer.endRestartableGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: GroupComposer, _: Int ->
                // Re-encodes the change flags for the restarted call.
                val forced = changed or 1
                val lowBits = 0x12492492 and forced
                val highBits = 0x24924924 and forced
                // Same flag folding as in separator's restart lambda.
                bar(currentModifier, currentHeight, currentColor, nextComposer,
                    (forced and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits), defaults)
            }
        }
    }

    /**
     * Returns a modifier that animates its width and horizontal offset towards the given [position].
     */
    @JvmStatic
    fun animatedBarOffset(modifier: UiModifier, position: BarPosition): UiModifier {
        val inspector: (InspectionData) -> Unit = if (Inspection.isEnabled()) {
            { _: InspectionData -> }
        } else {
            Inspection.noInfo()
        }
        return ComposedModifiers.composed(modifier, inspector) { target: UiModifier, groupComposer: GroupComposer, _: Int ->
            groupComposer.startReplaceableGroup(-398757863)
            // Width and left use identical tween arguments, so a change to both animates in step,
            // and each composition reads the states' current values.
            val widthState = DimensionAnimation.animate(position.width, Tweens.tween(250, 0, Easings.standard(), 2), groupComposer, 0)
            val leftState = DimensionAnimation.animate(position.left, Tweens.tween(250, 0, Easings.standard(), 2), groupComposer, 0)
            // The content fills the width and wraps at bottom start, so the offset moves the bar
            // from the left edge, and the width is applied last.
            val aligned = SizeModifiers.wrapContentSize(SizeModifiers.fillWidth(target), BoxAlignment.Companion.bottomStart(), 2)
            val offsetX = leftState.current().value
            // Motion is horizontal only, because the vertical offset is fixed at zero.
            val offsetY = Dimension.create(0.0f)
            val offsetInspector: (InspectionData) -> Unit = if (Inspection.isEnabled()) OffsetInspector(offsetX, offsetY) else Inspection.noInfo()
            val result = SizeModifiers.width(aligned.then(OffsetModifier(offsetX, offsetY, true, offsetInspector)), widthState.current().value)
            groupComposer.endReplaceableGroup()
            result
        }
    }

}
