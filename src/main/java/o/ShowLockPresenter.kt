/*
 * Runs an event's lock screen: it offers fingerprint unlock, checks typed passwords against the
 * saved post's lockPassword and counts failures. The count lives in leftAttempts and in default
 * shared preferences, where -1 means none stored. loadAttempts must run before onPasswordEntered,
 * or a count left at 0 ends the lock on the first wrong password.
 */
package o

import android.preference.PreferenceManager
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.lock.data.LockProperties
import kotlinx.coroutines.launch
import app.Injection as AppServices
import common.MainApplication as ApplicationHolder
import o.LockManager as EventPostStore

class ShowLockPresenter(

        private val postStore: EventPostStore,
        private val event: PrireRoEvent,
        private val view: EventLockContract.View) : EventLockContract.Presenter {
    private var leftAttempts = 0
    private var lockProperties: LockProperties
    init {
        // Throws NullPointerException when the event has no lock properties, so only locked events
        // may be given.
        lockProperties = event.eventLockProperties!!
    }

    override fun onResume() {
        val post = EventPostStore.getSavedPost()
        // Fingerprint is offered only when the lock allows it and a post is saved, whose
        // useFingerprint flag is passed on.
        if (lockProperties.isFingerprintAllowed() && post != null) {
            view.showFingerprintDialogOnResume(post.useFingerprint)
        } else {
            view.disableFingerprintAuth()
        }
    }


    override fun onPasswordEntered(password: String) {
        // With no saved post there is nothing to check against, so the input is ignored.
        val post = EventPostStore.getSavedPost() ?: return

        // Password is correct
        if ((post.lockPassword == password)) {
            EventPostStore.getSavedPost()?.let { it.useFingerprint = false
                EventPostStore.saveSavedPost(it)
            }
            // Storing -1 clears the count, so the next loadAttempts starts again from
            // maxFailedAttempts.
            PreferenceManager.getDefaultSharedPreferences(ApplicationHolder.context).edit()
                    .putInt(EVENT_LEFT_ATTEMPTS, -1).apply()
           view.hideView()
            return
        }

        //decrement one of failed attempting
        leftAttempts -= 1
        // With maxFailedAttempts 3, wrong entries leave 2, then 1, each shown in the error; the
        // third reaches 0, stored as -1.
        PreferenceManager.getDefaultSharedPreferences(ApplicationHolder.context).edit()
                .putInt(EVENT_LEFT_ATTEMPTS, if (leftAttempts <= 0) -1 else leftAttempts).apply()


        if (leftAttempts <= 0) {
            AppServices.scope.launch {
                //Delete stored lock data for event
                AppServices.getEncryptedPreferences("event_lock_user_data_secure_preferences").edit()
                        .remove(EventPostStore.eventKey(event))
                        .apply()
                AppServices.eventSession().clearActiveEvent(event)
                //Show event list screen
                view.showEventList()
            }

        } else {
            //display number of remaining attempts
            view.showError(AppServices.translator()
                    .translate("event_lock.error.password_wrong", leftAttempts))
            return
        }
    }

    override fun loadAttempts() {
        leftAttempts = if (PreferenceManager.getDefaultSharedPreferences(ApplicationHolder.context).getInt(EVENT_LEFT_ATTEMPTS, -1) == -1) {
            lockProperties.maxFailedAttempts
        } else {
            PreferenceManager.getDefaultSharedPreferences(ApplicationHolder.context).getInt(EVENT_LEFT_ATTEMPTS, -1)
        }
    }

    companion object {
        private const val EVENT_LEFT_ATTEMPTS = "eventLeftAttempts"
    }
}
