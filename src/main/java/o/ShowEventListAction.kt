/*
 * A no-argument function object that opens the presenter's event list for the email it stores.
 */
package o

class ShowEventListAction(private val presenter: EmailLoginPresenter, private val email: String) : () -> Unit {
    override fun invoke() {
        presenter.view.showEventListFragment(email)
    }
}
