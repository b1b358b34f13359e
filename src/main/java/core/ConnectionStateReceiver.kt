/*
 * Reacts to connectivity broadcasts whose "STATE_EXTRA" string names the new state. A regained
 * connection shows a translated toast across the bottom of the screen. A lost connection opens the
 * offline dialog, or emits true on the offline indicator's flow when fragment transactions are no
 * longer allowed.
 */
package core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.prirero.android.PrireRoActivity
import com.prirero.android.offline.OfflineDialog
import kotlinx.coroutines.launch

class ConnectionStateReceiver(private val activity: PrireRoActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or a missing extra returns early, and any other state string matches no
        // branch and does nothing.
        val state = intent?.getStringExtra("STATE_EXTRA") ?: return
        when (state) {
            "STATE_CONNECTION_REGAINED" -> {
                val toast = Toast(activity)
                toast.duration = Toast.LENGTH_SHORT
                val view = activity.layoutInflater.inflate(com.prirero.android.R.layout.online_toast, null)
                (view.findViewById<View>(com.prirero.wipo.R.id.toast_message) as TextView).text = ServiceLocator.translator().translate("offline.online")
                toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
                    0, (64 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
                toast.view = view
                toast.show()
            }

            "STATE_CONNECTION_LOST" -> {
                val fm = activity.supportFragmentManager
                // The dialog can only be shown while the fragment manager still accepts transactions
                if (fm.isStateSaved || fm.isDestroyed) {
                    ServiceLocator.offlineIndicator().apply {
                        // Emitting happens asynchronously in the indicator's own scope, so this
                        // receiver returns before collectors react.
                        scope.launch { showOfflineSign.emit(true) }
                    }
                } else {
                    OfflineDialog.newInstance().show(fm, "")
                }
            }
        }
    }

}
