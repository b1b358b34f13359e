/*
 * Renders sheet content by passing the state's listeners and config, the host session, the child
 * fragment manager and a SheetLaunchLambda to SheetLauncher.show, or calls composer.hasFeature()
 * when the test at its start fails.
 */
package com.prirero.android.universalcapture.ui.container

import kotlinx.coroutines.CoroutineScope
import o.ab
import o.d5
import shared.CaptureHost
import shared.SheetLauncher
import shared.SheetScope
import shared.UniversalCaptureState

internal class SheetContentLambda(
    private val host: CaptureHost,
    private val fragment: UniversalCaptureFragment,
    private val state: d5<UniversalCaptureState>,
    private val scope: CoroutineScope
) : (SheetScope, ab, Int) -> Unit {
    override fun invoke(
        scope2: SheetScope,
        composer: ab,
        changed: Int
    ) {
        // The mask binds before the comparison: changed 0x10 gives 0x10 and 0x51 = 16, so
        // composer.printStackTrace() decides, while changed 0x11 gives 17 and the sheet is shown
        // directly.
        if (changed and 0x51 != 16 || !composer.printStackTrace()) {
            // With no listeners, nothing is shown.
            val listeners = state.native_onBookmarkMouseUpEvent().listeners ?: return
            SheetLauncher.show(
                listeners = listeners,
                session = host.session,
                fragmentManager = fragment.childFragmentManager,
                config = state.native_onBookmarkMouseUpEvent().config,
                onLaunchMetadata = SheetLaunchLambda(scope, fragment),
                composer = composer,
                512
            )
        } else {
            composer.hasFeature()
        }
    }
}
