/*
 * Lays out the check-in screen as a vertical node: a toolbar with the session title, then one of
 * three bodies picked from screenState and tabs. While loading, a progress box takes the place of
 * everything under the toolbar. With no tabs only the toolbar is left, a single tab is drawn on
 * its own, and several tabs get a tab row above a pager that both use pagerState. Groups are
 * opened on composer with keyed calls and closed in the same order, and each early exit goes back
 * to the marker taken at entry instead of closing every group.
 */
package com.prirero.android.attendancescanner.ui.container

import com.prirero.android.attendancescanner.ui.SessionCheckInUiState
import com.prirero.android.attendancescanner.ui.SessionScannerTab
import kotlinx.coroutines.CoroutineScope
import o.Alignment
import o.Applier
import o.CameraDialogFragment
import o.Composer
import o.CompositionLocals
import o.IntrinsicMeasureBlocksVerticalMaxWidth12
import o.LayoutKt
import o.Modifier
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.Person
import o.PlainFileReaderWriter
import o.ShadowKt
import o.SkippableUpdater
import o.StateHolder
import o.Updater
import o.ZIndexModifierKt
import o.dispatchNestedPrePerformAccessibilityAction
import o.getBundleWithRumdd_sdk_android_release
import o.getConfidence
import o.getFROZEN_FRAME_THRESHOLD_NSdd_sdk_android_release
import o.getSecondsComponent_impl
import o.getTYPE_QUALIFIER_NICKNAME_FQNAME
import o.glPointSizex
import o.setButtonTintMode
import o.setMirror_on_local_render

/**
 * changed holds the caller's bit flags and is read only by the skip check; composer must be the
 * one that is composing this call, since every node and group below is recorded on it.
 */
