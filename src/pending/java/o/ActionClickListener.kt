package o

import android.view.View
import com.prirero.android.notification.inapp.InAppAction

class ActionClickListener(private val action: InAppAction, private val holder: PanelHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        // The action's callback runs before the status changes, and dismissal is posted to run 500
        // ms later.
        action.onAction.invoke()
        holder.state.setStatus(4)
        holder.view.postDelayed(DismissRunnable(holder), 500L)
    }
}
