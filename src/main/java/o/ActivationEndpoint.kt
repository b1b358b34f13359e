package o

import shared.ActivationPagePresenter.ActivationState

/** The endpoint of the activation page the user opened, from the login configuration. */
object ActivationEndpoint {
    @JvmStatic
    fun current(): String = ActivationState.activationInfo().pages[ActivationState.currentPageIndex()].endpoint.orEmpty()
}
