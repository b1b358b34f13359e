/*
 * Builds a captions menu sheet out of low-level composer calls. captionsSheet lays out a column
 * that holds captionsHeader and a scrollable box with captionsOptions. captionsOptions then emits
 * one captionOption row to disable captions and one row per CaptionOption. The shared
 * CaptionsMenuState ties these together: the close button and every option click set menuVisible
 * to false, and the disable and select actions write captionsEnabled before they touch the
 * PlaybackController. Each function opens a restart group, wraps every layout node in matching
 * begin and finish calls, and registers itself to be called again with the same arguments.
 */
@file:JvmName("CaptionsMenu")
@file:Suppress("UNCHECKED_CAST")

package ui

import androidx.compose.ui.unit.LayoutDirection
import com.prirero.wipo.R

/**
 * Captions sheet: a header with a close button above a scrollable list of caption options.
 */
fun captionsSheet(
    modifier: UiModifier,
    host: MenuHost.Handle,
    state: CaptionsMenuState,
    options: List<CaptionOption>,
    parent: UiComposer,
    changed: Int
) {
    // No change bits are checked in this function, so the whole body runs on every call or
    // restart.
    val composer = parent.beginRestartGroup(788898255)
    composer.beginReplaceableGroup(-483455358)
    // The column policy stacks children from the top and aligns them to the start edge.
    val columnPolicy = ColumnLayout.columnPolicy(UiArrangement.top(), UiAlignment.start(), composer)
    composer.beginReplaceableGroup(-1323940314)
    val columnDensity = composer.readLocal(UiLocals.density()) as ScreenDensity
    val columnDirection = composer.readLocal(UiLocals.layoutDirection()) as LayoutDirection
    val columnViewSettings = composer.readLocal(UiLocals.viewSettings()) as ViewSettings
    val columnFactory = UiNode.factory()
    val columnContent = ModifierMaterializer.of(modifier)
    // Nodes can only be built against a NodeApplier, so any other applier aborts before a node is
    // begun.
    if (composer.currentApplier() !is NodeApplier) {
        throw IllegalStateException("Invalid applier")
    }
    composer.beginReusableNode()
    // When the composer is inserting, this position has no node yet, so one is built from the
    // factory; otherwise the existing node is kept and only the setters below update it.
    if (composer.isInserting()) {
        composer.createNode(columnFactory)
    } else {
        composer.reuseNode()
    }
    // Reuse is switched off while the policy, density, direction and view settings are written,
    // then switched back on.
    composer.disableReusing()
    NodeUpdater.set(composer, columnPolicy, UiNode.policySetter())
    NodeUpdater.set(composer, columnDensity, UiNode.densitySetter())
    NodeUpdater.set(composer, columnDirection, UiNode.directionSetter())
    NodeUpdater.set(composer, columnViewSettings, UiNode.viewSettingsSetter())
    composer.enableReusing()
    columnContent.invoke(NodeSkipUpdater(composer), composer, 0)
    composer.beginReplaceableGroup(2058660585)
    val columnScope: ColumnContentScope = ColumnScopeImpl
    composer.beginReplaceableGroup(1157296644)
    // The close lambda is rebuilt only when state differs or nothing is stored yet, so the same
    // instance survives recompositions and captionsHeader's instance check can skip.
    val stateChanged = composer.hasChanged(state)
    var closeAction = composer.getRememberedValue()
    if (stateChanged || closeAction === UiComposer.Companion.empty()) {
        closeAction = { state.menuVisible.set(false) }
        composer.storeRememberedValue(closeAction)
    }
    composer.finishReplaceableGroup()
    captionsHeader(host, closeAction as () -> Unit, composer, 8)
    // fillRemaining gives the box the column height left under the header, and the scroll modifier
    // sits on top of it, so only the options list scrolls.
    val fillModifier = ColumnContentScope.fillRemaining(columnScope, UiModifier.Companion)
    val scrollState = ScrollModifiers.rememberState(composer)
    val scrollModifier = ScrollModifiers.scrollable(fillModifier, scrollState, false, null, true, true)
    composer.beginReplaceableGroup(733328855)
    val boxPolicy = BoxLayout.boxPolicy(UiAlignment.topStart(), false, composer)
    composer.beginReplaceableGroup(-1323940314)
    val boxDensity = composer.readLocal(UiLocals.density()) as ScreenDensity
    val boxDirection = composer.readLocal(UiLocals.layoutDirection()) as LayoutDirection
    val boxViewSettings = composer.readLocal(UiLocals.viewSettings()) as ViewSettings
    val boxFactory = UiNode.factory()
    val boxContent = ModifierMaterializer.of(scrollModifier)
    if (composer.currentApplier() !is NodeApplier) {
        throw IllegalStateException("Invalid applier")
    }
    composer.beginReusableNode()
    if (composer.isInserting()) {
        composer.createNode(boxFactory)
    } else {
        composer.reuseNode()
    }
    composer.disableReusing()
    NodeUpdater.set(composer, boxPolicy, UiNode.policySetter())
    NodeUpdater.set(composer, boxDensity, UiNode.densitySetter())
    NodeUpdater.set(composer, boxDirection, UiNode.directionSetter())
    NodeUpdater.set(composer, boxViewSettings, UiNode.viewSettingsSetter())
    composer.enableReusing()
    boxContent.invoke(NodeSkipUpdater(composer), composer, 0)
    composer.beginReplaceableGroup(2058660585)
    // Shifting right by 6 moves this sheet's state slot (bits 7-9) into bits 1-3, the slot of
    // captionsOptions' first argument, and 0x40 is set in the options slot; for example, changed
    // 0x100 becomes 0x4 or 0x40, which is 0x44.
    captionsOptions(state, options, composer, ((changed shr 6) and 0xe) or 0x40)
    // Closes run in the reverse order of the begins: box content, box node, the two box groups,
    // column content, column node, then the two column groups.
    composer.finishReplaceableGroup()
    composer.finishNode()
    composer.finishReplaceableGroup()
    composer.finishReplaceableGroup()
    composer.finishReplaceableGroup()
    composer.finishNode()
    composer.finishReplaceableGroup()
    composer.finishReplaceableGroup()
    // A null scope means nothing can invalidate this group, so no restart is registered.
    val restartScope = composer.finishRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { nested: UiComposer, _: Int ->
            // Marks the restart as forced and carries the stability bits over
            val forced = changed or 1
            // low keeps the first bit of each three-bit parameter slot (2, 16, 128 and so on) and
            // high keeps the second bit (4, 32, 256 and so on).
            val low = 0x12492492 and forced
            val high = 0x24924924 and forced
            // The result keeps bit 0 and each slot's third bit. It sets a slot's first bit if
            // either bit was set and keeps the second bit only when both were set, so a slot of 4
            // becomes 2 while 6 stays 6.
            captionsSheet(
                modifier, host, state, options, nested,
                (forced and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
            )
        }
    }
}

