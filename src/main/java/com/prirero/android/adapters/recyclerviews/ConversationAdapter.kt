/*
 * Binds chat rows to the views of a RecyclerView and merges incoming messages into its list. For
 * each position, onBindViewHolder reads the previous and next rows and calls setupViews, which
 * fills the text and time and marks unread rows as read. It then calls themeView, which sets
 * bubble alignment, colours and spacing by sender and row kind. A row is a notification when its
 * date or system notification text is non-empty; otherwise it is a message, which is either the
 * current user's (matched by pid) or someone else's. addMessage keeps the list ordered by
 * replacing rows by id or inserting them by timestamp.
 */
package com.prirero.android.adapters.recyclerviews

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.prirero.android.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo
import androidx.constraintlayout.widget.ConstraintLayout as ChatRowLayout
import androidx.core.content.ContextCompat as ContextResources
import app.ChatViewModel as ConversationViewModel
import common.ErrorReporter
import common.FilteringIndexIterator
import common.IndexPredicate
import common.IndexStream
import common.OptionalIndex
import common.ServiceLocator
import util.gone
import util.setVisibleOrGone
import java.io.IOException
import java.util.HashMap

/**
 * participantsPidAndNames maps an owner pid to the name shown above that sender's messages; owners
 * missing from it get no name line.
 */
