package common

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.fasterxml.jackson.databind.node.NullNode
import com.google.android.material.snackbar.Snackbar
import com.prirero.android.R
import com.prirero.android.databinding.FragmentNewMessageBinding
import com.prirero.android.fragments.conversation.NewMessageNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.Recipient
import com.prirero.android.models.navdoc.MessageNavDoc
import o.ContrastModeHelperProvider
import shared.ErrorDialogs

/**
 * The views of [NewMessageNavFragment]: the recipients field with the chosen recipients as chips,
 * the message field, and the snackbar telling how sending goes.
 */
class MessageNavView(val fragment: NewMessageNavFragment, val navDoc: MessageNavDoc, val rootView: View) {

    /** The screen's fields under the names the screen reads them by. */
    class Binding(views: FragmentNewMessageBinding) {
        val recipientsView = views.autocompleteContainer
        val messageView = views.actionEditText
        val contentContainer = views.newMessageSV
    }

    /** The layout's own root, under the toolbar container when the screen has a toolbar. */
    val binding = Binding(FragmentNewMessageBinding.bind(rootView.findViewById<View>(R.id.newMessageSV)!!))

    val colorHelper: ContrastModeHelper = ContrastModeHelperProvider.provide()

    /** The participants found by the last search that can still be added. */
    var adapter: ArrayAdapter<Recipient>? = null

    /** The chosen recipients. */
    val recipients: MutableList<Recipient> = mutableListOf()

    var snackbar: Snackbar? = null

    fun recipientIds(): Set<String> = recipients.map { it.id }.toSet()

    /** The text of this screen's [key] in the event's translations. */
    fun translate(key: String): String = fragment.trHelper.translateStatic("newmessage_nav.$key")

    fun stringFor(key: String): String = translate(key)

    /**
     * Adds [recipient] as a chip, unless it is the user or already chosen; a click on the chip's
     * icon takes it out again. The typed search text is cleared.
     */
    fun addRecipient(recipient: Recipient) {
        if (recipient.id == app.Injection.provideEventRepository().currentEvent.pid) return
        if (recipientIds().contains(recipient.id)) return
        val chip = LayoutInflater.from(rootView.context)
            .inflate(R.layout.selected_participant_row, binding.recipientsView.container, false) as ViewGroup
        val name = chip.findViewById<TextView>(R.id.text)!!
        name.text = recipient.token
        Themer.themeText(null, name, NullNode.instance, ContrastModeColor.Foreground1)
        val remove = chip.findViewById<ImageView>(R.id.icon)!!
        remove.imageTintList = ColorStateList.valueOf(colorHelper.color(ContrastModeColor.Foreground2, -1))
        remove.setOnClickListener {
            recipients.remove(recipient)
            binding.recipientsView.container.removeView(chip)
        }
        recipients.add(recipient)
        chip.tag = recipient
        binding.recipientsView.container.addView(chip, 0)
        adapter?.remove(recipient)
        binding.recipientsView.setText("")
    }

    fun showProgress(message: String, duration: Int) {
        snackbar = Snackbar.make(rootView, message, duration).also { it.show() }
    }

    /** A failed send: logged, and the error dialog tells the conversation could not be started. */
    fun showError(e: Throwable?) {
        e?.let { AppLogger.logError(it) }
        snackbar?.dismiss()
        binding.recipientsView.isEnabled = true
        ErrorDialogs.show(fragment.parentFragmentManager, 1281, "conversation_nav.start_conversation_failed")
    }
}
