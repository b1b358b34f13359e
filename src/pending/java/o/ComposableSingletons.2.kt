/*
 * Holds one cached lambda that builds a dirty mask from its change flags, then either returns
 * early or passes the notification, the state's findIgnoreUnknownProperties value and the theme
 * color to OperationCanceledException.findIgnoreUnknownProperties.
 */
package o

import com.prirero.android.helpers.Themer

object ComposableSingletons {
    val content: Function4<memoryNotification, OTC_VIDEO_FRAME_FORMAT_RGB24_get, ab, Int, Unit> =
        de_2(683269486, false).also { lambda ->
            lambda.native_onBookmarkMouseUpEvent { notification: memoryNotification, state: OTC_VIDEO_FRAME_FORMAT_RGB24_get, ab1: ab, changed: Int ->
                val f = state.findIgnoreUnknownProperties
                var dirty = changed
                // With bits 0xe clear, dirty gains 4 if ab1 reports a change for notification,
                // else 2; changed 0 and true gives 4.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (ab1.BuiltInFictitiousFunctionClassFactory(notification)) 4 else 2)
                }
                // Same rule for f in bits 0x70, giving 32 or 16.
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (ab1.effectTypeIsVoIP(f)) 32 else 16)
                }
                // Nothing changed and the composer may skip: jump past this group.
                if ((dirty and 0x2db) == 146 && ab1.printStackTrace()) {
                    ab1.hasFeature()
                    return@native_onBookmarkMouseUpEvent
                }
                // The color is placed in the upper 32 bits before fork.
                val integer = Themer.getThemeColor()
                OperationCanceledException.findIgnoreUnknownProperties(
                    notification, f, null, false, false, false, 0L,
                    fork(integer.toULong() shl 32), null, 0.0f, false, 0.0f, ab1,
                    (dirty and 0xe) or (dirty and 0x70), 0, 3964
                )
            }
        } as Function4<memoryNotification, OTC_VIDEO_FRAME_FORMAT_RGB24_get, ab, Int, Unit>
}
