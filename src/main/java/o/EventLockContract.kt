/*
 * Declares two view and presenter pairs: View with Presenter for unlocking, and LockView with
 * LockPresenter for changing the code. A presenter drives its screen only through these view
 * methods.
 */
package o

import com.prirero.android.lock.data.LockFieldType

/**
 * The event lock's screens and presenters: the unlock screen ([View], [ShowLockPresenter]) and the
 * settings' change-code dialog ([LockView], [EventLockPresenter]).
 */
interface EventLockContract {
    interface View {
        /**
         * The flag says whether the fingerprint dialog should open when the screen resumes.
         */
        fun showFingerprintDialogOnResume(fingerprintDialogOnResume: Boolean)
        fun disableFingerprintAuth()
        fun hideView()
        fun showEventList()
        fun showError(text: String)
    }

    interface Presenter {
        fun onResume()
        fun onPasswordEntered(password: String)
        fun loadAttempts()
    }

    interface LockView {
        fun showLockedState()
        fun usePinInput()
        fun clearErrors()
        /**
         * Puts a message on the single field that type names.
         */
        fun showFieldError(type: LockFieldType, message: String)
        fun onPasswordSaved()
        fun showMessage(message: String)
    }

    interface LockPresenter {
        fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String)
    }
}
