/*
 * Composes a message to one or more recipients: onCreateView wires a recipient autocomplete field
 * and a message input, fills them from navDoc, and sends debounced typing in the recipient field
 * to a server search whose results fill recipientAdapter. The send button checks for recipients
 * and text, then hands the text and getAllParticipants() to the view model. The view model's
 * events drive onMessageDispatching and then onMessageDispatched, which lock and then reset the
 * form and either run the document's onMessageSent script or pop the back stack. currentTask is
 * shared search state, so a newer search cancels an older one.
 */
package com.prirero.android.fragments.conversation

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.fasterxml.jackson.databind.node.NullNode
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.prirero.android.R
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.Recipient
import com.prirero.android.models.navdoc.MessageNavDoc
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.singleOrNull
import common.MainApplication
import o.ActionEditText as MessageInputView
import o.NewMessageNavView as MessageNavView
import app.ChatViewModel as MessageViewModel
import common.RecipientFocusChangeListener
import o.RecipientClickListener as RecipientItemClickListener
import common.appScriptsExecutor
import util.textChangesFlow as changesFlow
import app.Injection.provideEventRepository as currentSession
import common.hideKeyboardFromFocus as hideKeyboard
import o.logError
import common.showKeyboard

/**
 * Composes a new message to one or more recipients.
 */
open class NewMessageNavFragment : NavFragment<MessageNavDoc, MessageNavView>() {
    private val viewModel: MessageViewModel by viewModels { MessageViewModel.Factory(navDoc) }

    /**
     * The search coroutine still running, if any; cancelled before each new search so only the
     * latest term fills the adapter.
     */
    private var currentTask: Job? = null
    private var lastServerSearch: String? = null

