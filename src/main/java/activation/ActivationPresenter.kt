/*
 * Fills the view with translated welcome texts and a button per page, and passes a clicked
 * button's type and index to the inherited page display.
 */
package activation

import shared.ActivationPagePresenter

/** Lists the pages of the loaded login configuration and opens the one the user picks. */
class ActivationPresenter(private val view: ActivationContract.ActivationView) :
    ActivationPagePresenter(view), ActivationContract.Presenter {

    override fun start() {
        super.start()
        view.displayTitleText(translate("activation.welcome_screen.welcome_title"))
        view.displayDescriptionText(translate("activation.welcome_screen.welcome_text"))
        // Each button keeps its page's list index for the click; a null title stays null,
        // untranslated.
        ActivationState.activationInfo().pages.forEachIndexed { index, page ->
            view.addButton(page.title?.let { translate(it) }, page.type, index)
        }
    }

    override fun onActivationClicked(activationType: String, activationPageIndex: Int) =
        showActivationPage(activationType, activationPageIndex)
}
