/*
 * A two-argument callback that either takes the short c.hasFeature() path or calls
 * getFROZEN_FRAME_THRESHOLD_NSdd_sdk_android_release.ProtoBufTypeBuilder. That call gets the two
 * stored colours converted through fork and a SessionDetailsNavigateUp for the fragment.
 */
package com.prirero.android.offline.sessiondetails

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import o.ab
import o.fork
import o.getFROZEN_FRAME_THRESHOLD_NSdd_sdk_android_release

internal class SessionDetailsContentBody(
    private val `$endColor`: Long,
    private val `$fabColor`: Long,
    private val `$sessionFragment`: SessionDetailsFragment
) :
        Lambda<Unit>(2),
        Function2<ab, Int, Unit> {
    override fun invoke(c: ab, changed: Int) {
        // 0xb keeps the bits worth 1, 2 and 8. Only changed = 2 matches: 3 gives 3 and 10 gives
        // 10. The short path runs only if c.printStackTrace() is also true.
        if ((changed and 0xb) == 2 && c.printStackTrace()) {
            c.hasFeature()
        } else {
            getFROZEN_FRAME_THRESHOLD_NSdd_sdk_android_release.ProtoBufTypeBuilder(
                "",
                    fork.findIgnoreUnknownProperties(`$endColor`),
                    fork.findIgnoreUnknownProperties(`$fabColor`),
                    SessionDetailsNavigateUp(`$sessionFragment`),
                0.0f,
                null,
                null,
                c,
                0b110,
                112
            )
        }
    }
}
