/*
 * Draws a document-scanning entry screen in Compose and passes a remembered ML Kit document
 * scanner client to the caller when the user taps the scan button. ScannerScreen picks one of four
 * layouts from ScannerState: nothing for null, ScannerOverlay's image and translated message when
 * isReady, a centered progress spinner when isDark, and otherwise a camera circle plus ScanButton.
 * Each composable opens a restart group, reads per-parameter bit slots in its changed argument to
 * decide whether it may skip, and registers a scope that calls itself again with flags from
 * updateChangedFlags. startLayoutNode and endLayoutNode must be called in pairs around each layout
 * node's children so the composer's groups stay balanced.
 */
package ui

import android.content.Context
import androidx.compose.ui.unit.LayoutDirection
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.wipo.R

/**
 * Built once and shared by every client this file creates: gallery import is off, at most 2 pages
 * per scan, results come as JPEG, and the full scanner mode is used.
 */
private val scannerOptions =
    GmsDocumentScannerOptions.Builder()
        .setGalleryImportAllowed(false)
        .setPageLimit(2)
        .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG)
        .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
        .build()

/**
 * Each parameter owns a 3-bit slot in changed, starting at bit 1: state at 0xe and onScanned at
 * 0x70. Within a slot, 2 or 16 means unchanged and 4 or 32 means changed; bit 0 forces
 * recomposition.
 */
