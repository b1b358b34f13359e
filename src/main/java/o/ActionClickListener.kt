/*
 * Click handler that runs an in-app action's callback, then sets the holder's bottom sheet state
 * to 4 and schedules hiding.
 */
package o

import android.view.View
import com.prirero.android.notification.inapp.InAppAction

class InAppActionClickListener(private val action: InAppAction, private val holder: InAppNotificationBinder) : View.OnClickListener {

    override fun onClick(view: View) {
        action.onAction.invoke()
        holder.bottomSheetBehavior.setState(4)
        // Hiding waits 500 ms.
        holder.bottomSheetLayout.postDelayed(HideRunnable(holder), 500L)
    }
}
