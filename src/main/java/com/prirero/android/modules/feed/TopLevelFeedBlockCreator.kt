package com.prirero.android.modules.feed

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import app.DeviceUtils
import app.ImageLoader
import com.prirero.android.R
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptButton
import com.prirero.android.models.block.FeedContextualMenu
import com.prirero.android.models.AppScriptButtonClickListener
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.models.block.NewBlockCreator
import com.prirero.android.modules.feed.data.TopLevelFeedContent
import com.prirero.android.modules.feed.toolbar.FooterToolbarAction

/**
 * Base of the feed's top-level blocks (posts, comments): the author line, the text that folds
 * after a few lines, the image or video, the attachments, the "..." menu, the moderators' buttons
 * and the footer's buttons. A footer button answers with the button to show next (a like answers
 * with the unlike and the new count), which takes its place.
 */
abstract class TopLevelFeedBlockCreator<C : TopLevelFeedContent?, H : TopLevelFeedBlockCreator.FeedViewHolder> :
    NewBlockCreator<C, H>() {

    /** The author's name (with the channel the block was posted in, when it has one). */
    fun setupPaxNameAndFeedChannel(nameView: TextView) {
        nameView.text = optionalRender(blockContent?.titleText)
    }

    /** Keeps the video's address for the player; the player view shows only for a video. */
    fun setupVideoView() {
        viewHolder.videoUrlWithPath = blockContent?.videoUrl
        viewHolder.videoId = blockContent?.videoId
        viewHolder.playerVideoView.visibility = if (blockContent?.isVideoContent == true) View.VISIBLE else View.GONE
    }

    /** Shows [text]; unless [showFullText], it folds after a few lines and [expandButton] unfolds it. */
    fun placeText(text: String?, textView: TextView, expandButton: TextView, attachments: ViewGroup, showFullText: Boolean) {
        textView.text = text
        textView.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        textView.maxLines = if (showFullText) Int.MAX_VALUE else FOLDED_LINES
        textView.ellipsize = if (showFullText) null else TextUtils.TruncateAt.END
        expandButton.visibility = View.GONE
        if (!showFullText) textView.post {
            val layout = textView.layout
            if (layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0) expandButton.visibility = View.VISIBLE
        }
        expandButton.setOnClickListener {
            textView.maxLines = Int.MAX_VALUE
            textView.ellipsize = null
            expandButton.visibility = View.GONE
        }
    }

    /** The attached files, one button each; a tap runs the attachment's script (opens the file). */
    fun addAttachments(container: ViewGroup, attachments: List<AppScriptButton>?) {
        addButtons(container, attachments.orEmpty(), null)
    }

    fun setupContextualMenu(menuIcon: ImageView, menu: FeedContextualMenu?) {
        menuIcon.visibility = if (menu?.actions.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Opens the block's "..." menu; the chosen entry runs its script. */
    fun showContextualMenu(anchor: View, contextualMenu: FeedContextualMenu?) {
        val menu = contextualMenu?.actions
        if (menu.isNullOrEmpty()) return
        val popup = PopupMenu(anchor.context, anchor)
        menu.forEachIndexed { i, entry -> popup.menu.add(0, i, i, entry.label) }
        popup.setOnMenuItemClickListener {
            AppScriptButtonClickListener(menu[it.itemId], viewHolder, blockInfo).onClick(anchor)
            true
        }
        popup.show()
    }

    fun setupSupplementaryImage(imageView: ImageView) {
        val url = blockContent?.supplementaryImageUrl
        imageView.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!url.isNullOrEmpty()) ImageLoader.loadImageSimple(url, imageView)
    }

    /** The footer's buttons; the footer hides when the block has none. */
    fun setupFooter(blockData: MultipleActionBlockData<*>, footer: ViewGroup) {
        val actions = blockData.actions
        addButtons(viewHolder.mLeftActions, actions?.leftActions.orEmpty(), footerListener)
        addButtons(viewHolder.mRightActions, actions?.rightActions.orEmpty(), footerListener)
        val shown = viewHolder.mLeftActions.childCount + viewHolder.mRightActions.childCount > 0
        footer.visibility = if (shown) View.VISIBLE else View.GONE
    }

    fun setupModeratorToolbar(container: ViewGroup, actions: List<AppScriptButton>?) {
        addButtons(container, actions.orEmpty(), null)
    }

    /** Without a footer the block keeps some room under its text. */
    fun applyBottomPadding() {
        val main = viewHolder.mainLayout
        val bottom = if (viewHolder.llFooterBlock.visibility == View.VISIBLE) 0 else DeviceUtils.dpToPx(BOTTOM_PADDING_DP).toInt()
        main.setPadding(main.paddingLeft, main.paddingTop, main.paddingRight, bottom)
    }

    /** [raw] as a colour; [defaultValue] when it is none. */
    fun parseColor(raw: String?, defaultValue: String): Int =
        try {
            Color.parseColor(raw)
        } catch (e: RuntimeException) {
            Color.parseColor(defaultValue)
        }

    /** The text colour: the block's own "text_color_topic" when it has one, else the theme's. */
    fun getTextTopicColor(): Int =
        if (hasTextColor()) parseColor(blockDirectives.path(TEXT_COLOR_KEY).asText(), DEFAULT_TEXT_COLOR)
        else Themer.getTextColor()

    open fun hasTextColor(): Boolean = false

    private fun addButtons(container: ViewGroup, buttons: List<AppScriptButton>, listener: AppScriptButtonClickListener.OnResult?) {
        container.removeAllViews()
        val footerToolbarAction = FooterToolbarAction(container.context)
        buttons.forEachIndexed { i, button ->
            footerToolbarAction.removeLeftParentPadding = i == 0
            button.addAction(container, viewHolder, blockInfo, listener, footerToolbarAction)
        }
        container.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Puts the answered button in the place of the footer button with its order and redraws the footer. */
    private val footerListener = object : AppScriptButtonClickListener.OnResult {
        override fun onSuccess(
            viewHolder: BlockCreator.BlockViewHolder?,
            action: AppScriptButton?,
            blockInfo: BlockInfo<*, *>?,
            multipleBlockDataActions: List<AppScriptButton>,
        ) {
            if (action == null || blockInfo !== this@TopLevelFeedBlockCreator.blockInfo) return
            val data = blockInfo?.embeddedBlockData as? MultipleActionBlockData<*> ?: return
            for (buttons in listOf(data.actions.leftActions, data.actions.rightActions)) {
                val i = buttons.indexOfFirst { it.order == action.order }
                if (i >= 0) buttons[i] = action
            }
            this@TopLevelFeedBlockCreator.viewHolder.itemView.post { setupFooter(data, this@TopLevelFeedBlockCreator.viewHolder.llFooterBlock) }
        }

        override fun onError(error: Throwable?, viewHolder: BlockCreator.BlockViewHolder?, blockInfo: BlockInfo<*, *>?) {
        }
    }

    open class FeedViewHolder(blockView: ViewGroup) : BlockCreator.BlockViewHolder(blockView) {
        @JvmField val mainLayout: ViewGroup = blockView.findViewById<ViewGroup>(R.id.tvMainLayout) ?: blockView
        @JvmField val imageLayout: ViewGroup = blockView.findViewById<ViewGroup>(R.id.rlImage)!!
        @JvmField val imageView: ImageView = blockView.findViewById<ImageView>(R.id.ivImage)!!
        @JvmField val playerVideoView: View = blockView.findViewById<View>(R.id.pvVideo)!!
        @JvmField val llAttachments: LinearLayout = blockView.findViewById<LinearLayout>(R.id.llAttachments)!!
        @JvmField val supplementaryImage: ImageView = blockView.findViewById<ImageView>(R.id.ivSupplementary)!!
        @JvmField val llFooterBlock: LinearLayout = blockView.findViewById<LinearLayout>(R.id.llFooterBlock)!!
        @JvmField val mLeftActions: LinearLayout = blockView.findViewById<LinearLayout>(R.id.llLeftActions)!!
        @JvmField val mRightActions: LinearLayout = blockView.findViewById<LinearLayout>(R.id.llRightActions)!!
        @JvmField val moderatorFooter: LinearLayout = blockView.findViewById<LinearLayout>(R.id.llModeratorFooter)!!
        @JvmField var videoUrlWithPath: String? = null
        @JvmField var videoId: String? = null
    }

    companion object {
        private const val FOLDED_LINES = 6
        private const val BOTTOM_PADDING_DP = 8f
        private const val TEXT_COLOR_KEY = "text_color_topic"
        private const val DEFAULT_TEXT_COLOR = "#000000"
    }
}