/**
 * Sheet header: drag handle, centered title and a close button, followed by a divider.
 */
fun captionsHeader(
    host: MenuHost.Handle,
    onClose: () -> Unit,
    parent: UiComposer,
    changed: Int
) {
    // Only onClose's slot is examined below; the restart lambda passes this call's own changed
    // value back in.
    val composer = parent.beginRestartGroup(1547672355)
    val dirty: Int
    // If the caller left onClose's slot (bits 4-6) blank, it is filled by object identity: 32 if
    // the lambda instance differs, 16 if it is the same.
    if ((changed and 0x70) == 0) {
        dirty = (if (composer.hasInstanceChanged(onClose)) 32 else 16) or changed
    } else {
        dirty = changed
    }
    // Mask 0x51 tests bits 0, 16 and 64. A result of 16 means the call is not forced and onClose
    // is unchanged, so dirty 0x10 with canSkip true skips the whole body.
    if ((dirty and 0x51) == 16 && composer.canSkip()) {
        composer.skipRemainingGroup()
    } else {
        // Palette color 0 paints the handle, title and close icon, and color 2 paints the divider.
        val palette = composer.readLocal(ThemeLocals.palette()) as Palette
        val localizer = composer.readLocal(TextLocals.localizer()) as Localizer
        val columnModifier = SizeModifiers.fillWidth(UiModifier.Companion)
        composer.beginReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayout.columnPolicy(UiArrangement.top(), UiAlignment.start(), composer)
        composer.beginReplaceableGroup(-1323940314)
        val columnDensity = composer.readLocal(UiLocals.density()) as ScreenDensity
        val columnDirection = composer.readLocal(UiLocals.layoutDirection()) as LayoutDirection
        val columnViewSettings = composer.readLocal(UiLocals.viewSettings()) as ViewSettings
        val columnFactory = UiNode.factory()
        val columnContent = ModifierMaterializer.of(columnModifier)
        if (composer.currentApplier() !is NodeApplier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.beginReusableNode()
        if (composer.isInserting()) {
            composer.createNode(columnFactory)
        } else {
            composer.reuseNode()
        }
        composer.disableReusing()
        NodeUpdater.set(composer, columnPolicy, UiNode.policySetter())
        NodeUpdater.set(composer, columnDensity, UiNode.densitySetter())
        NodeUpdater.set(composer, columnDirection, UiNode.directionSetter())
        NodeUpdater.set(composer, columnViewSettings, UiNode.viewSettingsSetter())
        composer.enableReusing()
        columnContent.invoke(NodeSkipUpdater(composer), composer, 0)
        composer.beginReplaceableGroup(2058660585)
        // In the drag handle below, 8 dp padding is applied before the 4 dp height and 80 dp
        // width. The background therefore fills only an 80 by 4 dp pill, with the padding outside
        // the color, and 50 percent rounding makes the ends round.
        val columnScope: ColumnContentScope = ColumnScopeImpl
        // Drag handle
        BoxLayout.box(
            BackgroundModifiers.background(
                SizeModifiers.width(
                    SizeModifiers.height(
                        PaddingModifiers.padding(
                            columnScope.alignHorizontally(UiModifier.Companion, UiAlignment.centerHorizontally()),
                            DpUnits.of(8.0f)
                        ),
                        DpUnits.of(4.0f)
                    ),
                    DpUnits.of(80.0f)
                ),
                palette.colors[0].value,
                RoundedShapes.percent(50)
            ),
            composer, 0
        )
        // The title row spans the full width at the menu row height; its box centers the title and
        // places the close button at the center-end edge.
        val titleRowModifier = SizeModifiers.height(SizeModifiers.fillWidth(UiModifier.Companion), MenuDimens.rowSize())
        composer.beginReplaceableGroup(733328855)
        val boxPolicy = BoxLayout.boxPolicy(UiAlignment.topStart(), false, composer)
        composer.beginReplaceableGroup(-1323940314)
        val boxDensity = composer.readLocal(UiLocals.density()) as ScreenDensity
        val boxDirection = composer.readLocal(UiLocals.layoutDirection()) as LayoutDirection
        val boxViewSettings = composer.readLocal(UiLocals.viewSettings()) as ViewSettings
        val boxFactory = UiNode.factory()
        val boxContent = ModifierMaterializer.of(titleRowModifier)
        if (composer.currentApplier() !is NodeApplier) {
            throw IllegalStateException("Invalid applier")
        }
        composer.beginReusableNode()
        if (composer.isInserting()) {
            composer.createNode(boxFactory)
        } else {
            composer.reuseNode()
        }
        composer.disableReusing()
        NodeUpdater.set(composer, boxPolicy, UiNode.policySetter())
        NodeUpdater.set(composer, boxDensity, UiNode.densitySetter())
        NodeUpdater.set(composer, boxDirection, UiNode.directionSetter())
        NodeUpdater.set(composer, boxViewSettings, UiNode.viewSettingsSetter())
        composer.enableReusing()
        boxContent.invoke(NodeSkipUpdater(composer), composer, 0)
        composer.beginReplaceableGroup(2058660585)
        val boxScope: BoxContentScope = BoxScopeImpl
        val titleModifier = boxScope.alignIn(UiModifier.Companion, UiAlignment.center())
        // The title text comes from the localizer key "captions.title".
        Texts.text(
            localizer.translate("captions.title"), titleModifier,
            palette.colors[0].value, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131064
        )
        // Mask 0xb tests bits 0, 1 and 3; a result of exactly 2 means only the unchanged bit is
        // set, so the icon is skipped.
        val closeIconContent: (UiComposer, Int) -> Unit = { inner, iconChanged ->
            if ((iconChanged and 0xb) == 2 && inner.canSkip()) {
                inner.skipRemainingGroup()
            } else {
                IconImages.icon(
                    Painters.fromResource(R.drawable.close, inner, 0), "close", null,
                    palette.colors[0].value, inner, 56, 4
                )
            }
        }
        // Shifting right by 3 and masking with 0xe moves onClose's slot from bits 4-6 to bits 1-3,
        // which is where iconButton reads its first argument; dirty 0x10 gives 0x2, and 0x6000 is
        // then added.
        IconButtons.iconButton(
            onClose,
            boxScope.alignIn(UiModifier.Companion, UiAlignment.centerEnd()), false,
            null,
            ComposableLambdas.create(composer, -1675133838, closeIconContent) as (UiComposer, Int) -> Unit,
            composer, ((dirty shr 3) and 0xe) or 0x6000, 12
        )
        composer.finishReplaceableGroup()
        composer.finishNode()
        composer.finishReplaceableGroup()
        composer.finishReplaceableGroup()
        // The divider is emitted after the title row's node closes, so it sits inside the column
        // under the row, 0.5 dp thick.
        Dividers.divider(null, palette.colors[2].value, DpUnits.of(0.5f), 0.0f, composer, 384, 9)
        composer.finishReplaceableGroup()
        composer.finishNode()
        composer.finishReplaceableGroup()
        composer.finishReplaceableGroup()
    }
    val restartScope = composer.finishRestartGroup()
    if (restartScope != null) {
        // Like the sheet, the restart lambda ignores its int argument and rebuilds the flags from
        // the captured changed.
        restartScope.updateScope { nested: UiComposer, _: Int ->
            // Marks the restart as forced and carries the stability bits over
            val forced = changed or 1
            val low = 0x12492492 and forced
            val high = 0x24924924 and forced
            captionsHeader(
                host, onClose, nested,
                (forced and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
            )
        }
    }
}

/**
 * "Disable captions" entry followed by one entry per available caption option.
 */
fun captionsOptions(
    state: CaptionsMenuState,
    options: List<CaptionOption>,
    parent: UiComposer,
    changed: Int
) {
    // There is no dirty check here either, so each call rebuilds the rows.
    val composer = parent.beginRestartGroup(169692466)
    composer.beginReplaceableGroup(1157296644)
    val stateChanged = composer.hasChanged(state)
    var disableAction = composer.getRememberedValue()
    if (stateChanged || disableAction === UiComposer.Companion.empty()) {
        // Disabling writes captionsEnabled false first, then applies a copy of the player's
        // current track selection built with clearTrackType(3).
        disableAction = {
            state.captionsEnabled.set(false)
            val player = PlaybackController.current().player
            player.applyTrackSelection(player.trackSelection().toBuilder().clearTrackType(3).build())
        }
        // The lambda is stored, so later passes with an unchanged state reuse the same instance.
        composer.storeRememberedValue(disableAction)
    }
    composer.finishReplaceableGroup()
    val disableCaptions = disableAction as () -> Unit
    // This second remembered value lives in its own group, so it does not read back the disable
    // lambda.
    composer.beginReplaceableGroup(1157296644)
    val stateChangedAgain = composer.hasChanged(state)
    var selectAction = composer.getRememberedValue()
    if (stateChangedAgain || selectAction === UiComposer.Companion.empty()) {
        // Selecting an option turns captions on before it asks the controller to select that
        // option; the row click below closes the menu.
        selectAction = { option: CaptionOption ->
            state.captionsEnabled.set(true)
            PlaybackController.current().selectCaption(option)
        }
        composer.storeRememberedValue(selectAction)
    }
    composer.finishReplaceableGroup()
    val selectCaption = selectAction as (CaptionOption) -> Unit
    composer.beginReplaceableGroup(-483455358)
    val columnModifier = UiModifier.Companion
    val columnPolicy = ColumnLayout.columnPolicy(UiArrangement.top(), UiAlignment.start(), composer)
    composer.beginReplaceableGroup(-1323940314)
    val columnDensity = composer.readLocal(UiLocals.density()) as ScreenDensity
    val columnDirection = composer.readLocal(UiLocals.layoutDirection()) as LayoutDirection
    val columnViewSettings = composer.readLocal(UiLocals.viewSettings()) as ViewSettings
    val columnFactory = UiNode.factory()
    val columnContent = ModifierMaterializer.of(columnModifier)
    if (composer.currentApplier() !is NodeApplier) {
        throw IllegalStateException("Invalid applier")
    }
    composer.beginReusableNode()
    if (composer.isInserting()) {
        composer.createNode(columnFactory)
    } else {
        composer.reuseNode()
    }
    composer.disableReusing()
    NodeUpdater.set(composer, columnPolicy, UiNode.policySetter())
    NodeUpdater.set(composer, columnDensity, UiNode.densitySetter())
    NodeUpdater.set(composer, columnDirection, UiNode.directionSetter())
    NodeUpdater.set(composer, columnViewSettings, UiNode.viewSettingsSetter())
    composer.enableReusing()
    columnContent.invoke(NodeSkipUpdater(composer), composer, 0)
    composer.beginReplaceableGroup(2058660585)
    val disableLabel = (composer.readLocal(TextLocals.localizer()) as Localizer).translate("captions.disable")
    // The value is read once for the disable row, which shows its check mark whenever captions are
    // off.
    val captionsOn = (state.captionsEnabled as ObservableValue<*>).current() as Boolean
    composer.beginReplaceableGroup(1157296644)
    val actionChanged = composer.hasChanged(disableCaptions)
    var disableClick = composer.getRememberedValue()
    if (actionChanged || disableClick === UiComposer.Companion.empty()) {
        // Because disableCaptions keeps its identity while state is unchanged, this wrapper does
        // too.
        disableClick = { disableCaptions() }
        composer.storeRememberedValue(disableClick)
    }
    composer.finishReplaceableGroup()
    // Passing changed 0 makes captionOption compare each of its arguments itself.
    captionOption(disableLabel, !captionsOn, disableClick as () -> Unit, composer, 0)
    // The group wraps the loop, so a change in how many options there are stays inside it.
    composer.beginReplaceableGroup(1063585541)
    for (option in options) {
        // The label falls back to the language, and to an empty string when both are null.
        val label = option.label ?: option.language ?: ""
        captionOption(
            label,
            (state.captionsEnabled as ObservableValue<*>).current() as Boolean && option.selected,
            {
                // A row shows as selected only when captions are enabled and option.selected is
                // true, so after disabling, no option row shows a check.
                selectCaption(option)
                state.menuVisible.set(false)
            },
            composer,
            0
        )
    }
    // These closes unwind the content group, the column node and the two column groups in reverse
    // order.
    composer.finishReplaceableGroup()
    composer.finishReplaceableGroup()
    composer.finishNode()
    composer.finishReplaceableGroup()
    composer.finishReplaceableGroup()
    // The restart is registered only when the composer returns a scope.
    val restartScope = composer.finishRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { nested: UiComposer, _: Int ->
            // Marks the restart as forced and carries the stability bits over
            val forced = changed or 1
            val low = 0x12492492 and forced
            val high = 0x24924924 and forced
            captionsOptions(
                state, options, nested,
                (forced and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
            )
        }
    }
}

/**
 * A single caption entry: a check mark slot and the label. The entry is disabled while selected.
 */
fun captionOption(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    parent: UiComposer,
    changed: Int
) {
    val composer = parent.beginRestartGroup(-31121006)
    var dirty: Int
    // The label slot uses bits 1-3: 4 when the label differs from the stored value, 2 when it is
    // equal.
    if ((changed and 0xe) == 0) {
        dirty = (if (composer.hasChanged(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The selected slot uses bits 4-6: 32 when the flag changed, 16 when it did not.
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.hasFlagChanged(selected)) 32 else 16
    }
    // The onClick slot uses bits 7-9: 256 when the lambda instance changed, 128 when it is the
    // same.
    val flags = if ((changed and 0x380) == 0) dirty or (if (composer.hasInstanceChanged(onClick)) 256 else 128) else dirty
    // Mask 0x2db covers bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 plus 16 plus 128. The row is
    // skipped only when the call is not forced, all three arguments report unchanged, and no
    // changed bit is set.
    if ((flags and 0x2db) == 146 && composer.canSkip()) {
        composer.skipRemainingGroup()
    } else {
        val contentPadding = PaddingModifiers.paddingValues(0.0f, 0.0f, 3)
        // Both container colors are transparent and both content colors are palette color 0, so a
        // disabled (selected) row looks like the others apart from its check mark.
        val containerColor = ColorValue.transparent()
        val disabledContainerColor = ColorValue.transparent()
        val contentColor = (composer.readLocal(ThemeLocals.palette()) as Palette).colors[0].value
        val disabledContentColor = (composer.readLocal(ThemeLocals.palette()) as Palette).colors[0].value
        // The scope slot is filled in when blank. Masking with 0x5b and getting 18 (bits 2 and 16)
        // lets the row content skip.
        val rowContent: (RowContentScope, UiComposer, Int) -> Unit = { scope, inner, rowChanged ->
            if (((if ((rowChanged and 0xe) == 0) rowChanged or (if (inner.hasChanged(scope)) 4 else 2) else rowChanged) and 0x5b) == 18
                && inner.canSkip()
            ) {
                inner.skipRemainingGroup()
            } else {
                // The mark slot is a square the size of the menu row; it takes the same width
                // whether or not the check is drawn, which keeps the labels aligned.
                val markModifier = SizeModifiers.width(
                    SizeModifiers.height(UiModifier.Companion, MenuDimens.rowSize()),
                    MenuDimens.rowSize()
                )
                val markAlignment = UiAlignment.center()
                inner.beginReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.boxPolicy(markAlignment, false, inner)
                inner.beginReplaceableGroup(-1323940314)
                val boxDensity = inner.readLocal(UiLocals.density()) as ScreenDensity
                val boxDirection = inner.readLocal(UiLocals.layoutDirection()) as LayoutDirection
                val boxViewSettings = inner.readLocal(UiLocals.viewSettings()) as ViewSettings
                val boxFactory = UiNode.factory()
                val boxContent = ModifierMaterializer.of(markModifier)
                if (inner.currentApplier() !is NodeApplier) {
                    throw IllegalStateException("Invalid applier")
                }
                inner.beginReusableNode()
                if (inner.isInserting()) {
                    inner.createNode(boxFactory)
                } else {
                    inner.reuseNode()
                }
                inner.disableReusing()
                NodeUpdater.set(inner, boxPolicy, UiNode.policySetter())
                NodeUpdater.set(inner, boxDensity, UiNode.densitySetter())
                NodeUpdater.set(inner, boxDirection, UiNode.directionSetter())
                NodeUpdater.set(inner, boxViewSettings, UiNode.viewSettingsSetter())
                inner.enableReusing()
                boxContent.invoke(NodeSkipUpdater(inner), inner, 0)
                inner.beginReplaceableGroup(2058660585)
                // This group wraps the optional check icon, so toggling selected only adds or
                // removes content inside it.
                inner.beginReplaceableGroup(1923943920)
                if (selected) {
                    IconImages.icon(
                        Painters.fromResource(R.drawable.check, inner, 0), "selected", null, 0L, inner, 56, 12
                    )
                }
                inner.finishReplaceableGroup()
                inner.finishReplaceableGroup()
                inner.finishNode()
                inner.finishReplaceableGroup()
                inner.finishReplaceableGroup()
                // Weight 1 gives the label all the row width that remains after the mark slot.
                val labelModifier = RowContentScope.weight(scope, UiModifier.Companion, 1.0f)
                // Masking flags with 0xe passes the label's slot on as the first slot of text,
                // whose first argument is the label.
                Texts.text(
                    label, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    inner, flags and 0xe, 0, 131068
                )
            }
        }
        // The button is enabled only when the row is not selected, so the current entry cannot be
        // clicked again. Shifting flags right by 6 and masking with 0xe moves onClick's slot to
        // bits 1-3; for example, 128 becomes 2.
        Buttons.textButton(
            onClick, null, !selected, null, null, null, null,
            ButtonStyles.colors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 390, 0),
            contentPadding,
            ComposableLambdas.create(composer, -1646925438, rowContent) as (RowContentScope, UiComposer, Int) -> Unit,
            composer, ((flags shr 6) and 0xe) or 0x36006000, 106
        )
    }
    // Registering this scope lets the row be restarted alone, using the label, selected and
    // onClick values captured from this call.
    val restartScope = composer.finishRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { nested: UiComposer, _: Int ->
            // Marks the restart as forced and carries the stability bits over
            val forced = changed or 1
            val low = 0x12492492 and forced
            val high = 0x24924924 and forced
            captionOption(
                label, selected, onClick, nested,
                (forced and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
            )
        }
    }
}
