/*
 * Renders each ExtractedTextRequest.Label in `$details`, in list order, through
 * a7.findIgnoreUnknownProperties with the label's text. Both of the label's colour strings go
 * through ThemeHelper.parseColor and are packed into the upper half of a Long. The text colour is
 * passed directly. The background colour sits inside a modifier chain built from
 * em.effectTypeIsVoIP with 4, 14 and 8 passed through OTC_VIDEO_FRAME_FORMAT_RGB24_get. All labels
 * share the same 13 sp font size value. If the list is empty, nothing is emitted.
 */
package com.prirero.android.offline.sessiondetails

import com.prirero.android.helpers.ThemeHelper
import o.ExtractedTextRequest
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.a7
import o.ab
import o.em
import o.enterFormEditingMode
import o.fork
import o.isSetterVisible
import o.releaseAudioResources
import o.setScrollDurationFactor
import o.xc
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class SessionDetailsItemLambda(private val `$details`: List<ExtractedTextRequest.Label>) :
        Lambda<Unit>(3),
        Function3<isSetterVisible, ab, Int, Unit> {
    override fun invoke(
        it: isSetterVisible,
        c: ab,
        ci: Int
    ) {
        // The test passes only when bit 16 is set and bits 1 and 64 are clear, and
        // c.printStackTrace() is true. In that case no label is emitted.
        if ((ci and 0x51) == 16 && c.printStackTrace()) {
            c.hasFeature()
        } else {
            // The list returned by map is not used; map only serves to emit one text call per
            // label.
            `$details`.map { v ->
                val s = v.text
                // 13 sp packed as a text unit value
                val fontSize = xc.effectTypeIsVoIP(13.0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
                // -16777216 is opaque black (0xFF000000)
                val textColor = fork.BuiltInFictitiousFunctionClassFactory(
                        ThemeHelper.getInstance().parseColor(v.textColor, -16777216).toULong() shl 32
                )
                // The background colour is packed with the same sign-extend-and-shift step as the
                // text colour before it reaches setScrollDurationFactor.
                a7.findIgnoreUnknownProperties(
                        s,
                        enterFormEditingMode.findIgnoreUnknownProperties(
                                setScrollDurationFactor.effectTypeIsVoIP(
                                        enterFormEditingMode.findIgnoreUnknownProperties(
                                                em.effectTypeIsVoIP,
                                                OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(4.0f)
                                        ),
                                        fork.BuiltInFictitiousFunctionClassFactory(
                                                ThemeHelper.getInstance().parseColor(v.backgroundColor, -16777216).toULong() shl 32
                                        ),
                                        releaseAudioResources.findIgnoreUnknownProperties(OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(14.0f))
                                ),
                                OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(8.0f)
                        ),
                        textColor,
                        fontSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        c, 3072, 0, 131056
                )
            }
        }
    }
}