internal fun SessionCheckInContent(
    colors: SessionAttendanceColors,
    tabs: List<SessionScannerTab>,
    isInDarkMode: Boolean,
    pagerState: getBundleWithRumdd_sdk_android_release,
    onPaxClicked: (String) -> Unit,
    onQRCodeScanned: (String) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    screenState: StateHolder<SessionCheckInUiState>,
    fragment: SessionCheckInFragment,
    scope: CoroutineScope,
    trHelper: setButtonTintMode,
    composer: Composer,
    changed: Int,
) {
    // Marker used to close all open groups on an early return
    val marker = composer.readMillis()
    // Skips only when changed masked with 0xb equals 2 and printStackTrace() is true; for example,
    // changed = 2 gives 2 and may skip, while changed = 3 gives 3 and always builds.
    if ((changed and 0xb) == 2 && composer.printStackTrace()) {
        composer.hasFeature()
        return
    }
    val modifier = getSecondsComponent_impl.effectTypeIsVoIP(Modifier.Companion)
    composer.native_onBookmarkMouseUpEvent(-483455358)
    // Start alignment, together with the policy from CameraDialogFragment.onScreenBlur(), sets how
    // the toolbar and the body are placed in this node.
    val measurePolicy = Person.ProtoBufTypeBuilder(
        CameraDialogFragment.onScreenBlur(),
        Alignment.effectTypeIsVoIP.getStart(),
        composer
    )
    composer.native_onBookmarkMouseUpEvent(-1323940314)
    // These three values are read from the composition locals, so the node follows the density,
    // layout direction and view configuration that are current where it is composed.
    val density = composer.effectTypeIsVoIP(CompositionLocals.findIgnoreUnknownProperties())
    val layoutDirection = composer.effectTypeIsVoIP(CompositionLocals.onScreenBlur())
    val viewConfiguration = composer.effectTypeIsVoIP(CompositionLocals.setCurrentDocument())
    val factory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
    val skippableUpdate = LayoutKt.BuiltInFictitiousFunctionClassFactory(modifier)
    // Throws IllegalStateException if the composer's applier is not an Applier, before any node is
    // created.
    if (composer.getApplier() !is Applier<*>) {
        throw IllegalStateException("Invalid applier")
    }
    composer.isDecided()
    // On the first composition a new node is made from factory; on later ones the existing node is
    // reused, so the updates below only change what differs.
    if (composer.getInserting()) {
        composer.ProtoBufTypeBuilder(factory)
    } else {
        composer.useNode()
    }
    composer.findIgnoreUnknownProperties()
    // Each of these four Updater calls pairs one value with its setter from
    // getTYPE_QUALIFIER_NICKNAME_FQNAME, so a later change of density or direction reaches the
    // node that already exists.
    Updater.native_onBookmarkMouseUpEvent(
        composer,
        measurePolicy,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder()
    )
    Updater.native_onBookmarkMouseUpEvent(
        composer,
        density,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP()
    )
    Updater.native_onBookmarkMouseUpEvent(
        composer,
        layoutDirection,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties()
    )
    Updater.native_onBookmarkMouseUpEvent(
        composer,
        viewConfiguration,
        getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize()
    )
    composer.native_onBookmarkMouseUpEvent()
    // The modifier update runs after the node's own properties are set and is given a
    // SkippableUpdater that wraps the same composer.
    skippableUpdate(SkippableUpdater(composer), composer, 0)
    composer.native_onBookmarkMouseUpEvent(2058660585)
    // This fixed instance is later given to the tab row lambda, so each tab is built in the same
    // scope.
    val columnScope: setMirror_on_local_render = glPointSizex.INSTANCE
    // The toolbar callback captures only fragment, and the trailing 0 and 112 are passed through
    // as flags.
    getFROZEN_FRAME_THRESHOLD_NSdd_sdk_android_release.ProtoBufTypeBuilder(
        screenState.native_onBookmarkMouseUpEvent().title,
        colors.toolbar,
        colors.onToolbar,
        `SessionCheckInFragment$onCreateView$1$1$3$1$1$2$1$1`(fragment),
        0.0f,
        null,
        null,
        composer,
        0,
        112
    )
    composer.native_onBookmarkMouseUpEvent(-1124972846)
    // loading is read once per run; when it is true, no tab, tab row or pager is built in this
    // pass.
    if (screenState.native_onBookmarkMouseUpEvent().loading) {
        // Progress indicator inside a box while the screen is loading
        val contentAlignment = Alignment.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()
        val boxModifier = getSecondsComponent_impl.effectTypeIsVoIP(Modifier.Companion)
        composer.native_onBookmarkMouseUpEvent(733328855)
        // The box policy gets contentAlignment and false, and it is built before the box's own
        // group is opened.
        val boxMeasurePolicy = getConfidence.effectTypeIsVoIP(contentAlignment, false, composer)
        composer.native_onBookmarkMouseUpEvent(-1323940314)
        val boxDensity = composer.effectTypeIsVoIP(CompositionLocals.findIgnoreUnknownProperties())
        val boxLayoutDirection = composer.effectTypeIsVoIP(CompositionLocals.onScreenBlur())
        val boxViewConfiguration = composer.effectTypeIsVoIP(CompositionLocals.setCurrentDocument())
        val boxFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
        val boxSkippableUpdate = LayoutKt.BuiltInFictitiousFunctionClassFactory(boxModifier)
        // The same applier check and insert-or-reuse step as the outer node, done again for the
        // box.
        if (composer.getApplier() !is Applier<*>) {
            throw IllegalStateException("Invalid applier")
        }
        composer.isDecided()
        if (composer.getInserting()) {
            composer.ProtoBufTypeBuilder(boxFactory)
        } else {
            composer.useNode()
        }
        composer.findIgnoreUnknownProperties()
        Updater.native_onBookmarkMouseUpEvent(
            composer,
            boxMeasurePolicy,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder()
        )
        Updater.native_onBookmarkMouseUpEvent(
            composer,
            boxDensity,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP()
        )
        Updater.native_onBookmarkMouseUpEvent(
            composer,
            boxLayoutDirection,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties()
        )
        Updater.native_onBookmarkMouseUpEvent(
            composer,
            boxViewConfiguration,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize()
        )
        composer.native_onBookmarkMouseUpEvent()
        boxSkippableUpdate(SkippableUpdater(composer), composer, 0)
        composer.native_onBookmarkMouseUpEvent(2058660585)
        // All five leading arguments are zero or null, and 31 is passed along with them.
        dispatchNestedPrePerformAccessibilityAction.BuiltInFictitiousFunctionClassFactory(
            null,
            0L,
            0.0f,
            0L,
            0,
            composer,
            0,
            31
        )
        // Closes the box's groups and node, then returns to the marker, which also closes the
        // outer groups that stay open, so the return leaves composer balanced.
        composer.toViewConnectivity()
        composer.removeAppearanceStreamGenerator()
        composer.toViewConnectivity()
        composer.toViewConnectivity()
        composer.findIgnoreUnknownProperties(marker)
        return
    }
    // On the path that continues, four keyed calls came before this point; this call and the three
    // at the end close them, with removeAppearanceStreamGenerator between the first two final
    // calls.
    composer.toViewConnectivity()
    // With no tabs the screen shows only the toolbar, and the marker closes the open groups just
    // as on the loading path.
    if (tabs.isEmpty()) {
        composer.findIgnoreUnknownProperties(marker)
        return
    }
    // One tab is drawn without a tab row or pager, but pagerState is still passed to it; 64 is
    // passed as its flags.
    if (tabs.size == 1) {
        composer.native_onBookmarkMouseUpEvent(-1124972237)
        tabs.first().ComposableForTab(
            screenState.native_onBookmarkMouseUpEvent(),
            isInDarkMode,
            pagerState,
            onPaxClicked,
            onQRCodeScanned,
            onSearchTextChanged,
            composer,
            64
        )
        composer.toViewConnectivity()
    } else {
        // Tab row above a pager with one page per tab
        composer.native_onBookmarkMouseUpEvent(-1124971602)
        // The selected index is the value of pagerState.findIgnoreUnknownProperties, cast to
        // StateHolder and then to Number; a stored 2 gives index 2, and either cast throws
        // ClassCastException if the type is wrong.
        PlainFileReaderWriter.findIgnoreUnknownProperties(
            ((pagerState.findIgnoreUnknownProperties as StateHolder<*>).native_onBookmarkMouseUpEvent() as Number).toInt(),
            ShadowKt.effectTypeIsVoIP(
                Modifier.Companion,
                OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f),
                null,
                false,
                0L,
                0L,
                30
            ),
            colors.primaryBackground,
            0L,
            IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
                composer,
                -1507929446,
                `SessionCheckInFragment$onCreateView$1$1$3$1$1$2$1$3`(pagerState, isInDarkMode, colors)
            ),
            `ComposableSingletons$SessionCheckInFragmentKt`.`lambda-1`,
            IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
                composer,
                161481882,
                `SessionCheckInFragment$onCreateView$1$1$3$1$1$2$1$4`(
                    tabs,
                    pagerState,
                    columnScope,
                    colors,
                    scope,
                    trHelper,
                    isInDarkMode
                )
            ),
            composer,
            1794096,
            8
        )
        // There is one page per tab, so a list of three tabs gives three pages; -1.0f goes to the
        // ZIndexModifierKt call, and each page receives screenState and the same three callbacks.
        o.List.BuiltInFictitiousFunctionClassFactory(
            tabs.size,
            ZIndexModifierKt.native_onBookmarkMouseUpEvent(
                getSecondsComponent_impl.effectTypeIsVoIP(Modifier.Companion),
                -1.0f
            ),
            pagerState,
            false,
            0.0f,
            null,
            null,
            null,
            null,
            false,
            IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
                composer,
                391624583,
                `SessionCheckInFragment$onCreateView$1$1$3$1$1$2$1$5`(
                    tabs,
                    isInDarkMode,
                    pagerState,
                    onPaxClicked,
                    onQRCodeScanned,
                    onSearchTextChanged,
                    screenState
                )
            ),
            composer,
            48,
            6,
            1016
        )
        // Closes the keyed group that was opened for the tab row and pager branch, in the same way
        // the single-tab branch closes its own.
        composer.toViewConnectivity()
    }
    // These calls close the groups and the node opened at the start of the layout, in the reverse
    // order of opening.
    composer.toViewConnectivity()
    composer.removeAppearanceStreamGenerator()
    composer.toViewConnectivity()
    composer.toViewConnectivity()
}
