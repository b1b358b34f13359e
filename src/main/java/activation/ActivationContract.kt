package activation

import shared.ActivationPageContract

/** The activation list page: one button per page of the login configuration. */
interface ActivationContract {

    interface ActivationView : ActivationPageContract.View {
        fun addButton(label: String?, activationType: String, activationPageIndex: Int)
    }

    interface Presenter : ActivationPageContract.Presenter {
        fun onActivationClicked(activationType: String, activationPageIndex: Int)
    }
}
