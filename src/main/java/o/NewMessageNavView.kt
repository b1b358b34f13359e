/*
 * Manages the views of a new-message screen: the view holder, the list of chosen recipients and an
 * adapter of recipients that can still be added. addRecipient inflates a chip row for each
 * accepted recipient, styles it, puts it at the front of the autocomplete container and removes
 * that recipient from the adapter. recipientIds builds the id set that addRecipient uses to reject
 * duplicates. recipientAdapter is lateinit, so it must be assigned before addRecipient runs.
 * Errors go through the ErrorHandler default first and are then reported with UserMessages.show.
 */
package o

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.fasterxml.jackson.databind.node.NullNode
import com.google.android.material.snackbar.Snackbar
import com.prirero.android.fragments.conversation.NewMessageNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.Recipient
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.ui.views.PrireRoEditText
import common.AppLogger
import common.ViewHolders
import o.NavView as BaseNavView
import shared.ErrorDialogs as UserMessages
import shared.ServiceLocator as AppServices

/**
 * Class responsible for managing views of [NewMessageNavFragment]
 */
open class NewMessageNavView(
    fragment: NewMessageNavFragment,
    doc: MessageNavDoc,
    view: View
) :
    BaseNavView<MessageNavDoc, NewMessageNavFragment>(fragment, doc, view),
    ErrorHandler {

    /**
     * Built from the root view at construction, and getViewHolder returns this same holder.
     */
    var views = NewMessageViews(view)

    val contrastHelper = AppServices.contrastModeHelper()

    /**
     * Theming is not expected for this view, so an attempt to apply it is logged
     */
    final override fun applyTheme() {
        // The base theming still runs; this override only adds the log line.
        super.applyTheme()
        AppLogger.log(
            TAG,
            "Trying to use theming, but expected no theming for : ${javaClass.simpleName}"
        )
    }

    final override fun setUp() {
        super.setUp()
    }

    /**
     * Adapter with the recipients that can still be added
     */
    lateinit var recipientAdapter: ArrayAdapter<Recipient>

    /** The snackbar telling how sending goes. */
    var snackbar: Snackbar? = null

    /**
     * List of all added recipients
     */
    val selectedRecipients: MutableList<Recipient> = mutableListOf()

    /**
     * Set of all added recipient's ids
     */
    fun recipientIds(): Set<String> {
        // Rebuilt from selectedRecipients on every call, so ids a and b give the set {a, b}, and
        // an empty list gives an empty set.
        val recipients: MutableSet<String> = hashSetOf()
        selectedRecipients.forEach {
            recipients.add(it.id)
        }
        return recipients
    }

    open fun addRecipient(recipient: Recipient) {
        // The current event's pid is never added as a recipient.
        if (recipient.id == AppServices.eventRepository().currentEvent.pid) return
        // A recipient whose id is already chosen is ignored, so adding the same recipient twice
        // leaves a single chip.
        if (recipientIds().contains(recipient.id)) return
        // Inflated with attachToRoot false, so the row is added by hand below at the index that is
        // chosen there.
        val recipientFlowView = LayoutInflater.from(rootView.context)
            .inflate(
                com.prirero.android.R.layout.selected_participant_row,
                views.autocompleteContainer,
                false
            ) as ViewGroup

        val recipientNameTv = recipientFlowView.findViewById<TextView>(com.prirero.android.R.id.text)!!
        recipientNameTv.text = recipient.token
        Themer.themeText(
            null,
            recipientNameTv,
            NullNode.instance,
            ContrastModeColor.Foreground1
        )

        val selectedRecipientDeleteIv = recipientFlowView.findViewById<ImageView>(com.prirero.android.R.id.icon)!!
        selectedRecipientDeleteIv.imageTintList = ColorStateList.valueOf(
            contrastHelper.color(ContrastModeColor.Foreground2, -1)
        )

        // The delete icon's listener is given this view and the row it belongs to.
        selectedRecipientDeleteIv.setOnClickListener(RecipientChipClickListener(this, recipientFlowView))

        selectedRecipients.add(recipient)
        // The tag lets code that holds only the row find the recipient that the row shows.
        recipientFlowView.tag = recipient
        // Index 0 places the newest chip before the older ones.
        views.autocompleteContainer.container.addView(recipientFlowView, 0)
        // This keeps the recipient from being offered again while its chip is shown.
        recipientAdapter.remove(recipient)

        // Clear the input text
        views.autocompleteContainer.setText("")
    }

    /** The text of this screen's [key] ("newmessage_nav.<key>") in the event's translations. */
    fun translate(key: String): String = lang.translateStatic("newmessage_nav.$key")

    fun stringFor(key: String): String = translate(key)

    fun showProgress(message: String, duration: Int) {
        // The earlier snackbar reference is replaced, not dismissed.
        snackbar = Snackbar.make(rootView, message, duration).also { it.show() }
    }

    final override fun onError(e: Throwable?) {
        // The ErrorHandler default runs before the start_conversation_failed message is shown.
        super<ErrorHandler>.onError(e)
        UserMessages.show(
            fragment.parentFragmentManager,
            1281,
            "conversation_nav.start_conversation_failed"
        )
    }

    /**
     * Fragment's views container
     */
    inner class NewMessageViews(view: View) :
        ViewHolders.ViewHolder(view) {
        val scrollView: ScrollView = view.findViewById<ScrollView>(com.prirero.wipo.R.id.newMessageSV)!!
        val autocompleteContainer: PrireRoEditText = view.findViewById<PrireRoEditText>(com.prirero.wipo.R.id.autocompleteContainer)!!
        val actionEditText: ActionEditText = view.findViewById<ActionEditText>(com.prirero.wipo.R.id.action_edit_text)!!
    }

    final override fun getViewHolder(): ViewHolders.ViewHolder? {
        return views
    }

    companion object {
        private var TAG: String = "NewMessageFragmentView"
    }
}
