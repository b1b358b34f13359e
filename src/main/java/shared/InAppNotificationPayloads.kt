package shared

import android.os.Bundle
import androidx.core.os.bundleOf
import com.prirero.android.notification.inapp.InAppAction
import com.prirero.android.notification.inapp.data.InAppNotificationContent
import com.prirero.android.notification.inapp.data.InAppNotificationStyle

/** Packs what an in-app notification shows into the extras of the broadcast that shows it. */
object InAppNotificationPayloads {
    const val CONTENT = "content"
    const val STYLE = "style"
    const val ACTION = "action"
    const val DURATION = "duration"

    /** [duration] is in seconds. */
    fun createBundle(content: InAppNotificationContent, style: InAppNotificationStyle, action: InAppAction, duration: Int): Bundle =
        bundleOf(CONTENT to content, STYLE to style, ACTION to action, DURATION to duration)
}
