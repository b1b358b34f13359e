/*
 * Draws the fragment's body content by computing change flags for the argument it, then either
 * skipping or calling isMeasurementUpToDate.effectTypeIsVoIP. That call gets a remembered lambda
 * that builds each entry through getLName.ProtoBufTypeBuilder, with content taken from
 * fragment.SnackbarBackgroundColor_XeAY9LY.
 */
package com.prirero.android.spotmanmenu

import o.IntrinsicMeasureBlocksVerticalMaxWidth12
import o.ab
import o.getLName
import o.isMeasurementUpToDate
import o.removeAnnotation
import o.setZoomTransitionDuration

internal class OnCreateViewBodyContent(private val fragment: SpotManMenuComposeFragment) :
    Function3<@ParameterName(name = "it") removeAnnotation, ab, Int, Unit> {
    override fun invoke(it: removeAnnotation, composer: ab, changed: Int) {
        // Change flags: the body is skipped when its argument is unchanged
        var p1 = changed
        // If the caller left the argument bits (mask 14) unset, ask the composer whether it
        // changed: 4 if it did, 2 if not.
        if ((changed and 14) == 0) {
            p1 = changed or if (composer.BuiltInFictitiousFunctionClassFactory(it)) 4 else 2
        }

        // Skipping also needs bit 16 from the caller. With changed = 16 and an unchanged argument,
        // p1 = 18, and 18 and 91 = 18, so hasFeature runs in place of the body when
        // printStackTrace returns true. With changed = 0, p1 is 2 or 4, so the body runs.
        if ((p1 and 91) == 18 && composer.printStackTrace()) {
            composer.hasFeature()
        } else {
            // The flags pass the argument bits (p1 and 14) on with 384, and the inner lambda asks
            // the fragment for content with flags 72.
            isMeasurementUpToDate.effectTypeIsVoIP(
                it,
                null,
                IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
                    composer,
                    -159612755,
                    { data: setZoomTransitionDuration, snackbarComposer: ab, _: Int ->
                        getLName.ProtoBufTypeBuilder(
                            data,
                            null,
                            false,
                            null,
                            fragment.SnackbarBackgroundColor_XeAY9LY(data, snackbarComposer, 8 or 64),
                            0L,
                            0L,
                            0f,
                            snackbarComposer,
                            8,
                            238,
                        )
                    }
                ),
                composer,
                384 or (p1 and 14),
                2
            )
        }
    }
}
