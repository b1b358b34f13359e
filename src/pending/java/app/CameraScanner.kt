/*
 * Builds a camera scanning screen with Compose whose layout depends on whether camera permission
 * is granted. With permission, a full-size box stacks a camera preview, a dimming overlay with a
 * square window and an optional spinner. Without it, a message and a button ask for the
 * permission. The preview's update callback unbinds the camera and binds it again only when the
 * control state and both flags allow it. Frames go to a ScanResultAnalyzer that receives the
 * control state and the invite-link callback. Each function is restartable, so it re-registers
 * itself with the same arguments and adjusted flags whenever it recomposes.
 */
@file:JvmName("CameraScanner")

package app

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.compose.ui.draw.DrawWithContentElement
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Every composer group started here must be ended in reverse order on every path. The four
 * parameters each own a 3-bit slot in flags and dirty, starting at bit 1, in declaration order.
 */
fun CameraScannerContent(
    showYouTubeCamera: Boolean,
    showLoudSpeakerSelector: Boolean,
    controlState: CameraControlState?,
    goToWebRtcInviteLink: (String) -> Unit,
    composer: Composer,
    flags: Int
) {
    val kp = composer.startRestartGroup(-833361729)
    // Worked example: with all four arguments unchanged, dirty is 2 or 16 or 128 or 1024, which is
    // 1170. That equals the skip check's target, so the body is skipped; a changed first argument
    // puts 4 in place of 2 and breaks the match.
    var dirty = flags
    // A zero slot means the caller did not say whether the argument changed, so the composer
    // compares it with the value from the previous composition.
    if ((flags and 14) == 0) {
        dirty = dirty or
            (if (kp.changed(showYouTubeCamera)) 4 else 2)
    }
    if ((flags and 112) == 0) {
        dirty = dirty or
            if (kp.changed(showLoudSpeakerSelector)) 32 else 16
    }
    if ((flags and 896) == 0) {
        dirty = dirty or
            if (kp.changed(controlState)) 256 else 128
    }
    if ((flags and 7168) == 0) {
        dirty = dirty or
            if (kp.changedInstance(goToWebRtcInviteLink)) 2048 else 1024
    }
    // Nothing changed and recomposition may be skipped.
    if ((dirty and 5851) == 1170 && kp.skipping) {
        kp.skipToGroupEnd()
    } else {
        // A null control state draws nothing. It closes the restart group here and returns early,
        // so the shared endRestartGroup at the bottom is not reached twice.
        if (controlState == null) {
            val s = kp.endRestartGroup()
            s?.updateScope { nextComposer, _ ->
                // Restarts with the same arguments; flags marked "different" become "same".
                val updated = flags or 1
                // Example: flags 4 (first argument changed) gives updated 5, lowBits 0 and
                // highBits 4. The result is 1 or 2, which is 3, so the slot now reads 2 and bit 0
                // is set.
                val lowBits = 0x12492492 and updated
                val highBits = 0x24924924 and updated
                CameraScannerContent(
                    showYouTubeCamera,
                    showLoudSpeakerSelector,
                    controlState,
                    goToWebRtcInviteLink, nextComposer,
                    (updated and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
                )
            }
            return
        } else {
            // The permission state and theme colors are read on both branches: granted shows the
            // preview, and anything else shows the request UI.
            val cameraPermissions = Permissions
                .rememberPermissionState("android.permission.CAMERA", kp)
            val colors = kp
                .consume(ThemeLocals.localColors())
            val context = kp.consume(AndroidUiLocals.localContext())
            // The provider holder is remembered keyed on the context. A new context gets a fresh
            // null state, so a provider obtained for an older context is not reused.
            kp.startReplaceableGroup(1157296644)
            val contextChanged = kp.changed(context)
            var remembered = kp.rememberedValue()
            if (contextChanged || remembered === Composer.Empty) {
                remembered = SnapshotStates.mutableStateOf(null)
                kp.updateRememberedValue(remembered)
            }
            kp.endReplaceableGroup()
            val provider = remembered as MutableState<ProcessCameraProvider?>
            // The single-thread executor is created once per composition slot and reused across
            // recompositions. All frame analysis runs on this one thread.
            kp.startReplaceableGroup(-492369756)
            var executor = kp.rememberedValue()
            if (executor === Composer.Empty) {
                executor = Executors.newSingleThreadExecutor()
                kp.updateRememberedValue(executor)
            }
            kp.endReplaceableGroup()
            val cameraExecutor = executor as ExecutorService
            val state = cameraPermissions.status
            if (state == PermissionStatus.Granted) {
                kp.startReplaceableGroup(1652400598)
                kp.startReplaceableGroup(-483455358)
                val columnModifier: Modifier = Modifier
                val columnPolicy = Columns.columnMeasurePolicy(
                    LayoutArrangement.top(),
                    LayoutAlignment.start(),
                    kp
                )
                kp.startReplaceableGroup(-1323940314)
                val columnDensity = kp.consume(UiLocals.localDensity())
                val columnLayoutDirection = kp.consume(UiLocals.localLayoutDirection())
                val columnViewConfiguration = kp.consume(UiLocals.localViewConfiguration())
                val columnConstructor = ComposeUiNode.Constructor
                val columnUpdate = LayoutNodes.materializerOf(columnModifier)
                // A node can only be emitted through an Applier; anything else fails immediately
                // instead of building an invalid tree.
                if (kp.applier !is Applier<*>) {
                    throw IllegalStateException("Invalid applier".toString())
                }
                kp.startReusableNode()
                if (kp.inserting) {
                    kp.createNode(columnConstructor)
                } else {
                    kp.useNode()
                }
                kp.disableReusing()
                NodeUpdates.set(kp, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                NodeUpdates.set(kp, columnDensity, ComposeUiNode.SetDensity)
                NodeUpdates.set(kp, columnLayoutDirection, ComposeUiNode.SetLayoutDirection)
                NodeUpdates.set(kp, columnViewConfiguration, ComposeUiNode.SetViewConfiguration)
                kp.enableReusing()
                columnUpdate.invoke(SkippableUpdater(kp), kp, 0)
                kp.startReplaceableGroup(2058660585)

                // The box fills the column and stacks its children from the top-start corner.
                // Preview, overlay and spinner are therefore drawn in that order, one over
                // another.
                val boxModifier = Sizes.fillMaxSize(Modifier)
                val boxAlignment = LayoutAlignment.topStart()
                kp.startReplaceableGroup(733328855)
                val boxPolicy = Boxes.rememberBoxMeasurePolicy(boxAlignment, false, kp)
                kp.startReplaceableGroup(-1323940314)
                val boxDensity = kp.consume(UiLocals.localDensity())
                val boxLayoutDirection = kp.consume(UiLocals.localLayoutDirection())
                val boxViewConfiguration = kp.consume(UiLocals.localViewConfiguration())
                val boxConstructor = ComposeUiNode.Constructor
                val boxUpdate = LayoutNodes.materializerOf(boxModifier)
                if (kp.applier !is Applier<*>) {
                    throw IllegalStateException("Invalid applier".toString())
                }
                kp.startReusableNode()
                if (kp.inserting) {
                    kp.createNode(boxConstructor)
                } else {
                    kp.useNode()
                }
                kp.disableReusing()
                NodeUpdates.set(kp, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                NodeUpdates.set(kp, boxDensity, ComposeUiNode.SetDensity)
                NodeUpdates.set(kp, boxLayoutDirection, ComposeUiNode.SetLayoutDirection)
                NodeUpdates.set(kp, boxViewConfiguration, ComposeUiNode.SetViewConfiguration)
                kp.enableReusing()
                boxUpdate.invoke(SkippableUpdater(kp), kp, 0)
                kp.startReplaceableGroup(2058660585)

                // The view factory is keyed on the provider state object, not its value. Setting
                // provider.value later does not rebuild the PreviewView.
                kp.startReplaceableGroup(1157296644)
                val providerChanged = kp.changed(provider)
                var factory = kp.rememberedValue()
                if (providerChanged || factory === Composer.Empty) {
                    factory = { context: Context ->
                        val future = ProcessCameraProvider.getInstance(
                            context
                        )
                        future.addListener(
                            Runnable {
                                // The provider arrives asynchronously on the main thread. Writing
                                // it into the state triggers recomposition, and the update
                                // callback then runs again with a non-null provider and can bind
                                // the camera.
                                provider.value = future.get()
                            },
                            ContextCompat.getMainExecutor(context)
                        )
                        PreviewView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                    }
                    kp.updateRememberedValue(factory)
                }
                kp.endReplaceableGroup()

                AndroidViews.AndroidView(
                    factory as (Context) -> PreviewView,
                    Sizes.fillMaxSize(Modifier),
                    { previewView: PreviewView ->
                        val stillCapture = StillCaptureUseCase.Builder()
                            .build()
                        // The update callback builds new capture, analysis and preview use cases
                        // on every run. Those bound by an earlier run are released by the
                        // unbindAll below before anything is bound again.
                        val analysisBuilder = ImageAnalysis.Builder()
                        analysisBuilder.mutableConfig
                            .insertOption(
                                ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY,
                                0
                            )
                        val imageAnalysis = analysisBuilder.build()
                        imageAnalysis.setAnalyzer(
                            cameraExecutor,
                            ScanResultAnalyzer(
                                controlState,
                                goToWebRtcInviteLink
                            )
                        )

                        val cameraPreview = Preview.Builder()
                            .build()
                        cameraPreview.setSurfaceProvider(previewView.surfaceProvider)

                        // On the first runs provider.value is still null. Both the unbind and the
                        // bind are then skipped by the safe calls, and nothing is bound until the
                        // listener above fills the state.
                        val cameraSelector = CameraLens.DEFAULT
                        val processCameraProvider = provider.value
                        processCameraProvider?.unbindAll()
                        // Binding needs all three conditions. If the camera is disabled, the
                        // camera flag is off or the loudspeaker selector is shown, the earlier
                        // unbindAll leaves the camera stopped.
                        if (controlState.cameraEnabled && showYouTubeCamera && !showLoudSpeakerSelector) {
                            val cameraProvider = provider.value
                            // The cast requires the local context to be a LifecycleContext, or it
                            // throws a ClassCastException. The bound use cases then follow that
                            // lifecycle.
                            cameraProvider?.bindToLifecycle(
                                context as LifecycleContext,
                                cameraSelector,
                                cameraPreview,
                                stillCapture,
                                imageAnalysis
                            )
                        }
                    },
                    kp,
                    48,
                    0
                )
                // Drawn after the preview, so the overlay covers it. Its outline uses the control
                // state's overlay color.
                ScannerOverlay(
                    controlState.overlayColor,
                    kp,
                    0
                )
                kp.startReplaceableGroup(605577799)
                // The spinner is inside its own replaceable group, so adding or removing it does
                // not shift the groups around it.
                if (controlState.isLoading) {
                    ProgressIndicators.CircularProgressIndicator(
                        null,
                        0L,
                        0.0f,
                        0L,
                        0,
                        kp, 0, 31
                    )
                }
                // These ends close, in order: the spinner group, the box content, the box node,
                // the box's node group, the box group, the column content, the column node, the
                // column's node group, the column group and the granted-branch group.
                kp.endReplaceableGroup()
                kp.endReplaceableGroup()
                kp.endNode()
                kp.endReplaceableGroup()
                kp.endReplaceableGroup()
                kp.endReplaceableGroup()
                kp.endNode()
                kp.endReplaceableGroup()
                kp.endReplaceableGroup()
                kp.endReplaceableGroup()
            } else {
                // The denied branch uses a different group key than the granted branch. Switching
                // branches therefore replaces the whole subtree.
                kp.startReplaceableGroup(1652402849)
                val horizontalAlignment = LayoutAlignment.centerHorizontally()
                kp.startReplaceableGroup(-483455358)
                val columnModifier: Modifier = Modifier
                val columnPolicy = Columns.columnMeasurePolicy(
                    LayoutArrangement.top(),
                    horizontalAlignment,
                    kp
                )
                kp.startReplaceableGroup(-1323940314)
                val columnDensity = kp.consume(UiLocals.localDensity())
                val columnLayoutDirection = kp.consume(UiLocals.localLayoutDirection())
                val columnViewConfiguration = kp.consume(UiLocals.localViewConfiguration())
                val columnConstructor = ComposeUiNode.Constructor
                val columnUpdate = LayoutNodes.materializerOf(columnModifier)
                if (kp.applier !is Applier<*>) {
                    throw IllegalStateException("Invalid applier".toString())
                }
                kp.startReusableNode()
                if (kp.inserting) {
                    kp.createNode(columnConstructor)
                } else {
                    kp.useNode()
                }
                kp.disableReusing()
                NodeUpdates.set(kp, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                NodeUpdates.set(kp, columnDensity, ComposeUiNode.SetDensity)
                NodeUpdates.set(kp, columnLayoutDirection, ComposeUiNode.SetLayoutDirection)
                NodeUpdates.set(kp, columnViewConfiguration, ComposeUiNode.SetViewConfiguration)
                kp.enableReusing()
                columnUpdate.invoke(SkippableUpdater(kp), kp, 0)
                kp.startReplaceableGroup(2058660585)
                // The wording depends on whether a rationale should be shown for the current
                // status. One message explains why the camera is needed; the other only says it is
                // required.
                val fabText = if (PermissionStatusUtil.shouldShowRationale(
                        cameraPermissions.status
                    )
                ) {
                    "The camera is important for this app. Please grant the permission."
                } else {
                    "Camera permission required for this feature to be available. " +
                        "Please grant the permission"
                }
                val textAlign = TextAlignment.center()
                Texts.Text(
                    fabText, null, colors.textColor, 0L, null, null, null, 0L, null,
                    TextAlignment.box(textAlign), 0L, 0, false, 0, 0, null, null, kp, 0, 0,
                    130554
                )
                // The click handler is remembered keyed on the permission state. Tapping launches
                // the system permission request, and the result arrives through
                // cameraPermissions.status, which picks the branch on the next composition.
                kp.startReplaceableGroup(1157296644)
                val cameraPermissionsChanged = kp.changed(cameraPermissions)
                var onClick = kp.rememberedValue()
                if (cameraPermissionsChanged || onClick === Composer.Empty) {
                    onClick = { cameraPermissions.launchPermissionRequest() }
                    kp.updateRememberedValue(onClick)
                }
                kp.endReplaceableGroup()
                val buttonColors = ButtonDefaults.buttonColors(
                    colors.buttonBackground,
                    colors.buttonContent, 0L, 0L, kp, 0, 12
                )
                Buttons.Button(
                    onClick as () -> Unit, null, false, null, null, null, null, buttonColors, null,
                    CameraScannerLambdas.permissionButtonContent(), kp,
                    805306368, 382
                )
                // These ends close the column content, the column node, its node group, the column
                // group and the denied-branch group, mirroring the starts above.
                kp.endReplaceableGroup()
                kp.endNode()
                kp.endReplaceableGroup()
                kp.endReplaceableGroup()
                kp.endReplaceableGroup()
            }
        }
    }
    // Reached when the body was skipped or drawn with a non-null control state. It registers the
    // same restart lambda that the null path set up earlier.
    kp.endRestartGroup()?.updateScope { nextComposer, _ ->
        // Restarts with the same arguments; flags marked "different" become "same".
        val updated = flags or 1
        val lowBits = 0x12492492 and updated
        val highBits = 0x24924924 and updated
        CameraScannerContent(
            showYouTubeCamera, showLoudSpeakerSelector, controlState, goToWebRtcInviteLink, nextComposer,
            (updated and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
        )
    }
}

/**
 * Dims the whole area except a rounded square in the middle and outlines that square.
 */
fun ScannerOverlay(
    buttonColor: Long,
    composer: Composer,
    flags: Int
) {
    // Only buttonColor takes a flag slot (bits 1 to 3). A value of 2 there with bit 0 clear lets
    // the body be skipped, because (f and 11) then equals 2.
    val kp = composer.startRestartGroup(1142444778)
    var f = flags
    if ((flags and 14) == 0) {
        f = (if (kp.changed(buttonColor)) 4 else 2) or flags
    }
    if ((f and 11) == 2 && kp.skipping) {
        kp.skipToGroupEnd()
    } else {
        val contentPadding = Sizes.fillMaxSize(Modifier)
        // The color is boxed so it can serve as a remember key. The draw lambda is rebuilt only
        // when the color changes, while width and height are read from the draw scope on each
        // frame.
        val colorKey = ColorBits.box(buttonColor)
        kp.startReplaceableGroup(1157296644)
        val colorChanged = kp.changed(colorKey)
        var onDraw = kp.rememberedValue()
        if (colorChanged || onDraw === Composer.Empty) {
            // Example: width 1000 and height 2000 give a 600 by 600 square at left 200 and top
            // 700, so the window is always centered and sized from the width only. The content is
            // drawn first, so everything here paints above it.
            onDraw = { drawScope: ContentDrawingScope ->
                val width = SizeBits.width(drawScope.size())
                val height = SizeBits.height(drawScope.size())
                val cutoutSize = 0.6f * width
                drawScope.drawContent()
                val dimLayer: (DrawingScope) -> Unit = { layerScope ->
                    DrawingScope.drawRect(
                        layerScope,
                        ColorBits.fromBits(((2566914048L.toULong() and 0xffffffffUL) shl 32).toLong()),
                        0L, 0L, 0.0f, null, null, 0, 126
                    )
                    val layerRadius = layerScope.toPx(DpValue.of(8.0f))
                    val layerCornerRadius = CornerRadiusBits.fromBits(
                        (layerRadius.toBits().toLong() shl 32)
                            or (layerRadius.toBits().toLong() and 0xffffffffL)
                    )
                    val layerTop = (height - cutoutSize) / 2.0f
                    val layerTopLeft = OffsetBits.fromBits(
                        (((width - cutoutSize) / 2.0f).toBits().toLong() shl 32)
                            or (layerTop.toBits().toLong() and 0xffffffffL)
                    )
                    val layerSize = SizeBits.fromBits(
                        (cutoutSize.toBits().toLong() shl 32)
                            or (cutoutSize.toBits().toLong() and 0xffffffffL)
                    )
                    val clearColor = ColorBits.cutoutColor()
                    DrawingScope.drawRoundRect(
                        layerScope, clearColor, layerTopLeft, layerSize, layerCornerRadius, null, 0.0f,
                        BlendModes.cutoutMode(), 112
                    )
                }
                // Draws the dimmed layer with its cut-out on a separate layer.
                val canvas: Canvas = CanvasInterop.nativeCanvas(drawScope.drawContext().canvas())
                val saveLayer = canvas.saveLayer(null, null)
                dimLayer.invoke(drawScope)
                canvas.restoreToCount(saveLayer)
                val radius = drawScope.toPx(DpValue.of(8.0f))
                val cornerRadius = CornerRadiusBits.fromBits(
                    (radius.toBits().toLong() shl 32) or (radius.toBits().toLong() and 0xffffffffL)
                )
                val left = ((width - cutoutSize) / 2.0f).toBits().toLong()
                val topLeft = OffsetBits.fromBits(
                    (((height - cutoutSize) / 2.0f).toBits().toLong() and 0xffffffffL) or (left shl 32)
                )
                val size = SizeBits.fromBits(
                    (cutoutSize.toBits().toLong() shl 32) or (cutoutSize.toBits().toLong() and 0xffffffffL)
                )
                val strokeWidth = DpValue.of(4.0f)
                val stroke = Stroke(width = drawScope.toPx(strokeWidth))
                DrawingScope.drawRoundRect(
                    drawScope,
                    buttonColor,
                    topLeft,
                    size,
                    cornerRadius,
                    stroke,
                    0.0f, 0, 224
                )
            }
            // Each geometry value packs two floats into one Long: the first (x, width or
            // horizontal radius) in the high 32 bits and the second in the low 32 bits. Equal
            // corner radii give round corners.
            kp.updateRememberedValue(onDraw)
        }
        kp.endReplaceableGroup()

        // The draw-with-content modifier is added after the fill-size modifier, so the drawing
        // covers the overlay's full area.
        Boxes.Box(
            contentPadding.then(DrawWithContentElement(onDraw as (ContentDrawingScope) -> Unit)),
            kp,
            0
        )
    }
    kp.endRestartGroup()?.updateScope { nextComposer, _ ->
        // Restarts with the same arguments; flags marked "different" become "same".
        val updated = flags or 1
        // Same flag rewrite as in CameraScannerContent. Example: flags 4 becomes 3, marking the
        // color as unchanged and setting bit 0.
        val lowBits = 0x12492492 and updated
        val highBits = 0x24924924 and updated
        ScannerOverlay(
            buttonColor, nextComposer,
            (updated and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
        )
    }
}
