package common

import com.prirero.android.lock.data.LockFieldType

/** The event lock's set-code screen and its presenter ([EventLockPresenter]). */
interface EventLockContract {
    interface View {
        fun clearErrors()
        fun showError(lockFieldType: LockFieldType, error: String)
        fun showToastMessage(message: String)
        fun hideView()
    }

    interface Presenter {
        fun savePassword(passwordParam: String, repeatPasswordParam: String)
    }
}
