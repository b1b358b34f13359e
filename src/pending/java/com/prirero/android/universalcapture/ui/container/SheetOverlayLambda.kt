/*
 * Shows the state's sheet in an overlay whose width and height come from SizeUtils.resolve and
 * whose close action calls toViewConnectivity on the fragment's nav controller.
 */
package com.prirero.android.universalcapture.ui.container

import androidx.navigation.fragment.NavHostFragment
import o.ab
import o.d5
import shared.SheetOverlay
import shared.SheetSizes
import shared.SizeUtils
import shared.UniversalCaptureState

internal class SheetOverlayLambda(
    private val sizes: SheetSizes,
    private val state: d5<UniversalCaptureState>,
    private val fragment: UniversalCaptureFragment
) : (ab, Int) -> Unit {
    override fun invoke(composer: ab, changed: Int) {
        // changed 2 gives 2 and 0xb = 2, so composer.printStackTrace() decides, while changed 3
        // gives 3 and the overlay is shown directly.
        if (changed and 0xb != 2 || !composer.printStackTrace()) {
            SheetOverlay.show(
                sheet = state.native_onBookmarkMouseUpEvent().sheet,
                width = SizeUtils.resolve(sizes.width),
                height = SizeUtils.resolve(sizes.height),
                onClose = { NavHostFragment.findNavController(fragment).toViewConnectivity(); Unit },
                0.0f,
                null,
                null,
                composer = composer,
                changed = 0,
                112
            )
        } else {
            composer.hasFeature()
        }
    }
}
