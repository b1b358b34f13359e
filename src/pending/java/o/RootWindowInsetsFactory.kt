/*
 * Builds a SnapFlingHandler for a pager state inside a composer and remembers it between calls.
 * rootWindowInsets first remembers a ListSnapLayoutInfo keyed on the list state and the default
 * offset. It then sets that object's end padding from insetWeight in pixels and remembers the
 * handler, keyed on the layout info and the three other inputs. coerceLambda is a standalone index
 * clamp built once at object initialization.
 */
package o

object RootWindowInsetsFactory {
    @JvmField
    val coerceLambda: (SnapLayoutInfo, Int, Int) -> Int

    @JvmStatic
    fun rootWindowInsets(
        selectionSet: PagerScrollState,
        containers: DecaySpec<Float>,
        insets: SnapAnimationSpec<Float>,
        insetWeight: Float,
        insetShape: (SnapLayoutInfo, Int, Int) -> Int,
        composer: UiComposer,
        changed: Int
    ): FlingHandler {
        // Six groups open in this method and six close, each end matching the latest open start.
        composer.startReplaceableGroup(-776119664)
        val listState = selectionSet.listState
        val itemOffset = SnapOffsetFunctions.defaultOffset()
        composer.startReplaceableGroup(-632875458)
        composer.startReplaceableGroup(-1050829263)
        composer.startReplaceableGroup(-3686552)
        // Plain or, not ||, so both changed checks run on every call; a new layout info is built
        // when either input changed or nothing was remembered yet.
        val listChanged = composer.changed(listState)
        val offsetChanged = composer.changed(itemOffset)
        var layoutInfo = composer.rememberedValue()
        if (listChanged or offsetChanged || layoutInfo === UiComposer.empty()) {
            layoutInfo = ListSnapLayoutInfo(listState, itemOffset)
            composer.updateRememberedValue(layoutInfo)
        }
        composer.endReplaceableGroup()
        val snapLayoutInfo = layoutInfo as ListSnapLayoutInfo
        // Runs on every call, not only when the layout info is rebuilt, so a new density or
        // insetWeight reaches the remembered object.
        val endPaddingPx = (composer.consume(UiLocals.density()) as ScreenDensity).roundToPx(insetWeight)
        snapLayoutInfo.endPadding.setValue(endPaddingPx)
        composer.endReplaceableGroup()
        val keys = arrayOf<Any?>(snapLayoutInfo, containers, insets, insetShape)
        composer.startReplaceableGroup(-632874525)
        composer.startReplaceableGroup(-3685570)
        var invalid = false
        // Every key is checked even after one has changed, because or does not short-circuit.
        for (key in keys) {
            invalid = invalid or composer.changed(key)
        }
        var behavior = composer.rememberedValue()
        if (invalid || behavior === UiComposer.empty()) {
            behavior = SnapFlingHandler(snapLayoutInfo, containers, insets, insetShape)
            composer.updateRememberedValue(behavior)
        }
        composer.endReplaceableGroup()
        val flingHandler = behavior as SnapFlingHandler
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return flingHandler
    }

    /**
     * Example for coerceLambda: focusedIndex 5, newIndex 9 and itemCount 6 clamp 9 to 4..6 as 6,
     * then to 0..5 as 5; with itemCount 0 the second range is 0..-1 and coerceIn throws
     * IllegalArgumentException.
     */
    init {
        val flingDistance: (SnapLayoutInfo) -> Float = { layoutInfo ->
            layoutInfo.endOffset().toFloat() - layoutInfo.startOffset()
        }
        // Moves at most one item away from the start index, kept within the item range
        coerceLambda = { layoutInfo, focusedIndex, newIndex ->
            newIndex.coerceIn(focusedIndex - 1, focusedIndex + 1).coerceIn(0, layoutInfo.itemCount() - 1)
        }
    }
}
