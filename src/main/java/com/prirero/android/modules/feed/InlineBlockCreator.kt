/*
 * Binds one inline block into its view holder: avatar or initials, name, time, linked message
 * text, an image or video preview, a row of footer action buttons and a list of nested inline
 * blocks. setupBlockView fills the holder in that order and ends with createInnerBlocks, which
 * rebuilds the nested list by reusing creators kept from the previous build and unregistering the
 * ones no longer shown. When an older page of nested blocks exists, a load button runs the
 * load-previous app script on the app scope, prepends the result and rebuilds the list on the
 * view's thread. The footer listener swaps an updated button into the action list and redraws the
 * footer.
 */
package com.prirero.android.modules.feed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fasterxml.jackson.databind.node.NullNode
import com.prirero.android.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.FeedHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptButton
import com.prirero.android.models.AppScriptButtonClickListener
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.AdjustableSizeBlockInfo
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.BlockType
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.data.InlineContent
import com.prirero.android.modules.feed.toolbar.FooterToolbarAction
import com.prirero.android.ui.player.PlayerFragment
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import o.AppLog
import app.Injection as AppServices
import o.BlockStyles
import androidx.constraintlayout.widget.ConstraintLayout as ContainerLayout
import common.ErrorReporter
import app.ImageLoader
import o.AvatarDrawables as InitialsDrawableFactory
import common.Initials as NameUtils
import app.ImageLoader as VideoUrlResolver
import util.activity
import o.addDivider
import o.applyButtonDefaults
import o.applyStyle

/**
 * One instance binds one InlineContent. The nested creators and the loading flag it keeps last
 * between calls to createInnerBlocks and between clicks on the load button.
 */