class ConversationAdapter(
    navDocument: MessageNavDoc,
    private val viewModel: ConversationViewModel,
    private val participantsPidAndNames: Map<String, String>,
    private val contrastModeHelper: ContrastModeHelper = ServiceLocator.getContrastModeHelper()
) :
    RecyclerModelAdapter<MessageNavDoc, ConversationAdapter.ConversationViewHolder, ConversationRowInfo>(
        navDocument
    ) {
    /**
     * Translation key for the label shown in place of the time while a message is still being
     * sent.
     */
    private val sendingKey = "newmessage_nav.sending"

    // Pid of the current user, or an empty string while no event is loaded.
    private val myPid: String
        get() {
            // takeIf keeps currentEvent from being read when there is no current event; in that
            // case myPid is empty, so a row whose fpOwner is empty counts as the user's own.
            val eventSession = ServiceLocator.getEventSession()
                .takeIf { ServiceLocator.getEventSession().hasCurrentEvent }
            return eventSession?.currentEvent?.pid ?: ""
        }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ConversationViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_conversation, viewGroup, false)
        return ConversationViewHolder(itemView)
    }

    override fun onBindViewHolder(conversationViewHolder: ConversationViewHolder, position: Int) {
        val data = list[position]
        // At the list edges a fresh ConversationRowInfo() stands in for the missing neighbour, so
        // at position 0 the sender-change checks compare against its default fields.
        val previousData = if (position != 0) list[position - 1] else ConversationRowInfo()
        val nextData = if (position != lastPosition) list[position + 1] else ConversationRowInfo()
        setupViews(conversationViewHolder, data, previousData, nextData)
        // distinctSpacing is true when the sender changes or either this row or the previous one
        // is a notification; themeView uses it only for the top margin of call notifications.
        themeView(
            conversationViewHolder,
            data,
            data.fpOwner != previousData.fpOwner ||
                    isNotification(data) ||
                    isNotification(previousData)
        )
    }

    fun setupViews(
        conversationViewHolder: ConversationViewHolder,
        data: ConversationRowInfo,
        previousData: ConversationRowInfo,
        nextData: ConversationRowInfo
    ) {
        // Unread rows are marked as read when they are bound; markAsRead sets the status to
        // IN_PROGRESS first, so binding the same row again does not send a second request.
        if (UNREAD_VALUE == data.status) {
            try {
                markAsRead(data)
            } catch (e: IOException) {
                ErrorReporter.report(e)
            }
        }
        // The join button is hidden on every bind because holders are recycled; themeView runs
        // after this and shows it again only for a qualifying call-start row.
        conversationViewHolder.button.gone()
        val isMessageMine = isMessageMine(data)
        // The author name is repeated after a notification even when the sender is unchanged, so a
        // run of messages split by a date row names its sender again.
        val isDifferentSender =
            !data.fpOwner.equals(previousData.fpOwner) ||
                    isNotification(previousData)
        val authorName = participantsPidAndNames[data.fpOwner]
        //Setup message body and sender author name.
        if (!isNotification(data) && !isMessageMine && authorName != null) {
            // Example: author "Ana" with body "hi" gives "Ana\nhi" with bold over characters 0 to
            // 3; for a repeated sender only the body is set.
            val bodyText = SpannableStringBuilder()
            if (isDifferentSender) {
                bodyText.append(authorName)
                bodyText.setSpan(StyleSpan(Typeface.BOLD), 0, authorName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                bodyText.append("\n")
            }
            bodyText.append(data.body)
            conversationViewHolder.body.text = bodyText
        } else if (isDateNotification(data)) {
            // When both notification texts are set, the date text wins because it is checked
            // first.
            conversationViewHolder.body.text = data.dateNotification
        } else if (isSystemNotification(data)) {
            conversationViewHolder.body.text = data.systemNotification
        } else {
            conversationViewHolder.body.text = data.body
        }

        //Setup message time.
        if (!isNotification(data)) {
            // While sending, the translated sending label replaces the formatted time.
            if (data.isSending) {
                val sendingString = ServiceLocator.getTranslator().translate(sendingKey)
                val text: String = if (sendingString != sendingKey) {
                    sendingString
                } else {
                    ServiceLocator.getTranslator().translate(sendingKey)
                }
                conversationViewHolder.time.text = text
            } else {
                conversationViewHolder.time.text = data.formattedTime
            }
        }
        //If next element have the same timestamp as this element - don't show this timestamp.
        val isTimeSame = data.formattedTime.equals(nextData.formattedTime)
        // Of consecutive rows with the same formatted time, such as two messages at 10:42, only
        // the last shows it; rows still sending always show their label, and notifications never
        // show a time.
        conversationViewHolder.time.setVisibleOrGone(!isNotification(data) && (!isTimeSame || data.isSending))
    }

    /**
     * Every property that a branch may change is first reset to its default, because recycled
     * holders keep the drawable, text size, colours and bias of the row they last showed.
     */
    fun themeView(
        conversationViewHolder: ConversationViewHolder,
        data: ConversationRowInfo,
        distinctSpacing: Boolean
    ) {
        super.themeView(conversationViewHolder, data)
        val rowDirectives = this.rowDirectives

        val bodyLayoutParams = conversationViewHolder.body.layoutParams as ChatRowLayout.LayoutParams
        val chatLayoutParams = conversationViewHolder.chatRow.layoutParams as ChatRowLayout.LayoutParams
        // Margins are converted from 16dp and 8dp with the system density; at density 2.0 they are
        // 32px and 16px.
        val mediumMargin = (Resources.getSystem().displayMetrics.density * 16).toInt()
        val smallMargin = (Resources.getSystem().displayMetrics.density * 8).toInt()
        chatLayoutParams.topMargin = smallMargin
        conversationViewHolder.body.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // The default size was read in pixels when the holder was built, so it is restored with
        // COMPLEX_UNIT_PX.
        conversationViewHolder.body.setTextSize(TypedValue.COMPLEX_UNIT_PX, conversationViewHolder.defaultBodyTextSize)
        conversationViewHolder.body.compoundDrawablePadding = (Resources.getSystem().displayMetrics.density * 8).toInt()
        (conversationViewHolder.time.layoutParams as? ChatRowLayout.LayoutParams)?.horizontalBias = 0f

        // Notifications are centred, and setTextSize(12f) sets 12sp.
        if (isNotification(data)) {
            chatLayoutParams.horizontalBias = 0.5f
            conversationViewHolder.body.setTextSize(12f)
            // Call notifications take the same bubble, colours and alignment as a message from
            // that sender, plus a webcam icon matching the bubble's text colour.
            if (isChatNotification(data)) {
                chatLayoutParams.topMargin = if (distinctSpacing) mediumMargin else smallMargin
                buildConversationMessage(conversationViewHolder, data, chatLayoutParams)

                if (isMessageMine(data)) {
                    conversationViewHolder.body.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_webcam_white, 0, 0, 0)
                } else {
                    conversationViewHolder.body.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_webcam_black, 0, 0, 0)
                }
                // The join button appears only on a callstart row that is marked as the last one
                // while video calls are enabled; tapping it posts null to voidEvent.
                conversationViewHolder.button.setVisibleOrGone(
                    isChatStart(data) && viewModel.isVideoCallEnabled && data.isLast
                )
                conversationViewHolder.button.setOnClickListener {
                    viewModel.voidEvent.postValue(null) }
            } else if (isDateNotification(data)) {
                // Date rows have no bubble and use the body's original colours; their time is
                // centred.
                conversationViewHolder.chatRow.background = null
                conversationViewHolder.body.setTextColor(conversationViewHolder.defaultBodyTextColors)
                chatLayoutParams.topMargin = mediumMargin
                (conversationViewHolder.time.layoutParams as? ChatRowLayout.LayoutParams)?.horizontalBias = 0.5f
            } else if (isSystemNotification(data)) {
                // System rows get white text on the notification bubble, and then Themer applies
                // the chat_notifications text theme with the row directives, which may override
                // these.
                conversationViewHolder.body.setTextColor(Color.WHITE)
                conversationViewHolder.chatRow.background = ContextResources.getDrawable(conversationViewHolder.itemView.context, R.drawable.shape_chat_bubble_notification)
                Themer.applyTextTheme("chat_notifications", conversationViewHolder.body, rowDirectives)
            }
        } else {
            buildConversationMessage(conversationViewHolder, data, chatLayoutParams)
        }

        // Layout params are set back on the views so that the margin and bias changes made above
        // take effect.
        conversationViewHolder.body.layoutParams = bodyLayoutParams
        conversationViewHolder.chatRow.layoutParams = chatLayoutParams
        // Max width comes from the view's own context resources, unlike the margins, which use the
        // system density.
        val maxWidth = getResources(conversationViewHolder).getDimension(R.dimen.message_text_width).toInt()
        conversationViewHolder.body.maxWidth = maxWidth
    }

    /**
     * Own messages are aligned right (bias 1) and others' left (bias 0). With any appearance other
     * than Default, the bubble is tinted and text and link colours come from contrastModeHelper;
     * otherwise fixed greys with white or black links are used. Linkify.ALL turns URLs, emails,
     * phone numbers and map addresses into links.
     */
    private fun buildConversationMessage(
        conversationViewHolder: ConversationViewHolder,
        data: ConversationRowInfo,
        rowParams: ChatRowLayout.LayoutParams
    ) {
        conversationViewHolder.body.setAutoLinkMask(Linkify.ALL)
        val hasHighContrastMode = contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default
        return when (isMessageMine(data)) {
            true -> {
                // If getDrawable returns null, also is skipped, so no tint is applied and the
                // background is cleared.
                conversationViewHolder.chatRow.background = ContextResources.getDrawable(conversationViewHolder.itemView.context, R.drawable.shape_chat_bubble_mine)?.also { drawable ->
                    if (hasHighContrastMode) {
                        drawable.setTint(contrastModeHelper.color(ContrastModeColor.Background2))
                    }
                }
                conversationViewHolder.body.setTextColor(
                    if (hasHighContrastMode) {
                        contrastModeHelper.color(ContrastModeColor.Foreground1)
                    } else {
                        ContextResources.getColor(conversationViewHolder.itemView.context, R.color.conversation_light_grey)
                    }
                )

                rowParams.horizontalBias = 1f
                conversationViewHolder.body.setLinkTextColor(
                    if (hasHighContrastMode) {
                        contrastModeHelper.color(ContrastModeColor.Primary)
                    } else {
                        Color.WHITE
                    }
                )
            }
            false -> {
                conversationViewHolder.chatRow.background = ContextResources.getDrawable(conversationViewHolder.itemView.context, R.drawable.shape_chat_bubble_others)?.also { drawable ->
                    if (hasHighContrastMode) {
                        drawable.setTint(contrastModeHelper.color(ContrastModeColor.Background2))
                    }
                }
                conversationViewHolder.body.setTextColor(
                    if (hasHighContrastMode) {
                        contrastModeHelper.color(ContrastModeColor.Foreground1)
                    } else {
                        ContextResources.getColor(conversationViewHolder.itemView.context, R.color.conversation_dark_grey)
                    }
                )

                rowParams.horizontalBias = 0f
                conversationViewHolder.body.setLinkTextColor(
                    if (hasHighContrastMode) {
                        contrastModeHelper.color(ContrastModeColor.Primary)
                    } else {
                        Color.BLACK
                    }
                )
            }
        }
    }

    fun getResources(conversationViewHolder: ConversationViewHolder): Resources {
        return conversationViewHolder.itemView.context.resources
    }

    private fun isMessageMine(conversationData: ConversationRowInfo): Boolean {
        return myPid == conversationData.fpOwner
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either notification field being
     * non-empty makes the row a notification.
     */
    private fun isNotification(conversationData: ConversationRowInfo): Boolean {
        return !TextUtils.isEmpty(conversationData.dateNotification) ||
                !TextUtils.isEmpty(conversationData.systemNotification)
    }

    private fun isDateNotification(conversationData: ConversationRowInfo): Boolean {
        return !TextUtils.isEmpty(conversationData.dateNotification)
    }

    private fun isSystemNotification(conversationData: ConversationRowInfo): Boolean {
        return !TextUtils.isEmpty(conversationData.systemNotification)
    }

    /**
     * These four call event types are shown as call notifications.
     */
    private fun isChatNotification(conversationData: ConversationRowInfo): Boolean {
        return "callstart" == conversationData.type ||
                "callstop" == conversationData.type ||
                "calljoin" == conversationData.type ||
                "callpart" == conversationData.type
    }

    private fun isChatStart(conversationData: ConversationRowInfo): Boolean {
        return "callstart" == conversationData.type
    }


    @Throws(IOException::class)
    private fun markAsRead(conversationData: ConversationRowInfo) {
        // The status is changed before the request runs, so the row counts as in progress even if
        // the script later fails.
        conversationData.status = IN_PROGRESS
        val messageId = conversationData.id
        val conversationId = conversationData.conversationId
        markAsRead(messageId, conversationId)
    }

    @Throws(IOException::class)
    private fun markAsRead(messageId: String, conversationId: String) {
        // Payload for the app script: the message id is sent as parent_mail together with the
        // conversation id.
        val messageReadInfo: MutableMap<String, Any> = HashMap()
        messageReadInfo["parent_mail"] = messageId
        messageReadInfo["conversation_id"] = conversationId
        //Execute app script
        runMarkMessageReadAppScript(messageReadInfo)
    }

    /**
     * The script's params come from cloneParams, gain messageReadInfo and version 4, and are
     * assigned back onto the shared markMessageAsRead script before it runs. Any exception is
     * reported and not rethrown, and the row's status is not reset here.
     */
    private fun runMarkMessageReadAppScript(messageReadInfo: Map<String, Any?>) {
        val script: AppScriptInfo = navDoc.actions.markMessageAsRead
        val params: MutableMap<String, Any> = script.cloneParams()
        params["messageReadInfo"] = messageReadInfo
        params["version"] = 4
        script.params = params
        try {
            ServiceLocator.getAppScriptsExecutor().executeAppScript(script)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    class ConversationViewHolder(itemView: View) :
        ViewHolder(itemView) {
        /**
         * requireViewById throws if the layout lacks any of these ids.
         */
        val chatRow: ChatRowLayout = itemView.requireViewById(R.id.chat_row)
        val body: TextView = itemView.requireViewById(R.id.body)
        /**
         * The default size and colours are captured before any theming, so themeView can restore
         * them on every bind.
         */
        val defaultBodyTextSize: Float = body.textSize
        val defaultBodyTextColors = body.textColors
        val time: TextView = itemView.requireViewById(R.id.time)
        val button: MaterialButton = itemView.requireViewById(R.id.join_video_chat)

        init {
            // The join label is translated once for each holder, not on each bind.
            button.text = ServiceLocator.getTranslator().translate("video_calls.labels.join")
        }
    }

    companion object {
        /**
         * Status strings: setupViews compares rows against UNREAD_VALUE, and markAsRead writes
         * IN_PROGRESS.
         */
        private const val IN_PROGRESS = "in_progress"
        const val UNREAD_VALUE = "unread"
        const val READ_VALUE = "read"
        private const val UNREAD = "unread"
        protected val TAG = "ConversationAdapter"
    }

    // Replaces the row with the same message id, otherwise inserts before the first later message.
    fun addMessage(newRowInfo: ConversationRowInfo) {
        // Rows without an id are dropped, because they can be neither matched nor replaced later.
        if (TextUtils.isEmpty(newRowInfo.id)) {
            return
        }
        val allIndices = IndexStream.range(list.size)
        // Only the first row with a matching id is used; if there are duplicates, later ones stay
        // unchanged.
        val sameIdIndices = IndexStream(
            allIndices.params,
            FilteringIndexIterator(allIndices.iterator, IndexPredicate { index -> list[index].id == newRowInfo.id })
        )
        val sameIdIndex = if (sameIdIndices.iterator.hasNext()) {
            OptionalIndex.of(sameIdIndices.iterator.nextIndex())
        } else {
            OptionalIndex.empty()
        }
        val idx = if (sameIdIndex.isPresent) sameIdIndex.value else -1
        if (idx != -1) {
            replaceItem(newRowInfo, idx)
        } else {
            val indicesFromStart = IndexStream.range(list.size)
            // The insert point is the first row with a strictly later timestamp. For timestamps
            // [10, 20, 30], a new 20 goes to index 2, after the existing 20, and a new 40 goes to
            // index 3, the end.
            val laterIndices = IndexStream(
                indicesFromStart.params,
                FilteringIndexIterator(indicesFromStart.iterator, IndexPredicate { index -> list[index].timestamp > newRowInfo.timestamp })
            )
            val indexBefore = if (laterIndices.iterator.hasNext()) {
                OptionalIndex.of(laterIndices.iterator.nextIndex())
            } else {
                OptionalIndex.empty()
            }
            val size = list.size
            val indexToAdd = if (indexBefore.isPresent) indexBefore.value else size
            // With no later row, indexToAdd equals size and the message is appended.
            addItem(indexToAdd, newRowInfo)
        }
    }

    /**
     * Returns null for an empty list, otherwise the row at lastPosition.
     */
    val lastItem: ConversationRowInfo?
        get() = if (isEmpty) null else getItem(lastPosition)

}
