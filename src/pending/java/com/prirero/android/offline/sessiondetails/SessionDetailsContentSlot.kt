/*
 * A three-argument callback that turns the fragment's viewModel.detailsState into an
 * ExtractedTextRequest.Details value and hands it, with c, to the fragment's
 * SessionDetailsContent.
 */
package com.prirero.android.offline.sessiondetails

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import o.ExtractedTextRequest
import o.PrireRoRepositorystopWatching1
import o.ab
import o.d5

internal class SessionDetailsContentSlot(private val `$sessionFragment`: SessionDetailsFragment) :
        Lambda<Unit>(3),
        Function3<PrireRoRepositorystopWatching1, ab, Int, Unit> {
    override fun invoke(
        it: PrireRoRepositorystopWatching1,
        c: ab,
        ci: Int
    ) {
        // 0x51 keeps the bits worth 1, 16 and 64. So ci = 16 can take the short path, while ci =
        // 17 or 80 always renders.
        if ((ci and 0x51) == 16 && c.printStackTrace()) {
            c.hasFeature()
        } else {
            // Both casts throw ClassCastException if detailsState or its value is of another type.
            val s = (`$sessionFragment`.viewModel.detailsState as d5).native_onBookmarkMouseUpEvent() as ExtractedTextRequest.Details
            `$sessionFragment`.SessionDetailsContent(s, c, 0b1001000)
        }
    }
}
