/*
 * Draws one question card for a live-stream Q&A list by driving a composer directly. questionItem
 * first packs per-argument change state into bit flags and skips its body when nothing changed.
 * Otherwise it emits nested layout nodes: a padded full-width box holding a column, then an
 * optional header row with an uppercase answering-now label, then a row with the avatar and a
 * details column of author and approval time, then the question text. questionActions runs exactly
 * once, in the header or below the author row, and gets a repacked slice of the same flags.
 */
package shared

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.LayoutDirection
import coil.size.Scale
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.ui.livestream.model.Question
import java.text.DateFormat
import java.util.Date
import java.util.Locale

object QuestionComposables {

    /**
     * Besides its eleven values this takes three bookkeeping ints. changed and changed1 carry
     * per-argument change state from the caller. defaultMask has one bit per argument, from 1 for
     * question up to 0x400 for actionsAtBottom, marking the arguments left at their defaults. Only
     * answeringNow, modifier, backgroundColor and actionsAtBottom get a default value in the body.
     * composer must be non-null, because the !! on it throws otherwise.
     */
    @JvmStatic
    fun questionItem(
        question: Question,
        actionFlag: Boolean,
        answeringNow: Boolean,
        imageUrl: String,
        modifier: UiModifier?,
        backgroundColor: UiColor?,
        hasPhoto: Boolean,
        actionOption: Boolean,
        onAuthorClick: (String) -> Unit,
        onActionClick: ((String) -> Unit)?,
        actionsAtBottom: Boolean,
        composer: UiComposer?,
        changed: Int,
        changed1: Int,
        defaultMask: Int
    ) {
        // The restart group opened here is closed by endRestartGroup at the very end, on both the
        // skip path and the full path, so every start in between must be matched by an end.
        val restartComposer = composer!!.startRestartGroup(1888184374)
        var dirty: Int
        // dirty packs three bits per argument, starting at bit 1: question uses mask 0xe,
        // actionFlag 0x70, answeringNow 0x380, up to onActionClick at 0x70000000. A slot the
        // caller already filled is kept as is. An empty slot gets 4 when the composer reports a
        // new value and 2 when the value is the same; a defaulted argument gets 6. Example:
        // question unchanged with changed = 0 gives dirty = 2.
        if ((defaultMask and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (restartComposer.changed(question)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // actionFlag uses the same scheme one slot up: 0x30 is the default value 6 shifted left by
        // three, 32 is 4 shifted and 16 is 2 shifted.
        if ((defaultMask and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartComposer.changed(actionFlag)) 32 else 16)
        }
        // The default bits for answeringNow, modifier, backgroundColor and actionsAtBottom are
        // kept in locals. The body later swaps those arguments for false, UiModifier.Companion,
        // null and false.
        val defaultAnsweringNow = defaultMask and 4
        if (defaultAnsweringNow != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (restartComposer.changed(answeringNow)) 256 else 128)
        }
        if ((defaultMask and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (restartComposer.changed(imageUrl)) 2048 else 1024)
        }
        val defaultModifier = defaultMask and 0x10
        var cardModifier: UiModifier? = modifier
        if (defaultModifier != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (restartComposer.changed(modifier)) 16384 else 8192)
        }
        val defaultBackgroundColor = defaultMask and 0x20
        if (defaultBackgroundColor != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (restartComposer.changed(backgroundColor)) 131072 else 65536)
        }
        if ((defaultMask and 0x40) != 0) {
            dirty = dirty or 1572864
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (restartComposer.changed(hasPhoto)) 1048576 else 524288)
        }
        if ((defaultMask and 0x80) != 0) {
            dirty = dirty or 0xc00000
        } else if ((0x1c00000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changed(actionOption)) 8388608 else 4194304)
        }
        // Lambda arguments are compared with changedInstance instead of changed. Their slot values
        // 100663296, 67108864 and 33554432 are 6, 4 and 2 shifted left by 24.
        if ((defaultMask and 0x100) != 0) {
            dirty = dirty or 100663296
        } else if ((0xe000000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(onAuthorClick)) 67108864 else 33554432)
        }
        if ((defaultMask and 0x200) != 0) {
            dirty = dirty or 0x30000000
        } else if ((0x70000000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(onActionClick)) 536870912 else 268435456)
        }
        val defaultActionsAtBottom = defaultMask and 0x400
        // actionsAtBottom does not fit in the ten slots of dirty, so its state lives in slot 0
        // (mask 0xe) of dirty1, using the same 2, 4 and 6 values.
        val dirty1 = if (defaultActionsAtBottom != 0) {
            changed1 or 6
        } else if ((changed1 and 0xe) == 0) {
            changed1 or (if (restartComposer.changed(actionsAtBottom)) 4 else 2)
        } else {
            changed1
        }
        // These copies hold the resolved values. Both the body and the restart lambda at the end
        // read them, so a defaulted answeringNow or actionsAtBottom becomes false in both places.
        var showAnswering = answeringNow
        var bottomActions = actionsAtBottom
        // Assigned on both branches so the restart lambda can capture it: the raw backgroundColor
        // when skipping, otherwise null for a defaulted argument.
        val cardColor: UiColor?
        // Skips the body when no argument changed since the last composition.
        if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && restartComposer.isSkipping()) {
            // 306783378 is 0x12492492, the value 2 in each of the ten three-bit slots. Under mask
            // 0x5b6db6db the test passes only when bit 0 is clear and every slot has its 2 bit set
            // and its top bit clear. So slot values 2 and 6 pass and 4 fails. dirty1 must likewise
            // read 2 under 0xb.
            restartComposer.skipToGroupEnd()
            cardColor = backgroundColor
        } else {
            if (defaultAnsweringNow != 0) {
                showAnswering = false
            }
            if (defaultModifier != 0) {
                cardModifier = UiModifier.Companion
            }
            if (defaultBackgroundColor != 0) {
                cardColor = null
            } else {
                cardColor = backgroundColor
            }
            if (defaultActionsAtBottom != 0) {
                bottomActions = false
            }
            // The localizer and color palette come from composition locals, so the card uses
            // whatever the enclosing tree provides.
            val strings = restartComposer.consume(StringsLocals.localStrings()) as Localizer
            val colors = restartComposer.consume(ColorsLocals.localColors()) as ColorPalette
            // A new date-time formatter, using the default locale and styles, is created on every
            // composition that runs the body.
            val dateTimeInstance = DateFormat.getDateTimeInstance()
            // safeApprovedTime is multiplied by 1000 because Date takes milliseconds since the
            // epoch, so the field is read as seconds; 90 becomes 90000 ms.
            val date = Date(question.safeApprovedTime * 1000L)
            // An explicit card color wins. Otherwise a question whose pid is null uses
            // backgrounds[1], and one with a pid uses backgrounds[0].
            val background = if (cardColor != null) cardColor.value
                else if (question.pid == null) colors.backgrounds[1].value
                else colors.backgrounds[0].value
            // The modifiers are wrapped in this order: full width, then the background in a
            // rectangle shape, then 16 dp padding.
            val boxModifier = PaddingModifiers.padding(
                BackgroundModifiers.background(
                    SizeModifiers.fillMaxWidth(cardModifier),
                    background,
                    DefaultShapes.rectangle()
                ),
                Dimensions.dp(16.0f)
            )

            // Every layout node below follows the same sequence. Get a measure policy, read
            // density, layout direction and view settings from locals, open the node, write those
            // four values into it, then run the modifier materializer. The groups opened here
            // close near the bottom in reverse order.
            restartComposer.startReplaceableGroup(733328855)
            val boxPolicy = LayoutHelpers.boxMeasurePolicy(Alignments.Companion.topStart(), false, restartComposer)
            restartComposer.startReplaceableGroup(-1323940314)
            val boxDensity = restartComposer.consume(UiLocals.localDensity()) as ScreenDensity
            val boxLayoutDirection = restartComposer.consume(UiLocals.localLayoutDirection()) as LayoutDirection
            val boxViewSettings = restartComposer.consume(UiLocals.localViewConfiguration()) as ViewSettings
            val boxFactory = UiNode.Companion.factory()
            val boxContent = Materializers.materializerOf(boxModifier)
            // Node creation requires a NodeApplier; any other applier raises IllegalStateException
            // before the node is opened.
            if (restartComposer.applier() !is NodeApplier<*>) {
                throw IllegalStateException("Invalid applier")
            }
            restartComposer.startReusableNode()
            // On first composition the node is built from the factory; on later ones the existing
            // node at this position is reused.
            if (restartComposer.isInserting()) {
                restartComposer.createNode(boxFactory)
            } else {
                restartComposer.useNode()
            }
            // Reuse is switched off only while the four node properties are written, and switched
            // back on before the content runs.
            restartComposer.disableReusing()
            NodeUpdaters.applyValue(restartComposer, boxPolicy, UiNode.Companion.measurePolicySetter())
            NodeUpdaters.applyValue(restartComposer, boxDensity, UiNode.Companion.densitySetter())
            NodeUpdaters.applyValue(restartComposer, boxLayoutDirection, UiNode.Companion.layoutDirectionSetter())
            NodeUpdaters.applyValue(restartComposer, boxViewSettings, UiNode.Companion.viewSettingsSetter())
            restartComposer.enableReusing()
            boxContent.invoke(NodeUpdater(restartComposer), restartComposer, 0)
            restartComposer.startReplaceableGroup(2058660585)

            // The inner column fills the card's width and stacks its children from the top,
            // aligned to the start.
            val columnModifier = SizeModifiers.fillMaxWidth(UiModifier.Companion)
            restartComposer.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top(), Alignments.Companion.start(), restartComposer)
            restartComposer.startReplaceableGroup(-1323940314)
            val columnDensity = restartComposer.consume(UiLocals.localDensity()) as ScreenDensity
            val columnLayoutDirection = restartComposer.consume(UiLocals.localLayoutDirection()) as LayoutDirection
            val columnViewSettings = restartComposer.consume(UiLocals.localViewConfiguration()) as ViewSettings
            val columnFactory = UiNode.Companion.factory()
            val columnContent = Materializers.materializerOf(columnModifier)
            if (restartComposer.applier() !is NodeApplier<*>) {
                throw IllegalStateException("Invalid applier")
            }
            restartComposer.startReusableNode()
            if (restartComposer.isInserting()) {
                restartComposer.createNode(columnFactory)
            } else {
                restartComposer.useNode()
            }
            restartComposer.disableReusing()
            NodeUpdaters.applyValue(restartComposer, columnPolicy, UiNode.Companion.measurePolicySetter())
            NodeUpdaters.applyValue(restartComposer, columnDensity, UiNode.Companion.densitySetter())
            NodeUpdaters.applyValue(restartComposer, columnLayoutDirection, UiNode.Companion.layoutDirectionSetter())
            NodeUpdaters.applyValue(restartComposer, columnViewSettings, UiNode.Companion.viewSettingsSetter())
            restartComposer.enableReusing()
            columnContent.invoke(NodeUpdater(restartComposer), restartComposer, 0)
            restartComposer.startReplaceableGroup(2058660585)
            restartComposer.startReplaceableGroup(2034248852)
            // The header row exists only while the question is being answered. All its groups open
            // and close inside this branch, so the enclosing group stays empty when showAnswering
            // is false.
            if (showAnswering) {
                restartComposer.startReplaceableGroup(693286680)
                val headerModifier = UiModifier.Companion
                val headerPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start(), Alignments.Companion.top(), restartComposer)
                restartComposer.startReplaceableGroup(-1323940314)
                val headerDensity = restartComposer.consume(UiLocals.localDensity()) as ScreenDensity
                val headerLayoutDirection = restartComposer.consume(UiLocals.localLayoutDirection()) as LayoutDirection
                val headerViewSettings = restartComposer.consume(UiLocals.localViewConfiguration()) as ViewSettings
                val headerFactory = UiNode.Companion.factory()
                val headerContent = Materializers.materializerOf(headerModifier)
                if (restartComposer.applier() !is NodeApplier<*>) {
                    throw IllegalStateException("Invalid applier")
                }
                restartComposer.startReusableNode()
                if (restartComposer.isInserting()) {
                    restartComposer.createNode(headerFactory)
                } else {
                    restartComposer.useNode()
                }
                restartComposer.disableReusing()
                NodeUpdaters.applyValue(restartComposer, headerPolicy, UiNode.Companion.measurePolicySetter())
                NodeUpdaters.applyValue(restartComposer, headerDensity, UiNode.Companion.densitySetter())
                NodeUpdaters.applyValue(restartComposer, headerLayoutDirection, UiNode.Companion.layoutDirectionSetter())
                NodeUpdaters.applyValue(restartComposer, headerViewSettings, UiNode.Companion.viewSettingsSetter())
                restartComposer.enableReusing()
                headerContent.invoke(NodeUpdater(restartComposer), restartComposer, 0)
                restartComposer.startReplaceableGroup(2058660585)
                val headerScope = RowContentScopeInstance.INSTANCE as RowContentScope
                // The outer label padding sets only the fourth of its four sides to 8 dp. Inside
                // it come a background with 4 dp rounded corners and then 4 dp of inner padding.
                val labelModifier = PaddingModifiers.paddingEach(UiModifier.Companion, 0.0f, 0.0f, 0.0f, Dimensions.dp(8.0f), 7)
                // The label color is the theme's default.navigation_bar.background_color text
                // parsed by ThemeHelper. The resulting 32-bit ARGB int goes into the upper half of
                // a 64-bit color value through the left shift by 32.
                val themeHelper = ThemeHelper.Companion.instance()
                val labelBackground = PaddingModifiers.padding(
                    BackgroundModifiers.background(
                        labelModifier,
                        UiColor.fromBits(themeHelper.parseColor(themeHelper.theme()
                            .default.path("navigation_bar").path("background_color").asText(), -1).toLong() shl 32),
                        RoundedShapes.rounded(Dimensions.dp(4.0f)) as OutlineShape
                    ),
                    Dimensions.dp(4.0f)
                )
                // Uppercasing uses Locale.ROOT, so the result does not follow the device locale's
                // casing rules.
                val answeringLabel = strings.translate("qna.answering_now").uppercase(Locale.ROOT)
                // The label text uses the theme's contrast color. Its size is packed as the float
                // 10.0 in the low 32 bits with unit tag 1 above them.
                Texts.text(answeringLabel, labelBackground,
                    UiColor.fromBits(ThemeHelper.Companion.instance().contrastColor().toLong() shl 32),
                    TextUnits.fromPacked((10.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 3072, 0, 131056)
                // A weight-1 spacer takes the remaining width, pushing any actions to the far end
                // of the header.
                LayoutHelpers.spacer(RowContentScope.weight(headerScope, UiModifier.Companion, 1.0f), restartComposer, 0)
                restartComposer.startReplaceableGroup(2034249579)
                // Actions go in the header only when bottom placement is off. The later call uses
                // the complementary condition, so exactly one of the two calls runs.
                if (!bottomActions) {
                    // The flags passed on follow questionActions' argument order. actionOption's
                    // slot (bits 22-24) moves down to bits 1-3, question's (bits 1-3) up to 4-6,
                    // actionFlag's (4-6) to 7-9 and onActionClick's (28-30) to 10-12. Example: a
                    // changed question, 4 in bits 1-3, arrives as 32.
                    val shifted = dirty shl 3
                    questionActions(actionOption, question, actionFlag, onActionClick, restartComposer,
                        (shifted and 0x380) or (((dirty shr 21) and 0xe) or (shifted and 0x70)) or ((dirty shr 18) and 0x1c00))
                }
                restartComposer.endReplaceableGroup()
                restartComposer.endReplaceableGroup()
                restartComposer.endNode()
                restartComposer.endReplaceableGroup()
                restartComposer.endReplaceableGroup()
            }
            restartComposer.endReplaceableGroup()

            restartComposer.startReplaceableGroup(693286680)
            val rowModifier = UiModifier.Companion
            val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start(), Alignments.Companion.top(), restartComposer)
            restartComposer.startReplaceableGroup(-1323940314)
            val rowDensity = restartComposer.consume(UiLocals.localDensity()) as ScreenDensity
            val rowLayoutDirection = restartComposer.consume(UiLocals.localLayoutDirection()) as LayoutDirection
            val rowViewSettings = restartComposer.consume(UiLocals.localViewConfiguration()) as ViewSettings
            val rowFactory = UiNode.Companion.factory()
            val rowContent = Materializers.materializerOf(rowModifier)
            if (restartComposer.applier() !is NodeApplier<*>) {
                throw IllegalStateException("Invalid applier")
            }
            restartComposer.startReusableNode()
            if (restartComposer.isInserting()) {
                restartComposer.createNode(rowFactory)
            } else {
                restartComposer.useNode()
            }
            restartComposer.disableReusing()
            NodeUpdaters.applyValue(restartComposer, rowPolicy, UiNode.Companion.measurePolicySetter())
            NodeUpdaters.applyValue(restartComposer, rowDensity, UiNode.Companion.densitySetter())
            NodeUpdaters.applyValue(restartComposer, rowLayoutDirection, UiNode.Companion.layoutDirectionSetter())
            NodeUpdaters.applyValue(restartComposer, rowViewSettings, UiNode.Companion.viewSettingsSetter())
            restartComposer.enableReusing()
            rowContent.invoke(NodeUpdater(restartComposer), restartComposer, 0)
            restartComposer.startReplaceableGroup(2058660585)
            val rowScope = RowContentScopeInstance.INSTANCE as RowContentScope
            val avatarSize = SizeModifiers.size(UiModifier.Companion, Dimensions.dp(32.0f))
            val avatarModifier = rowScope.align(avatarSize, Alignments.Companion.centerVertically())
            // The avatar depends on the question. One with no pid loads imageUrl. One with a pid
            // draws the remembered photo when hasPhoto is true, and a placeholder asset otherwise.
            if (question.pid == null) {
                restartComposer.startReplaceableGroup(-346410253)
                val circle = RoundedShapes.circle() as OutlineShape
                // This avatar is made round by a graphics layer given the circle shape. The
                // placeholder branch uses CircleCrop on the request instead.
                val roundModifier = LayerModifiers.graphicsLayer(avatarModifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, circle, true,
                    0L, 0L, 0, 124927)
                restartComposer.startReplaceableGroup(309201794)
                val context = restartComposer.consume(ContextLocals.localContext()) as Context
                // The request is built from the local Android Context with Scale.FILL for the 32
                // dp box, then turned into a painter by rememberPainter.
                val request = ImageRequests.Builder(context)
                request.data = imageUrl
                request.scale = Scale.FILL
                val painter = ImagePainters.rememberPainter(request.build(), restartComposer)
                restartComposer.endReplaceableGroup()
                Images.image(painter as DrawPainter, "", roundModifier, null, null, 0.0f, null,
                    restartComposer, 48, 120)
            } else {
                restartComposer.startReplaceableGroup(-346409870)
                if (hasPhoto) {
                    restartComposer.startReplaceableGroup(-346409820)
                    restartComposer.startReplaceableGroup(-492369756)
                    // The participant's photo is decoded once and kept across recompositions.
                    var avatar = restartComposer.rememberedValue()
                    // The bitmap is built only when the remembered slot still holds the empty
                    // marker, so it is made once for this position and reused on later
                    // recompositions.
                    if (avatar === UiComposer.Companion.empty()) {
                        // The size is 32 dp turned into pixels with the system display density: at
                        // density 2.75 that is 88 by 88.
                        val bitmap: Bitmap = DrawableBitmaps.toBitmap(AvatarDrawables.avatarOf(question) as Drawable,
                            (Resources.getSystem().displayMetrics.density * 32.0f).toInt(),
                            (Resources.getSystem().displayMetrics.density * 32.0f).toInt(), 4)
                        avatar = AndroidBitmapImage(bitmap)
                        restartComposer.updateRememberedValue(avatar)
                    }
                    restartComposer.endReplaceableGroup()
                    val bitmapImage = avatar as BitmapImage
                    val photoSize = SizeModifiers.size(UiModifier.Companion, Dimensions.dp(32.0f))
                    Images.bitmapImage(bitmapImage, "",
                        rowScope.align(photoSize, Alignments.Companion.centerVertically()), restartComposer, 56)
                    restartComposer.endReplaceableGroup()
                } else {
                    restartComposer.startReplaceableGroup(-346409223)
                    // The placeholder image is resolved from an asset path and circle-cropped by
                    // its image request.
                    val placeholderUrl = AssetUrls.resolve("icon.nophoto/file.png", null, false, 6, null)
                    restartComposer.startReplaceableGroup(309201794)
                    val context = restartComposer.consume(ContextLocals.localContext()) as Context
                    val request = ImageRequests.Builder(context)
                    request.data = placeholderUrl
                    request.transformations = TransformationLists.of(arrayOf<ImageTransformation>(CircleCrop()).toList())
                    request.scale = Scale.FILL
                    request.loadPolicy(LoadPolicy.DEFAULT)
                    val painter = ImagePainters.rememberPainter(request.build(), restartComposer)
                    restartComposer.endReplaceableGroup()
                    val placeholderSize = SizeModifiers.size(UiModifier.Companion, Dimensions.dp(32.0f))
                    val placeholderModifier = rowScope.align(placeholderSize, Alignments.Companion.centerVertically())
                    Images.image(painter as DrawPainter, "", placeholderModifier, null, null, 0.0f,
                        null, restartComposer, 48, 120)
                    restartComposer.endReplaceableGroup()
                }
            }
            restartComposer.endReplaceableGroup()

            // The details column takes the rest of the row through weight 1, with 8 dp on the
            // first side and 40 dp on the third.
            val detailsModifier = PaddingModifiers.paddingEach(RowContentScope.weight(rowScope, UiModifier.Companion, 1.0f),
                Dimensions.dp(8.0f), 0.0f, Dimensions.dp(40.0f), 0.0f, 10)
            restartComposer.startReplaceableGroup(-483455358)
            val detailsPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top(), Alignments.Companion.start(), restartComposer)
            restartComposer.startReplaceableGroup(-1323940314)
            val detailsDensity = restartComposer.consume(UiLocals.localDensity()) as ScreenDensity
            val detailsLayoutDirection = restartComposer.consume(UiLocals.localLayoutDirection()) as LayoutDirection
            val detailsViewSettings = restartComposer.consume(UiLocals.localViewConfiguration()) as ViewSettings
            val detailsFactory = UiNode.Companion.factory()
            val detailsContent = Materializers.materializerOf(detailsModifier)
            if (restartComposer.applier() !is NodeApplier<*>) {
                throw IllegalStateException("Invalid applier")
            }
            restartComposer.startReusableNode()
            if (restartComposer.isInserting()) {
                restartComposer.createNode(detailsFactory)
            } else {
                restartComposer.useNode()
            }
            restartComposer.disableReusing()
            NodeUpdaters.applyValue(restartComposer, detailsPolicy, UiNode.Companion.measurePolicySetter())
            NodeUpdaters.applyValue(restartComposer, detailsDensity, UiNode.Companion.densitySetter())
            NodeUpdaters.applyValue(restartComposer, detailsLayoutDirection, UiNode.Companion.layoutDirectionSetter())
            NodeUpdaters.applyValue(restartComposer, detailsViewSettings, UiNode.Companion.viewSettingsSetter())
            restartComposer.enableReusing()
            detailsContent.invoke(NodeUpdater(restartComposer), restartComposer, 0)
            restartComposer.startReplaceableGroup(2058660585)
            restartComposer.startReplaceableGroup(511388516)
            // The click lambda is rebuilt only when question or onAuthorClick changes, or when
            // nothing is stored yet, so it always closes over the current pair.
            val questionChanged = restartComposer.changed(question)
            val clickChanged = restartComposer.changed(onAuthorClick)
            var onClick = restartComposer.rememberedValue()
            if ((questionChanged or clickChanged) || onClick === UiComposer.Companion.empty()) {
                onClick = {
                    val pid = question.pid
                    if (pid != null) {
                        // Clicking an anonymous question, one with a null pid, does nothing.
                        onAuthorClick(pid)
                    }
                }
                restartComposer.updateRememberedValue(onClick)
            }
            restartComposer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val authorModifier = ClickModifiers.clickable(UiModifier.Companion, false, onClick as () -> Unit, 7)
            val participant = question.participant
            // A missing participant shows the translated anonymous label instead of a name.
            val author = if (participant == null) strings.translate("qna.input.anonymous")
                else participant
            val authorColor = colors.foregrounds[0].value
            Texts.text(author, authorModifier, authorColor, 0L, null, null, null, 0L, null, null,
                0L, TextOverflows.Companion.ellipsis(), false, 1,
                0, null, null, restartComposer, 0, 3120, 120824)
            // The approval time uses the formatter created at the top. It is drawn at size 12.0
            // with unit tag 1, packed like the label size, in the secondary foreground color. The
            // name and the date both use ellipsis overflow.
            val approvedAt = dateTimeInstance.format(date)
            val dateColor = colors.foregrounds[1].value
            val dateOverflow = TextOverflows.Companion.ellipsis()
            val dateSize = TextUnits.fromPacked((12.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
            Texts.text(approvedAt, null, dateColor, dateSize, null, null,
                null, 0L, null, null, 0L, dateOverflow, false, 1, 0, null, null, restartComposer, 3072, 3120, 120818)
            restartComposer.endReplaceableGroup()
            restartComposer.endNode()
            restartComposer.endReplaceableGroup()
            restartComposer.endReplaceableGroup()
            restartComposer.startReplaceableGroup(2034252855)
            // Actions go below the author row unless the header already drew them, that is, when
            // there is no header or bottom placement is requested.
            if (!showAnswering || bottomActions) {
                val shifted = dirty shl 3
                questionActions(actionOption, question, actionFlag, onActionClick, restartComposer,
                    (shifted and 0x380) or (((dirty shr 21) and 0xe) or (shifted and 0x70)) or ((dirty shr 18) and 0x1c00))
            }
            restartComposer.endReplaceableGroup()
            restartComposer.endReplaceableGroup()
            restartComposer.endNode()
            restartComposer.endReplaceableGroup()
            restartComposer.endReplaceableGroup()
            // The question text spans the full width with 8 dp on the second of its four sides,
            // separating it from the row above.
            val questionModifier = PaddingModifiers.paddingEach(SizeModifiers.fillMaxWidth(UiModifier.Companion),
                0.0f, Dimensions.dp(8.0f), 0.0f, 0.0f, 13)
            Texts.text(question.question, questionModifier,
                colors.foregrounds[0].value, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 48, 0, 131064)
            // These calls close, in reverse order, the groups and nodes of the inner column and
            // the outer box opened near the top. Dropping or reordering one would unbalance the
            // composer's group structure.
            restartComposer.endReplaceableGroup()
            restartComposer.endNode()
            restartComposer.endReplaceableGroup()
            restartComposer.endReplaceableGroup()
            restartComposer.endReplaceableGroup()
            restartComposer.endNode()
            restartComposer.endReplaceableGroup()
            restartComposer.endReplaceableGroup()
        }
        // When a scope is returned, it gets a lambda that calls questionItem again with the values
        // captured in this call.
        val restartScope = restartComposer.endRestartGroup()
        if (restartScope != null) {
            // Re-runs this card with the same arguments when it is recomposed.
            restartScope.updateScope { nextComposer: UiComposer?, _: Int ->
                val flags = changed or 1
                // The restart call sets bit 0 in changed, which makes the skip test fail so the
                // body runs again. Each slot is then rewritten: lowBits keeps value 2, and
                // highBits shifted right turns 4 into 2. (lowBits shl 1) and highBits keeps the 4
                // only where both bits were set. So 4 becomes 2, while 2 and 6 stay. changed1 gets
                // the same rewrite without bit 0.
                val lowBits = flags and 0x12492492
                val highBits = flags and 0x24924924
                val flags1 = changed1
                val lowBits1 = 0x12492492 and flags1
                val highBits1 = flags1 and 0x24924924
                // The resolved showAnswering, cardModifier, cardColor and bottomActions are passed
                // with the original defaultMask. Arguments that were defaulted are therefore
                // replaced again by the same defaults.
                questionItem(question, actionFlag, showAnswering, imageUrl, cardModifier, cardColor,
                    hasPhoto, actionOption, onAuthorClick, onActionClick, bottomActions, nextComposer,
                    (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits),
                    ((lowBits1 shl 1) and highBits1) or ((flags1 and 0xc9249249.toInt()) or ((highBits1 shr 1) or lowBits1)),
                    defaultMask)
            }
        }
    }
}
