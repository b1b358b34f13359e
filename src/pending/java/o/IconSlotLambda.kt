/*
 * Draws an icon slot: render folds composer checks on scope and size into a dirty mask and returns
 * early when allowed. Otherwise it passes scope, size, a tint color and the low mask bits to
 * OperationCanceledException.findIgnoreUnknownProperties.
 */
package o

import com.prirero.android.helpers.Themer
import kotlin.jvm.internal.Lambda

object IconSlotLambda : Lambda<Unit>(4),
        Function4<memoryNotification, OTC_VIDEO_FRAME_FORMAT_RGB24_get, ab, Int, Unit> {
    override fun invoke(p1: memoryNotification, p2: OTC_VIDEO_FRAME_FORMAT_RGB24_get, composer: ab, changed: Int) {
        render(p1, p2.findIgnoreUnknownProperties, composer, changed)
    }

    fun render(scope: memoryNotification, size: Float, composer: ab, changed: Int) {
        // With changed = 0 and both composer checks false, dirty becomes 2 or 16 = 18; 18 and
        // 0x2db is 18, not 146, so that call does not skip.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.BuiltInFictitiousFunctionClassFactory(scope)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.effectTypeIsVoIP(size)) 32 else 16)
        }
        // Skip when nothing changed
        if ((dirty and 0x2db) == 146 && composer.printStackTrace()) {
            composer.hasFeature()
            return
        }
        val color: Int = Themer.getIconSlotColor()
        OperationCanceledException.findIgnoreUnknownProperties(scope, size, null, false, false, false, 0L,
                fork.BuiltInFictitiousFunctionClassFactory(color.toLong() shl 32), null, 0.0f, false, 0.0f,
                composer, (dirty and 0xe) or (dirty and 0x70), 0, 3964)
    }
}
