/*
 * Draws a screen body through a callback that takes a composer and a change mask. It fills a
 * column with the background colour from directives, then chooses one of three layouts. A centred
 * indicator shows while the current CaptureUiState is loading. A single tab goes straight to
 * CaptureTabScreen.content. Several tabs get a PlainFileReaderWriter row above an o.List of
 * tabs.size entries, with both tied to sheetState. Callbacks, scope, fragment, flag and mode are
 * not used directly here but are passed on to the lambdas built for those layouts.
 */
package com.prirero.android.universalcapture.ui.container

import androidx.compose.material.BottomSheetValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.prirero.android.universalcapture.ui.UniversalCaptureTab
import kotlinx.coroutines.CoroutineScope
import o.CameraDialogFragment
import o.IntrinsicMeasureBlocksVerticalMaxWidth12
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.Person
import o.PlainFileReaderWriter
import o.SegmentOrClosed
import o.PrireRoRepositorystopWatching1
import o.ab
import androidx.compose.runtime.Applier
import o.bh
import o.bv
import o.d5
import o.dispatchNestedPrePerformAccessibilityAction
import o.em
import o.fk
import o.g1
import o.getBundleWithRumdd_sdk_android_release
import o.getConfidence
import o.getSecondsComponent_impl
import o.getTYPE_QUALIFIER_NICKNAME_FQNAME
import o.glPointSizex
import o.hm
import o.ll
import o.q9
import o.qc
import o.setButtonTintMode
import o.setMirror_on_local_render
import o.setScrollDurationFactor
import o.y9
import shared.CaptureColors
import shared.CaptureTabScreen
import shared.CaptureUiState
import shared.UniversalCaptureComposableSingletons

/**
 * stateHolder, and the d5 values reached through sheetState and closed, are read inside invoke
 * rather than at construction, so each call sees whatever they hold at that moment.
 */
