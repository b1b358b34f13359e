package o

import android.graphics.Bitmap
import android.view.View
import com.prirero.android.notification.inapp.InAppAction
import com.prirero.android.notification.inapp.data.InAppNotificationStyle

/** Shows an in-app notification banner through a builder that fills and shows its sheet. */
object InAppNotificationDisplay {

    interface NotificationBuilder {
        fun build(image: Bitmap?, style: InAppNotificationStyle): NotificationBuilder

        fun setAction(action: InAppAction): NotificationBuilder

        fun setAutoHideDelay(delay: Long): NotificationBuilder

        fun show()

        /** Makes the banner's sheet visible. */
        fun show(view: View) {
            view.visibility = View.VISIBLE
        }
    }
}
