/*
 * Validates a new event lock password and stores it on success. savePassword clears earlier
 * errors, then runs three independent checks, each reporting to the password or confirmation
 * field; the code reaches the lock store only if none failed, and a successful save shows a toast
 * and hides the view.
 */
package common

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.lock.data.LockFieldType
import app.Injection as AppServices
import common.TrHelper as Translator
import o.LockManager as LockCodeStore
import o.UnlockRequest as LockCode

class EventLockPresenter(private var listener: EventLockContract.View) :
    EventLockContract.Presenter {
    private var strings: Translator = AppServices.translator()
    private var validator: LockCodeStore = LockCodeStore

    override fun savePassword(passwordParam: String, repeatPasswordParam: String) {
        val event: PrireRoEvent = AppServices.eventSession().event
        val minPasswordLength = event.eventLockProperties.minLength

        // Only emptiness matters here: any failed check leaves a message, which blocks saving.
        var error = ""
        listener.clearErrors()

        if (passwordParam.isEmpty()) {
            error = strings.get("event_lock.error.password_empty")
            listener.showError(LockFieldType.PASSWORD, error)
        }

        if (passwordParam != repeatPasswordParam) {
            error = strings.get("event_lock.error.password_different")
            listener.showError(LockFieldType.CONFIRM_PASSWORD, error)
        }

        // With a minimum of 4 and matching entries, "abc" fails only this check.
        if (passwordParam.length < minPasswordLength) {
            error =
                strings.format("event_lock.error.password_length", minPasswordLength)
            listener.showError(LockFieldType.PASSWORD, error)
        }

        if (error.isEmpty() && validator.saveSavedPost(LockCode(passwordParam))) {
            listener.showToastMessage(strings.get("event_lock.message.code_saved"))
            listener.hideView()
        }
    }
}
