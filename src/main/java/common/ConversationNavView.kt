package common

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.ConversationAdapter
import com.prirero.android.databinding.FragmentConversationNavBinding
import com.prirero.android.fragments.conversation.ConversationNavFragment
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo
import o.ActionEditText
import o.ContrastModeHelperProvider
import shared.ErrorDialogs

/**
 * The views of [ConversationNavFragment]: the messages, newest at the bottom, and the message field
 * with its send button. Made, it becomes the screen's view part.
 */
class ConversationNavView(val fragment: ConversationNavFragment, val navDoc: MessageNavDoc?, private val contentView: View) : NavViewType {

    val binding = FragmentConversationNavBinding.bind(contentView.findViewById<View>(R.id.list)!!.parent as View)

    lateinit var adapter: ConversationAdapter

    init {
        fragment.navView = this
    }

    fun getContentView(): View = contentView

    fun bindAdapter(adapter: ConversationAdapter) {
        this.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(contentView.context).apply { stackFromEnd = true }
        binding.list.adapter = adapter
    }

    fun setupViews() {
        binding.actionEditText.applyContrast(ContrastModeHelperProvider.provide())
        binding.actionEditText.setHint(fragment.trHelper.translateStatic("newmessage_nav.message_body_placeholder"))
    }

    /** A click on the send button hands the typed message to [listener]. */
    fun setOnSendListener(listener: MessageInput.OnSendListener) {
        binding.actionEditText.setListener(object : ActionEditText.Listener {
            override fun onButtonClicked() = listener.onSend()
        })
    }

    /** The typed message, taken out of the field. */
    fun getMessageText(): String =
        binding.actionEditText.editText.text.toString().also { binding.actionEditText.setText("") }

    /** The list stays hidden until the messages are there. */
    fun showLoading() {
        binding.list.visibility = View.INVISIBLE
    }

    fun showMessages(rows: List<ConversationRowInfo>) {
        adapter.setList(rows)
        binding.list.visibility = View.VISIBLE
        scrollToPosition(adapter.itemCount - 1)
    }

    /** The list, its [count] rows set, is shown and scrolled to its last row. */
    fun setPostCount(count: Int) {
        binding.list.visibility = View.VISIBLE
        scrollToPosition(count - 1)
    }

    /** The part above the messages; the conversation layout holds no empty-state view. */
    class Header(val emptyView: View?)

    fun header(): Header = Header(null)

    fun scrollToPosition(position: Int) {
        if (position >= 0) binding.list.scrollToPosition(position)
    }

    /** A failed send: logged, and the error dialog tells the message could not be sent. */
    fun showError(e: Throwable?) {
        e?.let { Logger.exception(it) }
        ErrorDialogs.show(fragment.parentFragmentManager, 1283, "conversation_nav.send_message_failed")
    }
}
