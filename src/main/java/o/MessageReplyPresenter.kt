/*
 * Drives a conversation screen made of a message list and a reply field, both found in the root
 * view by ReplyViewHolder. setupReplyField sets the field's hint, contrast, an enable-on-text
 * listener and the theme. setAdapter binds a ConversationAdapter; until it runs, adapter is null
 * and showMessages neither changes nor scrolls the list. showMessages replaces the rows and
 * scrolls to the last one, while takeText hands back the typed text and empties the field. A
 * failed send reaches onError, which shows a toast.
 */
package o

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.NullNode
import com.prirero.android.adapters.recyclerviews.ConversationAdapter
import com.prirero.android.fragments.conversation.ConversationNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo
import com.prirero.wipo.R
import app.ErrorReporter as ErrorToast
import common.ViewHolders
import o.ErrorHandler as ErrorCallback
import o.NavView as BasePresenter

class MessageReplyPresenter(fragment: ConversationNavFragment, message: MessageNavDoc, rootView: View) : BasePresenter<MessageNavDoc, ConversationNavFragment>(fragment, message, rootView), ErrorCallback {
    /**
     * Assigned once in the first init block from rootView and returned by getViewHolder.
     */
    private val holder: ReplyViewHolder

    @JvmField
    var adapter: ConversationAdapter? = null

    private val contrastModeHelper: ContrastModeHelper = ContrastModeHelperProvider.provide()

    init {
        holder = ReplyViewHolder(rootView)
    }

    init {
        // When the presenter is built, this sets the "version" param to 3 on the params of the nav
        // doc's data source.
        navDoc.getDataSource().getParams().put("version", 3)
    }

    fun setupReplyField() {
        val string = lang.translate("wv.mail.write_a_reply")

        holder.editText.setHint(string)

        holder.editText.applyContrast(contrastModeHelper)

        holder.editText.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The action field is enabled exactly while it holds text: typing "a" enables it,
                // and deleting that last character disables it again.
                val isTextAvailable = text!!.isNotEmpty()
                holder.editText.setEnabled(isTextAvailable)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // Theming runs last, after the hint, contrast and listener are in place.
        applyTheme()
    }

    /**
     * Returns the text as it was before clearing, for example "hi", and leaves the field empty,
     * which fires the watcher and disables the field.
     */
    fun takeText(): String {
        val text = holder.editText.editText.text.toString()
        holder.editText.setText("")
        return text
    }


    /**
     * The base error handling runs first, then a toast with code 1282 and the send-failure message
     * key.
     */
    override fun onError(throwable: Throwable?) {
        super<ErrorCallback>.onError(throwable)
        ErrorToast.showToast(
            1282,
            "conversation_nav.send_message_failed"
        )
    }


    override fun applyTheme() {
        super.applyTheme()

        applyBaseTheme()

        // The nav theme for this navDoc supplies the styling for the list below.
        val navIcons = ThemeHelper.getInstance().theme.getNav(navDoc)

        // The reply field gets the Background3 contrast color, with an empty JSON node as its
        // style input.
        Themer.themeBackground(holder.editText, NullNode.getInstance(), ContrastModeColor.Background3)
        Themer.themeView("list", holder.recyclerView, navIcons, ContrastModeColor.Background3)
    }

    override fun refresh() {
        super.refresh()
    }

    /**
     * Keeps the adapter for showMessages and attaches it to the list, so null detaches it.
     */
    fun setAdapter(adapter: ConversationAdapter?) {
        this.adapter = adapter

        holder.recyclerView.adapter = adapter
    }

    /** The loaded rows shown, and the list scrolled to its last row. */
    fun showMessages(rows: List<ConversationRowInfo>) {
        adapter?.setList(rows)
        // The count is read after setList, so it reflects the new rows, or 0 with no adapter.
        setPostCount(adapter?.itemCount ?: 0)
    }

    /** The list holds [count] rows: it is scrolled to the last. */
    fun setPostCount(count: Int) = scrollTo(count - 1)

    fun scrollTo(position: Int) {
        // Only positive positions scroll: five rows give position 4 and a smooth scroll, while one
        // row (0) or none (-1) leave the list as it is.
        if (position > 0) {
            holder.recyclerView.smoothScrollToPosition(position)
        }
    }

    fun setEditTextListener(listener: ActionEditText.Listener?) = holder.editText.setListener(listener)

    override fun getViewHolder(): ViewHolders.ViewHolder {
        return holder
    }

    /**
     * Each lookup is forced with !!, so a layout missing any of the three ids throws at
     * construction.
     */
    inner class ReplyViewHolder(view: View) : ViewHolders.ViewHolder(view) {
        @JvmField
        val recyclerView: RecyclerView

        @JvmField
        val editText: ActionEditText

        private val imageView: ImageView

        private val layoutManager: LinearLayoutManager

        init {
            recyclerView = view.findViewById<RecyclerView>(R.id.list)!!
            imageView = view.findViewById<ImageView>(R.id.image)!!

            editText = view.findViewById<ActionEditText>(R.id.action_edit_text)!!

            layoutManager = LinearLayoutManager(view.context)
            // Stacking from the end anchors short lists to the bottom, next to the reply field.
            layoutManager.stackFromEnd = true
            recyclerView.layoutManager = layoutManager
        }
    }
}
