/*
 * Pairs a login view, which shows error dialogs or the account login fragment, with actions that
 * start the flow and submit a password.
 */
package app

public interface LoginContract {
    interface LoginView: BaseContract.BaseView, BaseContract.BaseViewCallbacks{
        fun showErrorDialog(title:String,subTitle:String,textInfo:String)

        fun showAccountLoginFragment()

    }
    interface ViewActions: BaseContract.BaseActions {

        fun start()

        fun submitPassword(password:String)

    }
}
