/*
 * Builds the capture screen's sheet scaffold from state read at composition time. It derives two
 * values: sheet gestures are enabled only in Swipeable mode, so Pinned or any other mode turns
 * them off, and the peek height is taken from the sheet layout state. It then calls
 * SheetScaffold.compose with the scaffold state and three remembered lambdas, each receiving only
 * the captured values it uses. Like its caller, it skips the whole group when the composer reports
 * nothing changed.
 */
package com.prirero.android.universalcapture.ui.container

import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.prirero.android.universalcapture.ui.UniversalCaptureTab
import common.CaptureDirectives
import common.CaptureDisplayMode
import common.CaptureMode
import common.CapturePagerState
import common.CaptureUiState
import common.ComposableLambdas
import common.SheetLayoutState
import common.SheetScaffold
import common.SheetScaffoldState
import o.State2
import common.UiComposer
import kotlinx.coroutines.CoroutineScope

internal class ContainerContentLambda1(
    private var segment: SheetScaffoldState,
    private var uiState: State2<CaptureUiState>,
    private var sheetLayoutState: State2<SheetLayoutState>,
    private var fragment: UniversalCaptureFragment,
    private var scope: CoroutineScope,
    private var directives: CaptureDirectives,
    private var tabs: List<UniversalCaptureTab>,
    private var onText: (String) -> Unit,
    private var onScanned: (GmsDocumentScanner) -> Unit,
    private var pagerState: CapturePagerState,
    private var flag: Boolean,
    private var mode: CaptureDisplayMode
) : Function2<UiComposer, Int, Unit> {

    override fun invoke(composer: UiComposer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0xB) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Sheet gestures are only enabled in swipeable mode
            val gesturesEnabled = `UniversalCaptureFragment$onCreateView$1$1`.readUiState(uiState).mode is CaptureMode.Swipeable
            // The peek height is read through the helper rather than from sheetLayoutState
            // directly, and it is the only layout value passed on.
            val peekHeight = `UniversalCaptureFragment$onCreateView$1$1`.readSheetPeekHeight(sheetLayoutState)
            // gesturesEnabled and peekHeight are the only values computed here. The other plain
            // arguments are literal nulls, zeros and false, and each of the three lambdas is
            // remembered under its own fixed key.
            SheetScaffold.compose(
                ComposableLambdas.remember(composer, 174848839,
                    `UniversalCaptureFragment$onCreateView$1$1$4$1$1`(segment, fragment, uiState, scope)),
                null, segment,
                ComposableLambdas.remember(composer, 1084028730,
                    `UniversalCaptureFragment$onCreateView$1$1$4$1$2`(directives, uiState, fragment)),
                null, null, 0, gesturesEnabled, null, 0.0f, 0L, 0L, peekHeight, null,
                false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                ComposableLambdas.remember(composer, 1814962252,
                    `UniversalCaptureFragment$onCreateView$1$1$4$1$3`(directives, tabs, segment, onText, onScanned,
                        pagerState, uiState, scope, fragment, flag, mode)),
                composer, 3078, 0, 384, 4190066)
        }
    }
}