internal class UniversalCaptureFragmentOnCreateViewLambda(
    private val directives: CaptureColors,
    private val tabs: List<UniversalCaptureTab>,
    private val closed: SegmentOrClosed,
    private val onTitle: (String) -> Unit,
    private val onScanned: (GmsDocumentScanner) -> Unit,
    private val sheetState: getBundleWithRumdd_sdk_android_release,
    private val stateHolder: d5<CaptureUiState>,
    private val scope: CoroutineScope,
    private val fragment: UniversalCaptureFragment,
    private val flag: Boolean,
    private val mode: setButtonTintMode,
) : (PrireRoRepositorystopWatching1, ab, Int) -> Unit {

    /**
     * The casts of the wrapped lambdas to Function2, Function3 and Function4 with Any? parameters
     * cannot be checked at run time, and this suppression covers them. A lambda of the wrong shape
     * would only fail when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: PrireRoRepositorystopWatching1, composer: ab, changed: Int) {
        // Marker used to leave the composition early
        val marker = composer.readMillis()
        // The body is skipped only when the mask has bit 16 set and bits 1 and 64 clear, and the
        // composer also agrees. For example, changed = 16 gives 16 and 0x51 = 16, so the composer
        // is asked. changed = 17 gives 17, fails the test, and the column is rebuilt.
        if ((changed and 0x51) == 16 && composer.printStackTrace()) {
            // Nothing is drawn on this path, and the marker read above goes unused.
            composer.hasFeature()
        } else {
            // Column filling the screen with the background colour
            val columnModifier = setScrollDurationFactor.effectTypeIsVoIP(
                getSecondsComponent_impl.effectTypeIsVoIP(em.effectTypeIsVoIP_3),
                directives.background,
                hm.BuiltInFictitiousFunctionClassFactory()
            )
            composer.native_onBookmarkMouseUpEvent(-483455358)
            // The value built from Alignment.Start is handed to the first bv call below, so it has
            // to exist before the node is set up.
            val columnPolicy = Person.ProtoBufTypeBuilder(
                CameraDialogFragment.onScreenBlur(),
                Alignment.Start,
                composer
            )
            composer.native_onBookmarkMouseUpEvent(-1323940314)
            // The three values read here are cast to y9, LayoutDirection and qc, and a value of
            // another type throws ClassCastException at once. They are passed to the bv calls
            // below together with the column value.
            val density = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
            val layoutDirection = composer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
            val viewConfiguration = composer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
            val nodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
            val materialized = ll.BuiltInFictitiousFunctionClassFactory(columnModifier)
            // Anything other than an Applier stops composition with IllegalStateException before
            // either node branch below runs.
            if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
                // The message is fixed, so both this check and the one in the loading box report
                // the same text.
                throw IllegalStateException("Invalid applier")
            }
            composer.isDecided()
            // nodeFactory is used only when the composer reports true; otherwise A() is called
            // with no factory. Either way, the same four bv calls follow.
            if (composer.accessget_navViewp()) {
                composer.ProtoBufTypeBuilder(nodeFactory)
            } else {
                composer.A()
            }
            composer.findIgnoreUnknownProperties()
            // Each call pairs one value with a different member of the same holder. Keep every
            // value with its own member when editing these four calls.
            bv.native_onBookmarkMouseUpEvent(
                composer, columnPolicy,
                getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder()
            )
            bv.native_onBookmarkMouseUpEvent(
                composer, density,
                getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP()
            )
            bv.native_onBookmarkMouseUpEvent(
                composer, layoutDirection,
                getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties()
            )
            bv.native_onBookmarkMouseUpEvent(
                composer, viewConfiguration,
                getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize()
            )
            composer.native_onBookmarkMouseUpEvent()
            // The modifier materialised from columnModifier runs only after the four setters, with
            // bh wrapping the composer.
            materialized.invoke(bh(composer), composer, 0)
            composer.native_onBookmarkMouseUpEvent(2058660585)
            // columnScope is one shared instance. It is not used by the column itself and only
            // reaches the content lambda of the several-tabs path.
            val columnScope: setMirror_on_local_render = glPointSizex.INSTANCE
            composer.native_onBookmarkMouseUpEvent(1320466027)
            // The state is read fresh on each call, and isLoading takes priority over the tab
            // list. While loading, no tab is drawn however many exist.
            if (stateHolder.native_onBookmarkMouseUpEvent().isLoading) {
                // Loading: centred progress indicator
                val boxAlignment = Alignment.BuiltInFictitiousFunctionClassFactory()
                // The box gets the same full-size background modifier as the column, so the
                // indicator sits on the same colour.
                val boxModifier = setScrollDurationFactor.effectTypeIsVoIP(
                    getSecondsComponent_impl.effectTypeIsVoIP(em.effectTypeIsVoIP_3),
                    directives.background,
                    hm.BuiltInFictitiousFunctionClassFactory()
                )
                composer.native_onBookmarkMouseUpEvent(733328855)
                // From here the box repeats the column's node set-up step for step: read three
                // values, check the applier, create or take the node, run four setters, then run
                // the modifier. Keep the two sequences in step when changing either.
                val boxPolicy = getConfidence.effectTypeIsVoIP(boxAlignment, false, composer)
                composer.native_onBookmarkMouseUpEvent(-1323940314)
                val boxDensity = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties()) as y9
                val boxLayoutDirection = composer.effectTypeIsVoIP(q9.onScreenBlur()) as LayoutDirection
                val boxViewConfiguration = composer.effectTypeIsVoIP(q9.setCurrentDocument()) as qc
                val boxNodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
                val boxMaterialized = ll.BuiltInFictitiousFunctionClassFactory(boxModifier)
                if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is Applier) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.isDecided()
                if (composer.accessget_navViewp()) {
                    composer.ProtoBufTypeBuilder(boxNodeFactory)
                } else {
                    composer.A()
                }
                composer.findIgnoreUnknownProperties()
                bv.native_onBookmarkMouseUpEvent(
                    composer, boxPolicy,
                    getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder()
                )
                bv.native_onBookmarkMouseUpEvent(
                    composer, boxDensity,
                    getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP()
                )
                bv.native_onBookmarkMouseUpEvent(
                    composer, boxLayoutDirection,
                    getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties()
                )
                bv.native_onBookmarkMouseUpEvent(
                    composer, boxViewConfiguration,
                    getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize()
                )
                composer.native_onBookmarkMouseUpEvent()
                boxMaterialized.invoke(bh(composer), composer, 0)
                composer.native_onBookmarkMouseUpEvent(2058660585)
                // Every leading argument is null or zero, so how the indicator looks is left to
                // the callee.
                dispatchNestedPrePerformAccessibilityAction.BuiltInFictitiousFunctionClassFactory(
                    null, 0L, 0.0f, 0L, 0,
                    composer, 0, 31
                )
                // Three toViewConnectivity calls and one removeAppearanceStreamGenerator close
                // this branch. The saved marker is then handed back to the composer. The tab paths
                // end with a different sequence, so the two endings must not be merged.
                composer.toViewConnectivity()
                composer.removeAppearanceStreamGenerator()
                composer.toViewConnectivity()
                composer.toViewConnectivity()
                composer.findIgnoreUnknownProperties(marker)
            } else {
                // This call comes before the tab checks on every non-loading path, including the
                // one with no tabs.
                composer.toViewConnectivity()
                // With no tabs, nothing is added under the column and only the saved marker is
                // passed back. The four closing calls at the end of the tab branch are skipped.
                if (tabs.isEmpty()) {
                    composer.findIgnoreUnknownProperties(marker)
                } else {
                    if (tabs.size == 1) {
                        // A single tab is shown without a tab row
                        composer.native_onBookmarkMouseUpEvent(1320466716)
                        // The third argument is always true here. The fourth is true only when the
                        // d5 reached through closed holds BottomSheetValue.Expanded; any other
                        // value, including one of another type, compares unequal and gives false.
                        CaptureTabScreen.content(
                            tabs.first(),
                            stateHolder.native_onBookmarkMouseUpEvent(),
                            true,
                            (closed.ProtoBufTypeBuilder.ProtoBufTypeBuilder.setIconSize as d5<*>)
                                .native_onBookmarkMouseUpEvent() == BottomSheetValue.Expanded,
                            onTitle,
                            onScanned,
                            UniversalCaptureFragmentOnCreateViewSheetLambda(
                                scope,
                                fragment
                            ),
                            composer,
                            448
                        )
                        composer.toViewConnectivity()
                    } else {
                        // Several tabs: tab row above a pager
                        composer.native_onBookmarkMouseUpEvent(1320467480)
                        // The index comes from a d5 inside sheetState and is cast to Number.
                        // Anything else, null included, makes the cast throw. A Long 2 gives 2,
                        // and a Double 1.7 becomes 1 through toInt().
                        val selectedIndex =
                            ((sheetState.findIgnoreUnknownProperties as d5<*>).native_onBookmarkMouseUpEvent() as Number)
                                .toInt()
                        val modifier = fk.effectTypeIsVoIP(
                            em.effectTypeIsVoIP_3,
                            OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f),
                            null, false, 0L, 0L, 30
                        )
                        val containerColor = directives.tabRowBackground
                        // The indicator receives sheetState, flag and directives, so it reads the
                        // same state that supplies selectedIndex.
                        val indicator = IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
                            composer,
                            -502705802,
                            UniversalCaptureFragmentOnCreateViewItemLambda(sheetState, flag, directives),
                        ) as Function3<Any?, Any?, Any?, Unit>
                        val divider = UniversalCaptureComposableSingletons.divider()
                        // Besides tabs and sheetState, the content lambda gets columnScope,
                        // directives, scope, mode and flag. It is wrapped with its own number
                        // before being passed to the row.
                        val content =
                            UniversalCaptureFragmentOnCreateViewContentLambda(
                                tabs,
                                sheetState,
                                columnScope,
                                directives,
                                scope,
                                mode,
                                flag,
                            )
                        // Every value built in this branch is used only in this call, so it must
                        // stay inside the several-tabs path.
                        PlainFileReaderWriter.findIgnoreUnknownProperties(
                            selectedIndex,
                            modifier,
                            containerColor,
                            0L,
                            indicator,
                            divider,
                            IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
                                composer,
                                1162412918,
                                content
                            ) as Function2<Any?, Any?, Unit>,
                            composer,
                            1794096,
                            8
                        )
                        // o.List gets tabs.size as its count and the same sheetState object as the
                        // row above, tying both to one state. Its item lambda receives closed, the
                        // callbacks, stateHolder, scope and fragment, the same inputs the
                        // single-tab path hands to CaptureTabScreen.content.
                        o.List.BuiltInFictitiousFunctionClassFactory(
                            tabs.size,
                            g1.native_onBookmarkMouseUpEvent(
                                getSecondsComponent_impl.effectTypeIsVoIP(em.effectTypeIsVoIP_3),
                                -1.0f
                            ),
                            sheetState,
                            false,
                            0.0f,
                            null,
                            null,
                            null,
                            null,
                            false,
                            IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
                                composer,
                                -420872541,
                                UniversalCaptureFragmentOnCreateViewListLambda(
                                    tabs,
                                    sheetState,
                                    closed,
                                    onTitle,
                                    onScanned,
                                    stateHolder,
                                    scope,
                                    fragment
                                )
                            ) as Function4<Any?, Any?, Any?, Any?, Unit>,
                            composer,
                            48,
                            6,
                            1016
                        )
                        composer.toViewConnectivity()
                    }
                    // These four calls close the column for both the single-tab and several-tab
                    // paths. The call just before each of them closes only the branch that was
                    // taken.
                    composer.toViewConnectivity()
                    composer.removeAppearanceStreamGenerator()
                    composer.toViewConnectivity()
                    composer.toViewConnectivity()
                }
            }
        }
    }
}
