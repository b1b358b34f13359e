/*
 * Composes the menu screen body from a state holder of rows. It can show a centered progress
 * indicator and the row list when one is present, then takes one of two branches chosen by the
 * state's setIconSize flag. In the true branch it remembers a sync task keyed on data, launches it
 * in the supplied scope when the task is new, and builds a full-size box holding a shadowed card
 * column with an indicator and a translated syncing label. In the false branch it only remembers
 * and launches a refresh task the same way. All output goes through the Composer passed in, in a
 * fixed order of calls, while the fragment supplies list rendering, contrast colors and
 * translations.
 */
package com.prirero.android.spotmanmenu

import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.spotmanmenu.rows.Row
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import common.BoxContentScope
import o.CameraDialogFragment
import common.Composer
import o.CompositionLocals
import common.ContentAlignment
import common.Density2
import common.LayoutMaterializer
import common.NodeApplier
import common.NodeUpdater
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.Person
import o.RumActionScopeCompanion
import common.ShadowModifiers
import common.SkippableNodeUpdater
import o.State2
import common.TextContent
import o.TimeSource
import common.UiModifier
import common.dispatchNestedPrePerformAccessibilityAction
import common.enterFormEditingMode
import common.fork
import common.getAdditionalData
import common.getAttributeResolutionStack
import common.getConfidence
import common.getSecondsComponent_impl
import common.getTYPE_QUALIFIER_NICKNAME_FQNAME
import common.glPointSizex
import common.releaseAudioResources
import common.setMirror_on_local_render
import common.setScrollDurationFactor
import kotlin.jvm.functions.Function2

/**
 * Holds what the body needs on every invocation: the fragment for its helpers and child
 * composables, the scope that runs launched tasks, the data that keys remembered tasks, and the
 * state whose value is read at each use.
 */
