package o

import android.view.View
import com.prirero.android.models.Recipient

/** A tap on a chosen recipient's remove icon (NewMessageNavView): the recipient is no longer chosen, its chip goes. */
class RecipientChipClickListener(private val navView: NewMessageNavView, private val chip: View) : View.OnClickListener {
    override fun onClick(v: View) {
        navView.selectedRecipients.remove(chip.tag as Recipient)
        navView.views.autocompleteContainer.container.removeView(chip)
    }
}
