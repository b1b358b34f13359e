/*
 * Decides whether and which lock dialog to show for the current event, and stores a per-event
 * UnlockRequest (SavedPost) as JSON in encrypted preferences. showLockScreen runs on the app scope
 * and first checks the active event's lock flag from the database. It then checks whether an entry
 * exists for the current event and picks set-lock or show-lock from that. showLockCommand rechecks
 * the in-memory current event and shows the dialog under one fragment tag. The save and load
 * methods report failures instead of throwing.
 */
package o

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.DeviceUtils as WindowSecurity
import app.Injection as AppSession
import common.ErrorReporter
import core.AppLockManager as CallDispatcher
import o.UnlockRequest as SavedPost
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.lock.data.LockCommand
import com.prirero.android.lock.event.set.SetLockFragment
import com.prirero.android.lock.event.show.ShowLockFragment
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LockManager {

    /**
     * The database's active event only gates the check; the key comes from the session's
     * currentEvent, whose !! throws if it is null while an active event exists.
     */
    suspend fun hasStoredEventAsync(): Boolean {
        return withContext(ioDispatcher) {
            val database = AppSession.state().database
            val activeEvent = runInTransaction(database, LoadActiveEventAction(AppSession.state()))
            activeEvent?.let {
                AppSession.getEncryptedPreferences("event_lock_user_data_secure_preferences")
                        .contains(eventKey(AppSession.state().currentEvent!!))
            } ?: false
        }
    }

    /**
     * Returns false when there is no active event or it has no lock properties.
     */
    suspend fun isLockEnabledAsync(): Boolean {
        return withContext(ioDispatcher) {
            val database = AppSession.state().database
            val state = AppSession.state()
            val activeEvent = runInTransaction(database, LoadActiveEventAction(state))
            activeEvent?.eventLockProperties?.isLockEnabled ?: false
        }
    }


    /**
     * Used by both async checks to run database and preference reads off the caller's thread.
     */
    private val ioDispatcher = Dispatchers.IO

    @JvmStatic
    fun showLockScreen(fm: FragmentManager) {
        AppSession.scope.launch {
            if (!isLockEnabledAsync()) return@launch

            // For example, if the lock is enabled and an entry exists, SHOW_LOCK is shown; if the
            // lock is enabled and no entry exists, SHOW_SET_LOCK is shown so a lock can be set
            // first.
            if (hasStoredEventAsync()) {
                showLockCommand(LockCommand.SHOW_LOCK, fm)
            } else {
                showLockCommand(LockCommand.SHOW_SET_LOCK, fm)
            }
        }
    }


    /**
     * The tag lookup keeps a second lock dialog from stacking on one already shown. Because
     * showNow commits synchronously, the fragment is attached before its activity is passed on.
     */
    private fun showFragmentIfAbsent(fm: FragmentManager, fragment: DialogFragment) {
        if (fm.findFragmentByTag("event_lock_fragment") == null &&
            fm.findFragmentByTag("event_lock_fragment") == null) {
            fragment.showNow(fm, "event_lock_fragment")
            WindowSecurity.setSecureWindow(fragment.activity)
        }
    }

    fun showLockCommand(command: LockCommand, fm: FragmentManager) {
        val event = AppSession.state().currentEvent
        // A missing event, or a lock flag that is null or false, shows nothing, even if the async
        // checks passed earlier.
        if (event == null || event.eventLockProperties?.isLockEnabled != true) return

        // Indirect call; a true result suppresses the lock dialog
        val args = arrayOfNulls<Any>(1)
        args[0] = CallDispatcher.getInstance()
        if (CallDispatcher.dispatch(args, 1227948798, -1227948797, System.identityHashCode(args[0])) as Boolean) return

        when (command) {

            LockCommand.SHOW_SET_LOCK -> {
                val fragment = SetLockFragment.newInstance()
                showFragmentIfAbsent(fm, fragment)
            }

            LockCommand.SHOW_LOCK -> {
                val fragment = ShowLockFragment.newInstance()
                showFragmentIfAbsent(fm, fragment)
            }

            else -> {
                ErrorReporter.report("Lock command unknown!")
            }
        }
    }

    /**
     * The key is eid followed by pid, so eid 12 and pid 3 give "123". It matches eventKey, so
     * saving and the existence check agree.
     */
    private fun keyFor(event: PrireRoEvent): String = "${event.eid}${event.pid}"

    fun eventKey(event: PrireRoEvent): String = "${event.eid}${event.pid}"

    /**
     * Returns true once the edit is queued with apply, which writes in the background.
     * Serialization errors or a null currentEvent are reported and give false.
     */
    fun saveSavedPost(post: SavedPost): Boolean {
        return try {
            val encryptedPreferences = AppSession.getEncryptedPreferences("event_lock_user_data_secure_preferences")
            val mapper = ObjectMapperFactory.mapper()
            encryptedPreferences
                    .edit()
                    .putString(keyFor(AppSession.state().currentEvent!!), mapper.writeValueAsString(post))
                    .apply()
            true
        } catch (e: Exception) {
            ErrorReporter.report(e)
            false
        }
    }

    fun getSavedPost(): SavedPost? {
        return try {
            val encryptedPreferences = AppSession.getEncryptedPreferences("event_lock_user_data_secure_preferences")
            val mapper = ObjectMapperFactory.mapper()
            // Any failure, such as a null currentEvent or stored text that does not parse, is
            // reported and yields null.
            mapper.readValue(encryptedPreferences.getString(keyFor(AppSession.state().currentEvent!!), ""), SavedPost::class.java)
        } catch (e: Exception) {
            ErrorReporter.report(e)
            null
        }
    }
}
