/*
 * Presents the event lock screen and checks a request to change the lock password. On construction
 * it asks the session dispatcher whether to show the locked state, and it switches the view to PIN
 * input when the current event's lock type is PIN. changePassword clears earlier errors and runs
 * every check, so each failing field gets its own message. Only after all checks does it save the
 * new code through the lock store and report the outcome through the view.
 */
package o

import com.prirero.android.lock.data.LockFieldType
import com.prirero.android.lock.data.LockType
import app.Injection as EventContext
import core.AppLockManager as SessionState
import o.LockManager as LockStore
import o.UnlockRequest as LockCode

class EventLockPresenter(private val lockSource: LockStore, private val lockView: EventLockContract.LockView) :
    EventLockContract.LockPresenter {

    private val marker = SessionState.getInstance()
    private var mergeState = EventContext.translator()

    init {
        // Boolean flag resolved through the shared dispatcher
        val args = arrayOfNulls<Any>(1)
        args[0] = marker
        // The dispatcher's result is cast straight to Boolean; true puts the view into its locked
        // state.
        if (SessionState.dispatch(args, 1227948798, -1227948797, System.identityHashCode(marker)) as Boolean) {
            lockView.showLockedState()
        }

        // A current event is required; without one, construction throws.
        val event = EventContext.current().event
            ?: throw UninitializedPropertyAccessException("")

        event.eventLockProperties?.let {
            if (LockType.fromValue(it.lockType) == LockType.PIN) {
                lockView.usePinInput()
            }
        }
    }

    override fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String) {
        val getEvent = EventContext.current()
        val event = getEvent.event
            ?: throw UninitializedPropertyAccessException("")

        var errorMessage = ""
        val eventLockProperties = event.eventLockProperties
        // Null when nothing is saved. A null never equals a String, so the old-password check
        // below then always fails.
        val lockPassword = LockStore.getSavedPost()?.lockPassword
        // The !! makes event lock properties a precondition; the minimum length comes from them.
        val lockingPasswordLength = eventLockProperties!!.minLength
        lockView.clearErrors()

        if (lockPassword != oldPassword) {
            errorMessage = mergeState.translate("event_lock.error.old_password_wrong")
            lockView.showFieldError(LockFieldType.OLD_PASSWORD, errorMessage)
        }

        if (newPassword.isEmpty()) {
            errorMessage = mergeState.translate("event_lock.error.password_empty")
            lockView.showFieldError(LockFieldType.PASSWORD, errorMessage)
        }

        if (newPassword != confirmPassword) {
            errorMessage = mergeState.translate("event_lock.error.password_different")
            lockView.showFieldError(LockFieldType.CONFIRM_PASSWORD, errorMessage)
        }

        // Several checks can hit the PASSWORD field. For example, an empty new password with
        // minLength 4 triggers both the empty check and this length check.
        if (newPassword.length < lockingPasswordLength) {
            errorMessage = mergeState.format(
                "event_lock.error.password_length",
                lockingPasswordLength
            )
            lockView.showFieldError(LockFieldType.PASSWORD, errorMessage)
        }

        if (newPassword == oldPassword) {
            errorMessage = mergeState.translate("event_lock.error.same_old_password")
            lockView.showFieldError(LockFieldType.PASSWORD, errorMessage)
        }

        // errorMessage holds the last message assigned, and saving runs only while it is still
        // empty.
        if (errorMessage.isEmpty()) {
            // A false return from the store shows a generic error message instead of the success
            // message.
            if (LockStore.saveSavedPost(LockCode(newPassword))) {
                lockView.onPasswordSaved()
                lockView.showMessage(mergeState.translate("event_lock.message.code_saved"))
            } else {
                lockView.showMessage("ERROR!")
            }
        }
    }
}
