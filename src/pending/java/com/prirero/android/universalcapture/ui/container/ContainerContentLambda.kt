/*
 * Provides the outer composable content for the capture container. Unless the composer can skip
 * the group, it wraps a remembered ContainerContentLambda1 in CaptureTheme.provide. All twelve
 * captured values are handed through unchanged, so this layer adds only the theme and the skip
 * check.
 */
package com.prirero.android.universalcapture.ui.container

import com.prirero.android.universalcapture.ui.UniversalCaptureTab
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import kotlinx.coroutines.CoroutineScope
import common.CaptureDirectives
import common.CaptureDisplayMode
import common.CapturePagerState
import common.CaptureTheme
import common.CaptureUiState
import common.ComposableLambdas
import common.SheetLayoutState
import common.SheetScaffoldState
import o.State2
import common.UiComposer

internal class ContainerContentLambda(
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
            // The inner lambda goes through ComposableLambdas.remember with a fixed key and this
            // composer. Any new captured value must be added both here and to
            // ContainerContentLambda1's constructor.
            CaptureTheme.provide(null, null, null,
                ComposableLambdas.remember(composer, -1549041930,
                    ContainerContentLambda1(segment, uiState, sheetLayoutState, fragment, scope, directives,
                        tabs, onText, onScanned, pagerState, flag, mode)),
                composer, 3072, 7)
        }
    }
}
