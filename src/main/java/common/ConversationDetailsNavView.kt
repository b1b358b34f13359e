package common

import android.view.LayoutInflater
import android.view.View
import com.prirero.android.R
import com.prirero.android.databinding.FragmentConversationDetailsNavBinding
import com.prirero.android.databinding.RowParticipantBinding
import com.prirero.android.fragments.conversation.ConversationDetailsNavFragment
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.MessageNavDoc

/**
 * The views of [ConversationDetailsNavFragment]: the conversation's name, which the user may change,
 * and its members, the participants the conversation was opened with.
 */
class ConversationDetailsNavView(val fragment: ConversationDetailsNavFragment, val navDoc: MessageNavDoc, rootView: View) : NavViewType {

    /** The screen's fields under the names the screen reads them by. */
    class Binding(views: FragmentConversationDetailsNavBinding) {
        val chatNameView = views.rename
        val membersLabel = views.membersLabel
        val membersCount = views.membersCount
        val participantsContainer = views.participantsContainer
    }

    /** The layout's own root (a ScrollView), under the toolbar container when the screen has a toolbar. */
    val binding = Binding(FragmentConversationDetailsNavBinding.bind(rootView.findViewById<View>(R.id.rename)!!.parent.parent as View))

    interface EditStateListener {
        fun onEditStateChanged(isEditing: Boolean)
    }

    /** Told when the name field gains focus (editing) and when it loses it. */
    var editStateListener: EditStateListener? = null

    init {
        binding.chatNameView.editText.setOnFocusChangeListener { _, hasFocus -> editStateListener?.onEditStateChanged(hasFocus) }
    }

    /** Shows the conversation's name and a row per member. */
    fun refresh() {
        binding.chatNameView.setHint(fragment.trHelper.translate("conversation_nav.details.rename_hint"))
        binding.chatNameView.setText(navDoc.chatName)
        binding.membersLabel.text = fragment.trHelper.translate("conversation_nav.details.members")
        val members = fragment.allParticipants
        binding.membersCount.text = "${members.size}"
        binding.participantsContainer.removeAllViews()
        members.values.forEach { name ->
            val row = RowParticipantBinding.inflate(LayoutInflater.from(binding.participantsContainer.context), binding.participantsContainer, false)
            row.participantName.text = name
            binding.participantsContainer.addView(row.root)
        }
    }

    /** Runs [script] for this conversation: its params with the conversation's id and [key] = [value] put over them. */
    fun runAppScript(script: AppScriptInfo, key: String, value: Any) {
        val params = script.cloneParams()
        params["conversation_id"] = fragment.conversationId
        params[key] = value
        appScriptsExecutor().executeAppScript(script.path, params)
    }
}