internal class SpotManMenuComposeFragmentOnCreateViewLambda(
    private val fragment: SpotManMenuComposeFragment,
    private val scope: CoroutineScope,
    private val data: getAdditionalData,
    private val menuState: State2<getAttributeResolutionStack<List<Row>>>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when both conditions hold. With changed = 2, 2 and 11 is 2, so
        // printStackTrace() decides; with changed = 3 or 10, the masked value is 3 or 10 and the
        // full body runs whatever the composer says.
        if ((changed and 11) == 2 && composer.printStackTrace()) {
            composer.hasFeature()
        } else {
            composer.native_onBookmarkMouseUpEvent(1067400909)
            // The indicator does not depend on the row list or on setIconSize, so it can appear
            // together with the rows and with the syncing card.
            if (menuState.value.findIgnoreUnknownProperties) {
                fragment.CenteredProgressIndicator(composer, 8)
            }
            composer.toViewConnectivity()
            /// Display menu items
            val menuItems: List<Row>? = menuState.value.native_onBookmarkMouseUpEvent
            composer.native_onBookmarkMouseUpEvent(1067401069)
            // A null row list draws nothing here. An empty but non-null list is still passed to
            // SpotManList, together with data and two more values read from the current state.
            if (menuItems != null) {
                fragment.SpotManList(menuItems, data, menuState.value.effectTypeIsVoIP, menuState.value.toViewConnectivity, composer, 32776)
            }
            composer.toViewConnectivity()
            if (menuState.value.setIconSize) {
                composer.native_onBookmarkMouseUpEvent(1067401490)
                composer.native_onBookmarkMouseUpEvent(1157296644)
                // The composer is asked about data before the stored value is read. launchTask is
                // fixed from both results before any new task replaces syncTask, so it reflects
                // what was stored when this call began.
                var dataChanged: Boolean = composer.BuiltInFictitiousFunctionClassFactory(data)
                var syncTask: Any? = composer.SubSequence()
                val launchTask = dataChanged || syncTask === Composer.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()
                // The remembered task is recreated when the data changed or nothing is stored yet
                if (dataChanged) {
                    // The new task is built from the current data and stored, so a later call with
                    // the same data finds it and does not launch it again.
                    syncTask = SpotManMenuComposeFragmentOnCreateViewLambda2(data, null)
                    composer.ProtoBufTypeBuilder(syncTask)
                } else {
                    if (syncTask === Composer.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                        syncTask = SpotManMenuComposeFragmentOnCreateViewLambda2(data, null)
                        composer.ProtoBufTypeBuilder(syncTask)
                    }
                }
                composer.toViewConnectivity()
                // This launch runs only when the task was just created, not when it is
                // reused. If the stored value is not a suspend block, the cast throws
                // ClassCastException.
                if (launchTask) scope.launch(block = syncTask as suspend CoroutineScope.() -> Unit)
                // Full-size box hosting the syncing card
                val boxAlignment = ContentAlignment.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()
                // The box, the column's shadow and the text modifier all start from the same base
                // value, UiModifier.effectTypeIsVoIP_3.
                val boxModifier = getSecondsComponent_impl.effectTypeIsVoIP(UiModifier.effectTypeIsVoIP_3)
                composer.native_onBookmarkMouseUpEvent(733328855)
                val boxPolicy = getConfidence.effectTypeIsVoIP(boxAlignment, false, composer)
                composer.native_onBookmarkMouseUpEvent(-1323940314)
                // These three values come from the composer's locals and are cast to the expected
                // types. If a local holds another type, the cast throws ClassCastException before
                // any box node is made.
                var density: Density2 = composer.effectTypeIsVoIP(CompositionLocals.findIgnoreUnknownProperties()) as Density2
                var direction: LayoutDirection = composer.effectTypeIsVoIP(CompositionLocals.onScreenBlur()) as LayoutDirection
                var timeSource: TimeSource = composer.effectTypeIsVoIP(CompositionLocals.setCurrentDocument()) as TimeSource
                val boxNodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
                val boxContent = LayoutMaterializer.BuiltInFictitiousFunctionClassFactory(boxModifier)
                // This check runs before the node is created or reused, so an unexpected applier
                // ends the call with IllegalStateException at this point.
                if (composer.getApplier() !is NodeApplier) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.isDecided()
                // accessget_navViewp() picks one path: either the node factory goes to
                // ProtoBufTypeBuilder, or useNode() is called. The two never both run in one pass.
                if (composer.accessget_navViewp()) {
                    composer.ProtoBufTypeBuilder(boxNodeFactory)
                } else {
                    composer.useNode()
                }
                composer.findIgnoreUnknownProperties()
                // The policy, density, direction and time source are each passed with their own
                // accessor from the same factory object. The column below uses the same four
                // accessors in the same order.
                NodeUpdater.native_onBookmarkMouseUpEvent(composer, boxPolicy, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
                NodeUpdater.native_onBookmarkMouseUpEvent(composer, density, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
                NodeUpdater.native_onBookmarkMouseUpEvent(composer, direction, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
                NodeUpdater.native_onBookmarkMouseUpEvent(composer, timeSource, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
                composer.native_onBookmarkMouseUpEvent()
                boxContent.invoke(SkippableNodeUpdater(composer), composer, 0)
                composer.native_onBookmarkMouseUpEvent(2058660585)
                val boxScope: RumActionScopeCompanion = BoxContentScope.INSTANCE as RumActionScopeCompanion
                // Card column with the progress indicator and the syncing label
                val columnArrangement = CameraDialogFragment.native_onBookmarkMouseUpEvent()
                val columnAlignment = ContentAlignment.effectTypeIsVoIP.OverwritingInputMerger()
                // The 8f value is converted twice, once directly and once wrapped by
                // releaseAudioResources. The wrapped form is passed again when the background is
                // applied, so changing 8f in only one place makes the shadow and background calls
                // disagree.
                val shadowModifier = ShadowModifiers.effectTypeIsVoIP(
                    UiModifier.effectTypeIsVoIP_3,
                    OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f),
                    releaseAudioResources.findIgnoreUnknownProperties(OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f)),
                    false,
                    0L,
                    0L,
                    24,
                )
                val cardBackground: Long
                // Outside the Default appearance, the helper's Background2 Int is moved into the
                // upper 32 bits of a Long. For example, 0xFF000000 becomes 0xFF00000000000000,
                // because the sign bits added by toULong are shifted out. The Default appearance
                // uses a fixed value from fork instead.
                if (fragment.contrastModeHelper.ProtoBufTypeBuilder != ContrastModeHelper.Appearance.Default) {
                    cardBackground = fork.BuiltInFictitiousFunctionClassFactory(
                        (fragment.contrastModeHelper.BuiltInFictitiousFunctionClassFactory(ContrastModeColor.Background2).toULong() shl 32).toLong(),
                    )
                } else {
                    cardBackground = fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator()
                }
                // The card modifier nests the shadow inside the background call, then wraps both
                // with the 24f value. The nesting sets the order in which they are applied.
                val cardModifier = enterFormEditingMode.findIgnoreUnknownProperties(
                    setScrollDurationFactor.effectTypeIsVoIP(
                        shadowModifier,
                        cardBackground,
                        releaseAudioResources.findIgnoreUnknownProperties(OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f)),
                    ),
                    OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(24.0f),
                )
                composer.native_onBookmarkMouseUpEvent(-483455358)
                // The column is set up like the box, but its policy comes from
                // Person.ProtoBufTypeBuilder. The cast of columnArrangement throws
                // ClassCastException if CameraDialogFragment.native_onBookmarkMouseUpEvent()
                // returns another type.
                val columnPolicy = Person.ProtoBufTypeBuilder(columnArrangement as CameraDialogFragment.setCurrentDocument, columnAlignment, composer)
                composer.native_onBookmarkMouseUpEvent(-1323940314)
                var columnDensity: Density2 = composer.effectTypeIsVoIP(CompositionLocals.findIgnoreUnknownProperties()) as Density2
                var columnDirection: LayoutDirection = composer.effectTypeIsVoIP(CompositionLocals.onScreenBlur()) as LayoutDirection
                var columnTimeSource: TimeSource = composer.effectTypeIsVoIP(CompositionLocals.setCurrentDocument()) as TimeSource
                val columnNodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
                val columnContent = LayoutMaterializer.BuiltInFictitiousFunctionClassFactory(cardModifier)
                // The applier check is repeated because the column is a separate node from the
                // box.
                if (composer.getApplier() !is NodeApplier) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.isDecided()
                if (composer.accessget_navViewp()) {
                    composer.ProtoBufTypeBuilder(columnNodeFactory)
                } else {
                    composer.useNode()
                }
                composer.findIgnoreUnknownProperties()
                NodeUpdater.native_onBookmarkMouseUpEvent(composer, columnPolicy, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
                NodeUpdater.native_onBookmarkMouseUpEvent(composer, columnDensity, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
                NodeUpdater.native_onBookmarkMouseUpEvent(composer, columnDirection, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
                NodeUpdater.native_onBookmarkMouseUpEvent(composer, columnTimeSource, getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
                composer.native_onBookmarkMouseUpEvent()
                columnContent.invoke(SkippableNodeUpdater(composer), composer, 0)
                composer.native_onBookmarkMouseUpEvent(2058660585)
                val columnScope: setMirror_on_local_render = glPointSizex.INSTANCE as setMirror_on_local_render
                // Themer's Int is placed in the upper 32 bits the same way as the card background,
                // so the indicator color ignores the contrast appearance.
                val indicatorColor: Int = Themer.native_onBookmarkMouseUpEvent()
                dispatchNestedPrePerformAccessibilityAction.BuiltInFictitiousFunctionClassFactory(
                    null,
                    fork.BuiltInFictitiousFunctionClassFactory((indicatorColor.toULong() shl 32).toLong()),
                    0.0f,
                    0L,
                    0,
                    composer,
                    0,
                    29,
                )
                // The label is looked up under the key sync.syncing on every invocation of this
                // branch, so it is not cached between calls.
                val syncingText = fragment.trHelper.BuiltInFictitiousFunctionClassFactory("sync.syncing")
                val textColor: Long
                // This uses the same appearance check as the background but reads Foreground1, and
                // takes a different fork constant in the Default case.
                if (fragment.contrastModeHelper.ProtoBufTypeBuilder != ContrastModeHelper.Appearance.Default) {
                    textColor = fork.BuiltInFictitiousFunctionClassFactory(
                        (fragment.contrastModeHelper.BuiltInFictitiousFunctionClassFactory(ContrastModeColor.Foreground1).toULong() shl 32).toLong(),
                    )
                } else {
                    textColor = fork.BuiltInFictitiousFunctionClassFactory.findIgnoreUnknownProperties()
                }
                // Only syncingText, its modifier and textColor carry chosen values. The modifier
                // sets 16f as its second float and 0f for the other two.
                TextContent.findIgnoreUnknownProperties(
                    syncingText,
                    enterFormEditingMode.BuiltInFictitiousFunctionClassFactory(
                        UiModifier.effectTypeIsVoIP_3,
                        0.0f,
                        OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(16.0f),
                        0.0f,
                        0.0f,
                        13,
                    ),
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
                // After the text, this branch ends with a fixed run of eight composer calls. They
                // run only when setIconSize is true; the else branch ends with its own two
                // toViewConnectivity calls instead.
                composer.toViewConnectivity()
                composer.removeAppearanceStreamGenerator()
                composer.toViewConnectivity()
                composer.toViewConnectivity()
                composer.toViewConnectivity()
                composer.removeAppearanceStreamGenerator()
                composer.toViewConnectivity()
                composer.toViewConnectivity()
                composer.toViewConnectivity()
            } else {
                // When setIconSize is false, no box is drawn. Only a refresh task is remembered
                // under the same rules as the sync task and launched when it is created.
                composer.native_onBookmarkMouseUpEvent(1067403769)
                composer.native_onBookmarkMouseUpEvent(1157296644)
                // dataChanged and the stored value are read in the same order as in the sync
                // branch, and launchTask is again fixed before refreshTask can be replaced.
                var dataChanged: Boolean = composer.BuiltInFictitiousFunctionClassFactory(data)
                var refreshTask: Any? = composer.SubSequence()
                val launchTask = dataChanged || refreshTask === Composer.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()
                if (dataChanged) {
                    // The refresh task is a different class from the sync task,
                    // SpotManMenuComposeFragmentOnCreateViewLambda3, built from the same data.
                    refreshTask = SpotManMenuComposeFragmentOnCreateViewLambda3(data, null)
                    composer.ProtoBufTypeBuilder(refreshTask)
                } else {
                    if (refreshTask === Composer.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
                        refreshTask = SpotManMenuComposeFragmentOnCreateViewLambda3(data, null)
                        composer.ProtoBufTypeBuilder(refreshTask)
                    }
                }
                composer.toViewConnectivity()
                // The stored value is cast to a suspend block here as well, so a value of another
                // type throws ClassCastException.
                if (launchTask) scope.launch(block = refreshTask as suspend CoroutineScope.() -> Unit)
                composer.toViewConnectivity()
            }
        }
    }
}
