/*
 * Shows a long toast at the bottom of the screen when a broadcast carries a string list under
 * "extras". The current event's flags can first drop agenda or menu entries from that list.
 * Nothing is shown if no entries remain.
 */
package o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.prirero.android.PrireRoActivity
import core.ServiceLocator

class ContentUpdateReceiver(private val activity: PrireRoActivity
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent, extras bundle or list ends handling silently.
        intent?.extras?.getStringArrayList("extras")?.let {

            // Copied into a mutable list so entries can be dropped without changing the list
            // inside the intent.
            val repositoriesUpdated = it.toMutableList()

            // With no current event nothing is filtered, so every received entry counts.
            ServiceLocator.eventManager().currentEvent?.let {

                if (!it.shouldShowAgendaContentUpdateMessages) {
                    // remove drops only the first matching entry, so a second SESSIONS_UPDATE in
                    // the list would remain.
                    repositoriesUpdated.remove("SESSIONS_UPDATE")
                }

                if (!it.shouldShowMenuContentUpdateMessages && repositoriesUpdated.contains("MENU_UPDATE")) {
                    repositoriesUpdated.remove("MENU_UPDATE")
                }
            }

            if (repositoriesUpdated.isEmpty()) {
                return
            }

            repositoriesUpdated.toList().also { repositoriesToUpdate ->
                val layout = activity.layoutInflater.inflate(com.prirero.android.R.layout.online_toast, null)
                val tv = layout.findViewById<TextView>(com.prirero.wipo.R.id.toast_message)!!
                // The agenda text is used only when SESSIONS_UPDATE is the only remaining entry;
                // [SESSIONS_UPDATE, MENU_UPDATE] and [MENU_UPDATE] both get the general text.
                tv.text = ServiceLocator.translator().translate(when {
                    repositoriesToUpdate.size == 1 && repositoriesToUpdate.first() == "SESSIONS_UPDATE" -> {
                        "event_state_changes.agenda_sessions"
                    }
                    else -> {
                        "event_state_changes.nav_spotman"
                    }
                })

                val toast = Toast(activity)
                // The offset is 64 dp turned into pixels and rounded. At density 2.0, 64*2+0.5 =
                // 128.5, which truncates to 128 px.
                toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, (64 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
                toast.duration = Toast.LENGTH_LONG
                toast.view = layout
                toast.show()
            }
        }
    }
}