    /**
     * Created in onCreateView and shared with navView; server search results are added here and
     * shown in the drop-down.
     */
    var recipientAdapter: ArrayAdapter<Recipient>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflateFragmentView(inflater, container, R.layout.fragment_new_message)
        navView = MessageNavView(this, navDoc, view)
        val context = requireActivity() as Context
        // The dark row layout is used only for the Dark appearance; every other appearance gets
        // the default row.
        val layout = if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark)
            R.layout.autocomplete_row_dark
        else
            R.layout.autocomplete_row
        // This adapter's filter never narrows its entries, so rows added from the server stay
        // visible whatever is typed.
        recipientAdapter = RecipientAdapter(context, layout)
        navView.recipientAdapter = recipientAdapter!!
        navView.views.autocompleteContainer.setAdapter(recipientAdapter)
        navView.views.autocompleteContainer.apply {
            contentDescription = requireContext().getString(R.string.new_conversation_receipt_description)
            setHint(navView.translate("to"))
        }
        navView.views.actionEditText.apply {
            setHint(navView.translate("message_body_placeholder"))
            setEditTextContentDescription(requireContext().getString(R.string.new_conversation_message_description))
            setButtonContentDescription(requireContext().getString(R.string.new_conversation_send_description))
        }
        // A threshold of 1 lets the drop-down open after a single typed character.
        navView.views.autocompleteContainer.setThreshold(1)
        navView.views.autocompleteContainer.setOnItemClickListener(RecipientItemClickListener(navView))
        navView.views.autocompleteContainer.setOnFocusChangeListener(RecipientFocusChangeListener(navView))

        // Each prefilled recipient from navDoc becomes a chosen recipient, rendered with the
        // document's mustache templates.
        navDoc!!.recipients?.forEach {
            navView.addRecipient(Recipient(it, navDoc!!.mustacheTemplates))
        }
        navDoc!!.message?.let { navView.views.actionEditText.setText(it) }

        // Contrast colours are applied only when the appearance differs from Default.
        if (navView.contrastHelper.appearance != ContrastModeHelper.Appearance.Default) {
            Themer.applyBackground(null, navView.views.scrollView, NullNode.instance, ContrastModeColor.Background3)
            navView.views.autocompleteContainer.setIconColor(navView.contrastHelper.color(ContrastModeColor.Foreground1, -1))
            navView.views.autocompleteContainer.setTextColor(navView.contrastHelper.color(ContrastModeColor.Foreground1, -1))
            navView.views.actionEditText.applyContrast(navView.contrastHelper)
        }

        // The search fires only after SEARCH_DELAY_MILLIS with no further change, and empty text
        // is dropped. Typing "ann" quickly therefore makes one search for "ann". The collection is
        // scoped to the view lifecycle, so it stops when the view is destroyed.
        navView.views.autocompleteContainer.editText.changesFlow()
            .debounce(SEARCH_DELAY_MILLIS)
            .filter { !it.isNullOrEmpty() }
            .onEach { performSearchOnServer(it?.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Recipients are checked before the message text, so with neither present only the
        // recipients toast shows. sendMessage is called only when both are present.
        navView.views.actionEditText.setListener(object : MessageInputView.Listener {
            override fun onButtonClicked() {
                when {
                    navView.selectedRecipients.isEmpty() -> {
                        val toast = navView.stringFor("please_add_recipients")
                        Toast.makeText(MainApplication.app.applicationContext, toast, Toast.LENGTH_LONG).show()
                        return
                    }
                    TextUtils.isEmpty(getNavView()!!.views.actionEditText.editText.text.toString()) -> {
                        val toast = navView.stringFor("no_message_text")
                        Toast.makeText(MainApplication.app.applicationContext, toast, Toast.LENGTH_LONG).show()
                        return
                    }
                    else -> {
                        viewModel.sendMessage(navView.views.actionEditText.editText.text.toString(), getAllParticipants())
                    }
                }
            }
        })
        subscribe()
        return navView.rootView
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they are removed with the view. errorEvent
     * goes to navView, messageEvent marks sending as started, and resultEvent marks it finished.
     */
    private fun subscribe() {
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            navView.onError(it)
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer {
            onMessageDispatching()
        })
        viewModel.resultEvent.observe(viewLifecycleOwner, Observer {
            onMessageDispatched()
        })
    }


    override fun onReloadTriggered() {}

    override fun onResume() {
        super.onResume()
        navView.apply {
            // isInputEmpty is true only when no recipient is chosen, the suggestion adapter has
            // entries, and the message text is empty. Typed text in the recipient field also keeps
            // focus there; any other state moves the keyboard to the message field.
            val isInputEmpty = selectedRecipients.isEmpty() && !views.autocompleteContainer.editText.adapter.isEmpty() && views.actionEditText.editText.text.toString().isEmpty()
            // keep the keyboard on the recipients field while recipients are still being picked
            if (isInputEmpty || !views.autocompleteContainer.editText.text.toString().isEmpty()) {
                activity.showKeyboard(views.autocompleteContainer)
            } else {
                activity.showKeyboard(views.actionEditText)
            }
        }
    }

    /**
     * Returns "root" unless the shared companion var has been reassigned.
     */
    fun getPreviousMessageId() = PREVIOUS_OF_1ST_MESSAGE

    /**
     * Builds an id-to-display-name map. It starts with the current user, using senderName and
     * falling back to name when senderName is empty, then adds each selected recipient. Because
     * put overwrites, a selected recipient with the user's own id replaces the user's entry.
     */
    fun getAllParticipants(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            val pid = currentSession().event.userId
            val recipient = Recipient(currentSession().event.user, navDoc!!.mustacheTemplates)
            put(pid, if (!TextUtils.isEmpty(recipient.senderName)) recipient.senderName else recipient.name)
            navView.selectedRecipients.forEach {
                put(it.id, it.name)
            }
        }
    }

    /**
     * Runs on messageEvent. The recipient field stays disabled and the progress bar stays up
     * indefinitely until onMessageDispatched re-enables the field and replaces the bar.
     */
    fun onMessageDispatching() {
        activity.hideKeyboard()
        val inProgressMsg = navView.stringFor("sending_message")
        navView.views.autocompleteContainer.setEnabled(false)
        navView.showProgress(inProgressMsg, BaseTransientBottomBar.LENGTH_INDEFINITE)
    }

    /**
     * Runs on resultEvent and resets the whole form, including the recipient chips. With an
     * onMessageSent script in navDoc, the script runs and the screen stays open; an IOException
     * from it is only logged. Without a script, the screen is popped from the back stack.
     */
    fun onMessageDispatched() {
        getNavView()!!.views.actionEditText.setText("")
        navView.selectedRecipients.clear()
        navView.views.autocompleteContainer.setText("")
        navView.views.autocompleteContainer.setEnabled(true)
        navView.views.autocompleteContainer.container.removeAllViews()
        activity.showKeyboard(navView.views.autocompleteContainer)
        val dispatchingMsg = navView.stringFor("message_sent")
        navView.showProgress(dispatchingMsg, BaseTransientBottomBar.LENGTH_SHORT)
        if (navDoc!!.actions.onMessageSent != null) {
            val script = navDoc!!.actions.onMessageSent
            try {
                appScriptsExecutor().executeAppScript(script)
            } catch (e: IOException) {
                e.logError()
            }
        } else {
            closeFragment()
        }
    }

    private fun closeFragment() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Binds each Recipient into the R.id.text view of the chosen row layout.
     */
    private inner class RecipientAdapter internal constructor(context: Context, layout: Int) : ArrayAdapter<Recipient>(context, layout, R.id.text) {
        // Leaves the server search results as they are
        private val filter = object : Filter() {
            // Returns empty results and publishes nothing, so the list is never changed by
            // filtering. Calling filter() still invokes its completion listener, which is what
            // shows the drop-down.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults()
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
        }

        override fun getFilter(): Filter {
            return filter
        }
    }

    /**
     * True only when both terms are non-null and the new term contains the last one: last "an",
     * new "ann" gives true; a null on either side gives false.
     */
    fun isOldSearch(searchTerm: String?): Boolean {
        return if (searchTerm != null && lastServerSearch != null) {
            searchTerm.contains(lastServerSearch!!)
        } else {
            false
        }
    }

    /**
     * Null or empty terms return at once. Otherwise the previous search is cancelled and the
     * recipient field is disabled until this search finishes. launchWhenStarted suspends the work
     * while the view is not started.
     */
    fun performSearchOnServer(searchTerm: String?) {
        if (TextUtils.isEmpty(searchTerm)) return

        currentTask?.cancel()
        navView.views.autocompleteContainer.isEnabled = false
        currentTask = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val info = AppScriptInfo("chats/participants_search", mapOf("searchTerm" to (searchTerm ?: "")))
            // The adapter is cleared on each emitted value before results are added. singleOrNull
            // gives null when the flow emits nothing or more than one value, and then nothing is
            // added.
            val list = appScriptsExecutor()
                .executeAppScriptFlow<List<Map<String, Any?>>>(info)
                .onEach { recipientAdapter?.clear() }
                .singleOrNull()
            list?.let { results ->
                results.forEach {
                    val recipient = Recipient(it, navDoc!!.mustacheTemplates)
                    recipient.let {
                        // Recipients already chosen are left out of the suggestions.
                        if (!navView.recipientIds().contains(it.id)) {
                            recipientAdapter?.add(it)
                        }
                    }
                }
                recipientAdapter?.let {
                    it.notifyDataSetChanged()
                    // The null constraint runs the no-op filter. Its completion callback then
                    // opens the drop-down with the newly added rows.
                    it.filter?.filter(null) { navView.views.autocompleteContainer.editText.showDropDown() }
                }
            }
            navView.views.autocompleteContainer.isEnabled = true
        }
    }

    /**
     * Dismisses a showing or queued snackbar and detaches the send listener before the view is
     * torn down.
     */
    override fun onDestroyView() {
        navView.apply {
            snackbar?.let {
                if (it.isShownOrQueued) it.dismiss()
            }
            views.actionEditText.setListener(null)
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * A mutable companion value shared by every instance of this fragment.
         */
        var PREVIOUS_OF_1ST_MESSAGE = "root"
        protected val mApp = MainApplication.getInstance()
        /**
         * The debounce window for recipient typing before a server search runs.
         */
        protected const val SEARCH_DELAY_MILLIS: Long = 1000
    }
}