fun ScannerScreen(
    state: ScannerState?,
    onScanned: (GmsDocumentScanner) -> Unit,
    parentComposer: Composer,
    changed: Int,
) {
    val composer = parentComposer.startRestartGroup(-154864142)
    var dirty = changed
    // A zero slot means the caller gave no information, so the composer is asked: by equality for
    // state and by instance identity for the lambda.
    if ((changed and 0xe) == 0) {
        dirty = (if (composer.changed(state)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(onScanned)) 32 else 16)
    }
    // 0x5b keeps bit 0 and the low two bits of both slots. 18 is 2 plus 16, so the body is skipped
    // only when both parameters are known unchanged and no recomposition was forced.
    if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // A null state draws nothing, but the restart group is still closed and its scope
        // registered, so a later state change can run this function again.
        if (state == null) {
            composer.endRestartGroup()?.updateScope { restartComposer: Composer, _: Int ->
                ScannerScreen(state, onScanned, restartComposer, updateChangedFlags(changed or 1))
            }
            return
        }
        // This group wraps the isReady check and must be ended on both paths: before the early
        // return and at the fall-through below.
        composer.startReplaceableGroup(-322951924)
        if (state.isReady) {
            ScannerOverlay(composer, 0)
            composer.endReplaceableGroup()
            composer.endRestartGroup()?.updateScope { restartComposer: Composer, _: Int ->
                ScannerScreen(state, onScanned, restartComposer, updateChangedFlags(changed or 1))
            }
            return
        }
        composer.endReplaceableGroup()

        // The scanner client is remembered and only recreated when the context changes.
        val context = composer.consume(AndroidLocals.localContext()) as Context
        composer.startReplaceableGroup(1157296644)
        // On the first composition rememberedValue returns the Composer.empty() sentinel, so a
        // client is created then and stored with updateRememberedValue.
        val contextChanged = composer.changed(context)
        var scannerClient = composer.rememberedValue()
        if (contextChanged || scannerClient === Composer.empty()) {
            scannerClient = GmsDocumentScanning.getClient(scannerOptions)
            composer.updateRememberedValue(scannerClient)
        }
        composer.endReplaceableGroup()
        // The cast holds because this slot only ever stores what getClient returned.
        val scanner = scannerClient as GmsDocumentScanner

        val colors = composer.consume(ThemeLocals.localColors()) as ThemeColors
        // This appearance flag only picks the circle color below. state.isDark is separate and
        // chooses between the spinner and the scan layout.
        val isDarkAppearance =
            (composer.consume(AppLocals.localContrastMode()) as ContrastModeHelper).appearance ==
                ContrastModeHelper.Appearance.Dark

        if (state.isDark) {
            composer.startReplaceableGroup(-322951548)
            val alignment = Alignment.center()
            // Spinner branch: a full-size box painted in the theme background, with the progress
            // indicator centered in it.
            val boxModifier = BackgroundModifiers.background(
                SizeModifiers.fillMaxSize(Modifier),
                colors.background,
                Shapes.rectangle(),
            )
            composer.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayout.rememberMeasurePolicy(alignment, false, composer)
            startLayoutNode(composer, boxPolicy, boxModifier)
            ProgressIndicators.circular(null, colors.content, 0.0f, 0L, 0, composer, 0, 29)
            endLayoutNode(composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-322951226)
            val outerAlignment = Alignment.topStart()
            val outerModifier = BackgroundModifiers.background(
                SizeModifiers.fillMaxSize(Modifier),
                colors.background,
                Shapes.rectangle(),
            )
            composer.startReplaceableGroup(733328855)
            val outerPolicy = BoxLayout.rememberMeasurePolicy(outerAlignment, false, composer)
            // The outer box aligns its children to the top start. The column opened next and the
            // ScanButton after it are both children of this box.
            startLayoutNode(composer, outerPolicy, outerModifier)

            val columnArrangement = Arrangement.center()
            val columnAlignment = Alignment.centerHorizontally()
            val columnModifier = SizeModifiers.fillMaxSize(Modifier)
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(columnArrangement, columnAlignment, composer)
            startLayoutNode(composer, columnPolicy, columnModifier)

            // The default mask 7 marks the first three side values as defaulted, so only the last
            // value, 64 dp, takes effect.
            val paddedModifier = PaddingModifiers.paddingSides(
                Modifier,
                0.0f,
                0.0f,
                0.0f,
                Dimensions.dp(64.0f),
                7,
            )
            // The circle uses a fixed packed color value in dark appearance and white otherwise.
            val circleColor = if (isDarkAppearance) {
                Colors.fromValue((4282335297uL and 0xffffffffuL) shl 32)
            } else {
                Colors.white()
            }
            val circleModifier = BackgroundModifiers.background(paddedModifier, circleColor, CornerShapes.circle())
            composer.startReplaceableGroup(733328855)
            val circlePolicy = BoxLayout.rememberMeasurePolicy(Alignment.topCenter(), false, composer)
            startLayoutNode(composer, circlePolicy, circleModifier)
            Icons.icon(
                PainterResources.painter(R.drawable.ic_universal_camera, composer, 0),
                null,
                SizeModifiers.size(
                    PaddingModifiers.paddingAll(Modifier, Dimensions.dp(36.0f)),
                    Dimensions.dp(64.0f),
                ),
                Colors.fromValue((4289835960uL and 0xffffffffuL) shl 32),
                composer,
                3512,
                0,
            )
            endLayoutNode(composer)
            composer.endReplaceableGroup()

            // This closes the column, so the ScanButton below sits beside it inside the outer box
            // rather than under the circle.
            endLayoutNode(composer)
            composer.endReplaceableGroup()

            // The click lambda captures the remembered scanner. 432 is 0x30 plus 0x180, which
            // fills the label and enabled slots so ScanButton never asks the composer about them.
            // Defaults 9 marks the modifier and the icon as omitted.
            ScanButton(null, "Start scanning", true, null, { onScanned(scanner) }, composer, 432, 9)

            endLayoutNode(composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
    // Shared exit for the skip path and both drawing branches. The scope rebuilds the call with
    // bit 0 set, so the rerun is forced.
    composer.endRestartGroup()?.updateScope { restartComposer: Composer, _: Int ->
        ScannerScreen(state, onScanned, restartComposer, updateChangedFlags(changed or 1))
    }
}

/**
 * With no parameters besides the composer, it can skip only when changed is 0, meaning no forced
 * recomposition.
 */
fun ScannerOverlay(
    parentComposer: Composer,
    changed: Int,
) {
    val composer = parentComposer.startRestartGroup(1695981753)
    if (changed == 0 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val colors = composer.consume(ThemeLocals.localColors()) as ThemeColors
        val translations = composer.consume(AppLocals.localTranslations()) as Translations
        val arrangement = Arrangement.center()
        val horizontalAlignment = Alignment.centerHorizontally()
        val columnModifier = SizeModifiers.fillMaxSize(Modifier)
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement, horizontalAlignment, composer)
        startLayoutNode(composer, columnPolicy, columnModifier)
        // Shows a fixed drawable with content description "selected" at the top of a full-size
        // column, centered both ways.
        Images.image(
            PainterResources.painter(R.drawable.ic_ocr_not_supported, composer, 0),
            "selected",
            null,
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            124,
        )
        val message = translations.translate("leads.universal_capture.ocr_not_supported")
        val textColor = colors.content
        // paddingSides mask 13 (1+4+8) marks the first, third and fourth values as defaulted,
        // leaving the 16 dp second value as the only padding.
        Texts.text(
            message,
            PaddingModifiers.paddingSides(Modifier, 0.0f, Dimensions.dp(16.0f), 0.0f, 0.0f, 13),
            textColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            48,
            0,
            131064,
        )
        endLayoutNode(composer)
        composer.endReplaceableGroup()
    }
    composer.endRestartGroup()?.updateScope { restartComposer: Composer, _: Int ->
        ScannerOverlay(restartComposer, updateChangedFlags(changed or 1))
    }
}

/**
 * Each set bit in defaults marks an omitted argument: 1 for modifier, 2 for label, 4 for enabled,
 * 8 for icon and 0x10 for onClick. That parameter's slot is then filled with both low bits and no
 * comparison is made.
 */
fun ScanButton(
    modifier: Modifier?,
    label: String,
    enabled: Boolean,
    icon: ((Composer, Int) -> Unit)?,
    onClick: () -> Unit,
    parentComposer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer = parentComposer.startRestartGroup(2006432297)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(label)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changedFlag(enabled)) 256 else 128)
    }
    val iconDefault = defaults and 8
    var currentIcon = icon
    if (iconDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changedInstance(icon)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
    }
    // 0xb6db keeps bit 0 and the low two bits of all five slots. 9362 is 2+16+128+1024+8192, so
    // the body is skipped only when every parameter is unchanged.
    if ((dirty and 0xb6db) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Default values are substituted only when the body runs. An omitted modifier becomes full
        // width with 16 dp padding, and an omitted icon becomes null.
        if (modifierDefault != 0) {
            currentModifier = PaddingModifiers.paddingAll(
                SizeModifiers.fillMaxWidth(Modifier),
                Dimensions.dp(16.0f),
            )
        }
        if (iconDefault != 0) {
            currentIcon = null
        }
        val colors = composer.consume(ThemeLocals.localColors()) as ThemeColors
        val surfaceColor = colors.surface
        val elevation = Dimensions.dp(150.0f)
        // The surface has a full-width 8 dp shadow with 8 dp rounded corners. Its content lambda
        // reads dirty, currentModifier and currentIcon from this call.
        Surfaces.surface(
            ShadowModifiers.shadow(
                SizeModifiers.fillMaxWidth(Modifier),
                Dimensions.dp(8.0f),
                CornerShapes.rounded(Dimensions.dp(8.0f)),
                false,
                0L,
                0L,
                24,
            ),
            null,
            surfaceColor,
            0L,
            elevation,
            ComposableLambdas.composableLambda(
                composer,
                896579852,
                { contentComposer: Composer, contentChanged: Int ->
                    if ((contentChanged and 0xb) == 2 && contentComposer.isSkipping()) {
                        // Reached when contentChanged masked with 0xb equals 2: no forced
                        // recomposition and the content slot is marked unchanged.
                        contentComposer.skipToGroupEnd()
                    } else {
                        contentComposer.startReplaceableGroup(-483455358)
                        val columnPolicy = ColumnLayout.columnMeasurePolicy(
                            Arrangement.top(),
                            Alignment.start(),
                            contentComposer,
                        )
                        // The column gets currentModifier, so the default 16 dp padding applies
                        // inside the surface, around the icon and the button.
                        startLayoutNode(contentComposer, columnPolicy, currentModifier)
                        contentComposer.startReplaceableGroup(-1632081945)
                        // Shifting by 9 moves the icon slot (bits 10 to 12) into bits 1 to 3, the
                        // icon's first slot. The group is opened even for a null icon, so the
                        // group structure is the same either way.
                        currentIcon?.invoke(contentComposer, (dirty shr 9) and 0xe)
                        contentComposer.endReplaceableGroup()
                        val buttonModifier = SizeModifiers.fillMaxWidth(Modifier)
                        // The disabled container color is primary at 40% alpha. The flags move the
                        // onClick slot down by 12 into the first slot and keep the enabled slot
                        // 0x380 in place as the third.
                        Buttons.button(
                            onClick,
                            buttonModifier,
                            enabled,
                            null,
                            null,
                            null,
                            null,
                            ButtonColorDefaults.colors(
                                colors.primary,
                                colors.onPrimary,
                                Colors.withAlpha(colors.primary, 0.4f),
                                colors.onPrimary,
                                contentComposer,
                                0,
                                0,
                            ),
                            null,
                            ComposableLambdas.composableLambda(
                                contentComposer,
                                -1175440142,
                                { _: ButtonContentScope, textComposer: Composer, textChanged: Int ->
                                    if ((textChanged and 0x51) == 16 && textComposer.isSkipping()) {
                                        textComposer.skipToGroupEnd()
                                    } else {
                                        // Shifting dirty by 3 moves the label slot (bits 4 to 6)
                                        // into bits 1 to 3, which is text's first parameter.
                                        Texts.text(
                                            label,
                                            PaddingModifiers.paddingAll(Modifier, Dimensions.dp(8.0f)),
                                            0L,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            0L,
                                            0,
                                            false,
                                            0,
                                            0,
                                            null,
                                            null,
                                            textComposer,
                                            ((dirty shr 3) and 0xe) or 0x30,
                                            0,
                                            131068,
                                        )
                                    }
                                    Unit
                                },
                            ),
                            contentComposer,
                            ((dirty shr 12) and 0xe) or 0x30000030 or (dirty and 0x380),
                            376,
                        )
                        endLayoutNode(contentComposer)
                        contentComposer.endReplaceableGroup()
                    }
                    Unit
                },
            ),
            composer,
            1769472,
            26,
        )
    }
    // The restart scope passes the substituted modifier and icon but the original defaults. With
    // defaults 9, both are substituted again on the rerun anyway.
    composer.endRestartGroup()?.updateScope { restartComposer: Composer, _: Int ->
        ScanButton(
            currentModifier,
            label,
            enabled,
            currentIcon,
            onClick,
            restartComposer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}

// Opens a layout node with the given measure policy and modifier and starts its content group.
private fun startLayoutNode(composer: Composer, measurePolicy: MeasurePolicy, modifier: Modifier?) {
    // This outer group is the last one closed by endLayoutNode, after the content group and the
    // node.
    composer.startReplaceableGroup(-1323940314)
    val density = composer.consume(UiLocals.localDensity()) as Density
    val layoutDirection = composer.consume(UiLocals.localLayoutDirection()) as LayoutDirection
    val viewConfiguration = composer.consume(UiLocals.localViewConfiguration()) as ViewConfiguration
    val factory = UiNode.factory()
    val materializer = LayoutMaterializer.materializerOf(modifier)
    // Nodes built here are UiNode instances, so any other applier type is rejected before a node
    // is emitted.
    if (composer.applier() !is UiApplier) {
        throw IllegalStateException("Invalid applier")
    }
    composer.startReusableNode()
    // While inserting, a new node comes from the factory. Otherwise the existing node at this
    // position is reused.
    if (composer.isInserting()) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    // Reuse is switched off only while the measure policy, density, layout direction and view
    // configuration are written to the node, then switched back on.
    composer.disableReusing()
    Updater.set(composer, measurePolicy, UiNode.setMeasurePolicy())
    Updater.set(composer, density, UiNode.setDensity())
    Updater.set(composer, layoutDirection, UiNode.setLayoutDirection())
    Updater.set(composer, viewConfiguration, UiNode.setViewConfiguration())
    composer.enableReusing()
    // The materializer applies the modifier to the node through a skippable updater.
    materializer.invoke(SkippableUpdater(composer), composer, 0)
    // The content group opened here holds the caller's children and is closed by the first call in
    // endLayoutNode.
    composer.startReplaceableGroup(2058660585)
}

// Closes the content group and the node opened by startLayoutNode.
private fun endLayoutNode(composer: Composer) {
    // Closes, in reverse order, the content group, the node and the outer group from
    // startLayoutNode.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
}

// Re-derives the per-parameter change flags passed on when a group is restarted.
private fun updateChangedFlags(flags: Int): Int {
    // lowBits holds each slot's unchanged bit and highBits its changed bit. A slot of 4 becomes 2,
    // 2 stays 2, 6 stays 6, and the bits kept by 0xc9249249 (bit 0 and every third bit from 3)
    // pass through as they are.
    val lowBits = flags and 0x12492492
    val highBits = flags and 0x24924924
    return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
}
