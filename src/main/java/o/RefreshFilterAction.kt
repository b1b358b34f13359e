package o

import com.prirero.android.fragments.conversation.NewMessageNavFragment as ParticipantPicker

/**
 * Refills the recipient adapter with the given filter text and runs the adapter's filter,
 * showing the drop-down again once filtering has finished.
 */
class RefreshFilterAction(private val owner: ParticipantPicker, private val filterText: String) {

    fun execute() {
        // empty out the recipients so the results are refreshed from scratch
        owner.recipientAdapter!!.clear()
        // After the clear, this entry is the only item when the filter runs, and the drop-down
        // reopens only from the filter's completion callback.
        owner.recipientAdapter!!.add(FlexibleRecipient(filterText))
        // run the adapter's filter directly rather than waiting for user input
        owner.recipientAdapter!!.filter.filter(null) { showDropDown(owner) }
    }

    companion object {
        // re-shows the search view's drop-down after filtering
        fun showDropDown(owner: ParticipantPicker) {
            owner.navView.views.autocompleteContainer.editText.showDropDown()
        }
    }
}