class InlineBlockCreator :
    BaseFeedBlockCreator<InlineContent, InlineBlockCreator.InlineBlockViewHolder>() {

    /**
     * Creators of the nested blocks shown by the last createInnerBlocks. They are reused when
     * isFromBlockInfo matches a block again, and unregistered once no block matches them.
     */
    private val cachedBlockCreators = mutableListOf<BlockCreator<*, *, *>?>()
    /**
     * Set while a load-previous request runs, so further clicks on the button are ignored until
     * the request ends or fails.
     */
    private var isLoading = false
    /**
     * Running id handed to createNewBlockView for each newly built nested creator. For example,
     * three uncached blocks get ids 1, 2 and 3, and viewId ends at 4; cached creators take no id.
     */
    var viewId: Int = TOP_LEVEL

    /**
     * Passes the unregister call on to every cached nested creator, so none of them keeps
     * listening after the parent stops.
     */
    override fun unregisterFromChanges() {
        super.unregisterFromChanges()
        cachedBlockCreators.forEach { it?.unregisterFromChanges() }
    }

    override fun setupBlockView(): InlineBlockCreator {
        super.setupBlockView()
        // Clearing the old drawable keeps a recycled holder from showing the previous block's
        // avatar while the new one loads, and leaves the initials background visible.
        viewHolder.ivProfile.setImageDrawable(null)
        // Only top-level blocks keep the avatar's left margin from the layout; nested levels drop
        // it.
        if (blockContent!!.level != TOP_LEVEL) {
            val params: ViewGroup.MarginLayoutParams = viewHolder.ivProfile.layoutParams as ContainerLayout.LayoutParams
            params.leftMargin = 0
            viewHolder.ivProfile.layoutParams = params
        }

        val avatarUrl = blockContent!!.avatarUrl
        // A URL containing that path skips loading and draws initials when the event session
        // allows it. Otherwise the image loads, and any load failure also falls back to initials.
        if (avatarUrl.contains("icon.nophoto/file.png") && AppServices.eventSession().shouldShowInitials) {
            showUserInitials()
        } else {
            ImageLoader.loadImageWithListener(avatarUrl, viewHolder.ivProfile, object : ImageLoader.ImageLoadListener()
            {
                override fun onLoadingFailed(e: Exception?) {
                    showUserInitials()
                }
            })
        }

        viewHolder.tvName.text = blockContent!!.titleText
        viewHolder.tvTime.text = blockContent!!.time
        viewHolder.tvComment.text = blockContent!!.message
        // Must run before the dispatch below, which reads the holder's videoUrlWithPath and
        // videoId as set here.
        setupVideoView()

        // binds the image or video preview; the arguments are passed packed in an array
        FeedHelper.dispatch(
            arrayOf<Any?>(
                blockContent!!.imageUrl,
                viewHolder.imageLayout,
                viewHolder.ivImage,
                blockContent!!.isVideoContent,
                viewHolder.videoUrlWithPath,
                viewHolder.videoId,
                blockContent!!.imageAspectRatio
            ),
            976299309,
            -976299309,
            System.currentTimeMillis().toInt()
        )

        // A link range outside the message text throws IndexOutOfBoundsException. It is only
        // logged, and the message keeps its plain text.
        try {
            FeedHelper.linkifyText(
                viewHolder.tvComment,
                blockContent!!.links,
                actions!!.links
            )
        } catch (ex: IndexOutOfBoundsException) {
            AppLog.error(
                javaClass.simpleName,
                "Error while applying feed links: ",
                ex
            )
        }

        // The footer is built from the actions of this block's embedded data, which must be a
        // MultipleActionBlockData or the cast throws.
        setupFooter(
            (blockInfo!!.embeddedBlockData as MultipleActionBlockData<*>).actions,
            viewHolder.llActions
        )

        try {
            val listener = AppScriptButtonClickListener(actions!!.feedProfile)
            viewHolder.ivProfile.setOnClickListener(listener)
            viewHolder.tvName.setOnClickListener(listener)
        } catch (unused: IllegalArgumentException) {
            // the profile stays without a click action
        }

        // Runs last, after the parent's own views are bound.
        createInnerBlocks()

        return this
    }

    /**
     * Sets the initials as the background rather than the image. Nothing changes when titleText is
     * null.
     */
    private fun showUserInitials() {
        (blockContent as InlineContent?)?.titleText?.let { NameUtils.from(it) }
            ?.let { viewHolder.ivProfile.background = InitialsDrawableFactory.forInitials(it) }
    }

    private fun setupVideoView() {
        setVideoUri()
        showPlayFullScreenVideoIcon()
        setVideoListeners()
    }

    private fun setVideoUri() {
        // Both video fields are cleared when the block has no video, so a recycled holder never
        // keeps the previous block's URL or id.
        if (viewHolder != null && blockContent!!.videoUrl != null) {
            viewHolder.videoUrlWithPath =
                VideoUrlResolver.resolveUrl(blockContent!!.videoUrl)
            viewHolder.videoId = blockContent?.videoId
        } else if (viewHolder != null) {
            viewHolder.videoUrlWithPath = null
            viewHolder.videoId = null
        }
    }

    /**
     * The play icon follows isVideoContent, not whether a video URL was resolved.
     */
    private fun showPlayFullScreenVideoIcon() {
        viewHolder?.let {
            if (blockContent!!.isVideoContent) {
                viewHolder.playFullScreenVideo.visibility = View.VISIBLE
            } else {
                viewHolder.playFullScreenVideo.visibility = View.GONE
            }
        }
    }

    /**
     * Without a video URL the click listener is removed, so a recycled preview stops opening a
     * player.
     */
    private fun setVideoListeners() {
        if (viewHolder == null || viewHolder.videoUrlWithPath == null) {
            viewHolder?.imageLayout?.setOnClickListener(null)
            return
        }
        viewHolder.imageLayout.setOnClickListener { showExpandedVideoDialog() }
    }

    /**
     * videoUrlWithPath is read with !!, which holds because this is only reached through the
     * listener set when that URL is non-null.
     */
    private fun showExpandedVideoDialog() {
        viewHolder?.let {
            val prireroActivity: PrireRoActivity? =
                viewHolder.ivImage.activity
            // Navigation happens only if the view sits in a PrireRoActivity that has a nav
            // controller.
            prireroActivity?.navController?.navigate(
                R.id.to_fragment_player,
                PlayerFragment.buildArgsWithSound(viewHolder.videoUrlWithPath!!, null, true),
                null
            )
        }
    }

    /**
     * The order matters: the container's visibility is decided from the list, old buttons are
     * removed, and only then are the current buttons added.
     */
    fun setupFooter(
        multipleBlockDataActions: MultipleActionBlockData<*>.Actions,
        actionContainer: ViewGroup
    ) {
        val leftActions = getFooterActionList(multipleBlockDataActions)
        showOrHideActionContainer(leftActions, actionContainer)
        cleanActionsContainer(actionContainer)
        addLeftAppScriptActions(leftActions, actionContainer)
    }

    fun addLeftAppScriptActions(leftActions: List<*>, actionsContainer: ViewGroup) {
        addAppScriptActions(leftActions, actionsContainer, initFooterToolbarAction(actionsContainer.context))
    }

    /**
     * Entries may already be AppScriptButton objects or raw data, which the Jackson mapper
     * converts. Every button receives the same FooterToolbarAction, whose padding flags are set
     * only before the first one.
     */
    fun addAppScriptActions(leftActions: List<*>, actionsContainer: ViewGroup?, footerToolbarAction: FooterToolbarAction) {
        leftActions.indices.forEach { i ->
            val appScriptButton: AppScriptButton =
                (if (leftActions[i] is AppScriptButton) {
                    leftActions[i] as AppScriptButton
                } else {
                    ObjectMapperFactory.mapper().convertValue(
                        leftActions[i],
                        AppScriptButton::class.java
                    )
                })
            if (i == 0) {
                footerToolbarAction.removeLeftParentPadding = true
                footerToolbarAction.removeRightParentPadding = false
            }
            appScriptButton.addAction(
                actionsContainer, viewHolder, blockInfo, mBlockLeftActionListener,
                footerToolbarAction
            )
        }
    }

    /**
     * Throws NullPointerException when the context is null.
     */
    fun initFooterToolbarAction(context: Context?): FooterToolbarAction {
        return FooterToolbarAction(context!!)
    }

    protected fun addLoadMoreNestedBlocksButton() {
        val context = viewHolder.itemView.context
        val loadInnerBlocksButton = TextView(context)
        loadInnerBlocksButton.applyStyle(R.style.SocialFeed_InlineButton)
        loadInnerBlocksButton.applyButtonDefaults()
        loadInnerBlocksButton.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        loadInnerBlocksButton.gravity = Gravity.CENTER

        // The 4dp padding becomes pixels through the display density and is truncated; at density
        // 2.0 it gives 8px above and below.
        val paddingInDp = 4f
        val paddingInPx = TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                paddingInDp,
                loadInnerBlocksButton.resources.displayMetrics
            )
            .toInt()
        loadInnerBlocksButton.setPadding(0, paddingInPx, 0, paddingInPx)
        loadInnerBlocksButton.tag = VIEW_TAG_LOAD_MORE_INNER_BLOCKS
        loadInnerBlocksButton.text = actions?.loadPrevious?.label

        // The label changes to a translated loading text in grey with no background. The normal
        // look returns only when createInnerBlocks rebuilds the list with a fresh button.
        loadInnerBlocksButton.setOnClickListener {
            if (isLoading) return@setOnClickListener
            isLoading = true
            loadInnerBlocksButton.text = AppServices.translator().translate("general.loading_data")
            loadInnerBlocksButton.setTextColor(0xFF969696.toInt())
            loadInnerBlocksButton.background = null
            AppServices.appScope.launch {
                val appScriptInfo: AppScriptInfo = (blockInfo as AdjustableSizeBlockInfo)
                    .embeddedBlockData
                    .actions
                    .loadPrevious

                // The page is written into a copy of the params, and the copy then replaces the
                // params on the shared action info, so later runs of this action also carry that
                // page.
                val newParams = appScriptInfo.cloneParams()
                val lastLoadedPage = blockContent!!.previousPage

                newParams["page"] = lastLoadedPage
                appScriptInfo.params = newParams

                // catch reports the error and ends the flow without emitting, so firstOrNull gives
                // null and the list stays unchanged.
                val nestedInlineBlocks = AppServices.appScriptsExecutor()
                    .executeAppScriptFlow<List<InlineBlockInfo>>(appScriptInfo)
                    .catch {
                        ErrorReporter.report(it)
                        isLoading = false
                    }
                    .firstOrNull()

                // A success also clears the flag here, since catch runs only on error.
                isLoading = false
                if (nestedInlineBlocks != null) {
                    // Inserting at index 0 puts the loaded blocks above the ones already shown.
                    blockContent?.inlineBlocks?.addAll(0, nestedInlineBlocks)
                    // The answer names no older page, so the loaded page is spent and the button
                    // goes; asking for it again would insert the same replies twice.
                    blockContent?.previousPage = null
                }
                // The holder may have been recycled for another block while the request ran.
                viewHolder.itemView.post { if (viewHolder.blockCreator === this@InlineBlockCreator) createInnerBlocks() }
            }
        }
        // Layout: a divider, then the button, then a second divider only when nested blocks
        // follow.
        addDivider(viewHolder.llInnerBlocks, "#969696")
        viewHolder.llInnerBlocks.addView(loadInnerBlocksButton)
        if (blockContent!!.inlineBlocks.isNotEmpty()) addDivider(
            viewHolder.llInnerBlocks,
            "#969696"
        )
    }

    override fun createInnerBlocks() {
        // Removing every view also detaches the cached creators' views, so they are added back
        // below in the current order.
        viewHolder.llInnerBlocks.removeAllViews()
        if (canLoadMoreNestedBlocks()) {
            addLoadMoreNestedBlocksButton()
        }
        if (!hasNestedBlocks()) {
            return
        }
        val newBlockCreators = mutableListOf<BlockCreator<*, *, *>?>()
        // Ids restart on each rebuild; see viewId.
        viewId = TOP_LEVEL
        val size = blockContent!!.inlineBlocks.size
        for (i in 0 until size) {
            // The leading divider is added here only when no load button was drawn, because the
            // button already brings one. With a button and two blocks the result is divider,
            // button, divider, block, divider, block.
            if (i == 0 && !canLoadMoreNestedBlocks()) {
                addDivider(viewHolder.llInnerBlocks, "#969696")
            }
            val info = blockContent!!.inlineBlocks[i]
            var blockCreator: BlockCreator<*, *, *>? =
                getCachedBlockCreator(info)
            // Only creators built in this pass fade in; reused ones appear at once.
            val creatorCreated = blockCreator == null
            if (blockCreator == null) {
                val newBlockCreator =
                    (info as InlineBlockInfo)
                        .newBlockCreator
                blockCreator = newBlockCreator
                    .createNewBlockView(viewHolder.llInnerBlocks, viewId++)
                    .setupBlockView()
                    .themeBlockView()
            }

            val blockView: View = blockCreator!!.viewHolder.blockView
            // addView throws IllegalStateException for a view that already has a parent, hence the
            // check.
            if (blockView.parent == null) {
                viewHolder.llInnerBlocks.addView(blockView)
            }

            if (creatorCreated) {
                FeedHelper.fadeIn(blockView)
            }
            // Dividers go only between blocks, never after the last one.
            if (i < size - 1) {
                addDivider(viewHolder.llInnerBlocks, "#969696")
            }
            newBlockCreators.add(blockCreator)
        }
        // Cached creators that match no current block stop listening before the cache is replaced
        // by this pass's list.
        cachedBlockCreators.filter { it !in newBlockCreators }.forEach { it?.unregisterFromChanges() }
        cachedBlockCreators.clear()
        cachedBlockCreators.addAll(newBlockCreators)
    }

    /**
     * Linear scan that returns the first cached creator matching the block, or null.
     */
    fun getCachedBlockCreator(blockInfo: BlockInfo<*, *>?): BlockCreator<*, *, *>? {
        for (creator in cachedBlockCreators) {
            if (creator!!.isFromBlockInfo(blockInfo!!)) {
                return creator
            }
        }
        return null
    }

    override fun themeBlockView(): InlineBlockCreator {
        viewHolder.tvName.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        // The background colour for FEED_INLINE comes from the block styles, with NullNode
        // standing for empty style data.
        Themer.applyTheme(
            viewHolder.itemView,
            NullNode.instance,
            BlockStyles.blockColors(BlockType.FEED_INLINE)["background"] as ContrastModeColor?
        )
        return this
    }

    private fun hasNestedBlocks(): Boolean {
        val inlineBlocks = blockContent!!.inlineBlocks
        return inlineBlocks.isNotEmpty()
    }

    /**
     * Loading is offered only when the load-previous action exists and the content names a
     * previous page that is non-empty.
     */
    private fun canLoadMoreNestedBlocks(): Boolean {
        return actions?.loadPrevious != null &&
            blockContent!!.previousPage != null &&
            blockContent!!.previousPage.size > 0
    }

    override fun onBlockVisible() {
        super.onBlockVisible()
    }

    override fun onBlockHidden() {
        super.onBlockHidden()
    }

    /**
     * Handles a successful footer button action by putting the returned button in its slot and
     * redrawing the footer.
     */
    private val mBlockLeftActionListener: AppScriptButtonClickListener.OnResult = object : AppScriptButtonClickListener.OnResult {
        override fun onSuccess(
            viewHolder: BlockCreator.BlockViewHolder?,
            action: AppScriptButton?,
            blockInfo: BlockInfo<*, *>?,
            multipleBlockDataActions: List<AppScriptButton>
        ) {
            if (action?.iconUrl == null && action?.label == null) {
                return  // no reload
            }
            val appScriptButtons = (blockInfo as AdjustableSizeBlockInfo)
                .embeddedBlockData
                .actions
                .leftActions
            val leftButtons = (this@InlineBlockCreator.blockInfo!!
                .embeddedBlockData as MultipleActionBlockData<*>)
                .actions
            // Each stored entry is converted to read its order, and the first entry whose order
            // equals the returned button's is replaced. The footer is then redrawn on the holder's
            // thread from this creator's own action list.
            for (i in appScriptButtons.indices) {
                val buttonToUpdate: AppScriptButton =
                    ObjectMapperFactory.mapper().convertValue(
                        appScriptButtons[i], AppScriptButton::class.java
                    )
                if (buttonToUpdate.order == action!!.order) {
                    appScriptButtons[i] = action
                    viewHolder?.itemView?.post {
                        setupFooter(
                            leftButtons,
                            (viewHolder as InlineBlockViewHolder).llActions
                        )
                    }
                    break
                }
            }
        }

        override fun onError(error: Throwable?, viewHolder: BlockCreator.BlockViewHolder?, blockInfo: BlockInfo<*, *>?) {
        }
    }

    /**
     * Every view is looked up with !!, so a layout lacking any of these ids throws when the holder
     * is built.
     */
    class InlineBlockViewHolder(blockView: ViewGroup) : BlockCreator.BlockViewHolder(blockView) {

        val ivProfile: ImageView = blockView.findViewById(R.id.ivProfile)!!
        val tvName: TextView = blockView.findViewById(R.id.tvName)!!
        val tvTime: TextView = blockView.findViewById(R.id.tvTime)!!
        val tvComment: TextView = blockView.findViewById(R.id.tvComment)!!
        val ivImage: ImageView = blockView.findViewById(R.id.ivCommentImage)!!
        val llActions: LinearLayout = blockView.findViewById(R.id.llActions)!!
        val llInnerBlocks: LinearLayout = blockView.findViewById(R.id.llInnerBlocks)!!
        val imageLayout: ViewGroup = blockView.findViewById(R.id.rlImage)!!
        var playFullScreenVideo: ImageView = blockView.findViewById(R.id.playFullScreenVideo)!!
        /**
         * Set by setVideoUri; read by the preview dispatch and by the full-screen player
         * navigation.
         */
        var videoUrlWithPath: String? = null
        var videoId: String? = null
        override val blockTitleId: Int
            get() = R.id.tvName
    }

    companion object {
        /**
         * Serves both as the level of a top-level block and as the first id given to nested
         * creators.
         */
        private const val TOP_LEVEL = 1
        private const val VIEW_TAG_LOAD_MORE_INNER_BLOCKS = "LoadMoreInnerBlocks"
    }
}
