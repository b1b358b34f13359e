/*
 * Builds the view for a comment feed block from its CommentContent. It shows an avatar with an
 * initials fallback, the author name and a details line. It also shows the expandable message,
 * image or video media and attachments, plus menu, footer and moderator controls taken from the
 * block's embedded actions. setupBlockView fills the nested FeedCommentViewHolder and wires the
 * profile and menu clicks. It dereferences blockContent and blockInfo with !!, so both must be set
 * before it runs.
 */
package com.prirero.android.modules.feed

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fasterxml.jackson.databind.node.NullNode
import com.prirero.android.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.FeedHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptButtonClickListener
import com.prirero.android.modules.feed.data.CommentContent
import app.ImageLoader
import o.AvatarDrawables as InitialsDrawableFactory
import common.Initials as NameUtils
import app.Injection as ServiceLocator

class CommentBlockCreator : TopLevelFeedBlockCreator<CommentContent?, CommentBlockCreator.FeedCommentViewHolder>() {

    /**
     * Runs the base setup first, then populates the comment views and attaches their click
     * listeners.
     */
    override fun setupBlockView(): CommentBlockCreator {
        super.setupBlockView()
        // Clears any drawable left on the profile view before an avatar or initials are applied.
        viewHolder.ivProfile.setImageDrawable(null)

        // If there is no image - display initials
        val avatarUrl = blockContent!!.avatarUrl
        // A URL containing the placeholder path counts as no photo, and initials are shown for it
        // only when the session enables them. Otherwise the URL is still loaded, and a failed load
        // also falls back to initials.
        if (avatarUrl.contains("icon.nophoto/file.png") && ServiceLocator.eventSession().shouldShowInitials) {
            showUserInitials()
        } else {
            ImageLoader.loadImageWithListener(avatarUrl, viewHolder.ivProfile, object : ImageLoader.ImageLoadListener() {
                override fun onLoadingFailed(e: Exception?) {
                    showUserInitials()
                }
            })
        }

        // Setup user's name and FeedChannel
        setupPaxNameAndFeedChannel(viewHolder.tvPaxName)

        // Setup user details
        val pax = StringBuilder()
        // Joins the non-empty parts among time, company and position, putting a bullet only
        // between two present parts; for example, time "2h", empty company and position "CTO" give
        // "2h • CTO".
        if (!TextUtils.isEmpty(blockContent!!.time)) {
            pax.append(blockContent!!.time)
        }
        if (!TextUtils.isEmpty(blockContent!!.time) && !TextUtils.isEmpty(blockContent!!.company)) {
            pax.append(" • ")
        }
        if (!TextUtils.isEmpty(blockContent!!.company)) {
            pax.append(blockContent!!.company)
        }
        if ((!TextUtils.isEmpty(blockContent!!.company) || !TextUtils.isEmpty(blockContent!!.time))
            && !TextUtils.isEmpty(blockContent!!.position)
        ) {
            pax.append(" • ")
        }
        if (!TextUtils.isEmpty(blockContent!!.position)) {
            pax.append(blockContent!!.position)
        }
        // When all three parts are empty, the line is hidden instead of being left blank.
        viewHolder.tvUserDetails.visibility = if (TextUtils.isEmpty(pax)) View.GONE else View.VISIBLE
        viewHolder.tvUserDetails.text = pax

        // Expand button text
        viewHolder.btnExpand.text = ServiceLocator.translator().translate("feed.text_expand")

        // Setup comment
        val text = blockContent!!.message
        placeText(text, viewHolder.tvComment, viewHolder.btnExpand, viewHolder.llAttachments, blockContent!!.isShowFullText)
        setupVideoView()
        val imageUrl = blockContent!!.commentImageUrl
        val isVideo = blockContent!!.isVideoContent
        FeedHelper.dispatch(
            arrayOf<Any?>(
                imageUrl,
                viewHolder.imageLayout,
                viewHolder.imageView,
                isVideo,
                viewHolder.videoUrlWithPath,
                blockContent?.videoId,
                blockContent!!.imageAspectRatio
            ),
            976299309, -976299309, System.currentTimeMillis().toInt()
        )

        // Setup comment attachments
        addAttachments(viewHolder.llAttachments, blockContent!!.attachments)

        // blockInfo must be a CommentBlockInfo; a null value fails at the !! on the next line.
        val commentInfo = blockInfo as CommentBlockInfo?
        val embeddedBlockData = commentInfo!!.embeddedBlockData

        // Setup contextual menu
        setupContextualMenu(viewHolder.contextualMenuIcon, embeddedBlockData.actions.feedContextualMenu)
        setupSupplementaryImage(viewHolder.supplementaryImage)
        setupFooter(embeddedBlockData, viewHolder.llFooterBlock)
        setupModeratorToolbar(viewHolder.moderatorFooter, embeddedBlockData.actions.moderatorActions)
        applyBottomPadding()
        // If building the profile listener throws IllegalArgumentException, the exception is
        // swallowed and none of the profile or menu click listeners below get attached.
        try {
            val profileClickListener: View.OnClickListener = AppScriptButtonClickListener(embeddedBlockData.actions.feedProfile)
            viewHolder.ivProfile.setOnClickListener(profileClickListener)
            viewHolder.tvUserDetails.setOnClickListener(profileClickListener)
            viewHolder.tvPaxName.setOnClickListener(profileClickListener)
            viewHolder.contextualMenuIcon.setOnClickListener { v: View ->
                showContextualMenu(
                    v,
                    embeddedBlockData.actions.feedContextualMenu
                )
            }
        } catch (e: IllegalArgumentException) {
        }
        return this
    }

    /**
     * Shows the user's initials as the profile picture background.
     */
    private fun showUserInitials() {
        // Initials are set as the background, which is visible because the image drawable was
        // cleared. Nothing changes if the title is null or yields no initials.
        if (blockContent != null && blockContent!!.titleText != null) {
            val nameInitials = NameUtils.from(blockContent!!.titleText)
            if (nameInitials != null) {
                viewHolder.ivProfile.background = InitialsDrawableFactory.forInitials(nameInitials)
            }
        }
    }

    /**
     * Runs after super.themeBlockView(), so the bold name and background override anything the
     * base sets on the same views.
     */
    public override fun themeBlockView(): CommentBlockCreator {
        super.themeBlockView()
        viewHolder.tvPaxName.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        Themer.themeBackground(viewHolder.mainLayout, NullNode.instance, ContrastModeColor.Background3)
        return this
    }

    /**
     * Looks up the comment layout's views once per block view; each cast throws if an id is
     * missing or the view has a different type.
     */
    class FeedCommentViewHolder(blockView: ViewGroup) : TopLevelFeedBlockCreator.FeedViewHolder(blockView) {
        public override val blockTitleId: Int
            get() = R.id.tvName
        val tvPaxName: TextView
        val tvUserDetails: TextView
        val tvComment: TextView
        val btnExpand: TextView
        val ivProfile: ImageView
        val contextualMenuIcon: ImageView

        init {
            // The name view is the base class's titleView rather than a separate lookup, and it
            // must be non-null here.
            tvPaxName = titleView!!
            tvUserDetails = blockView.findViewById<View>(R.id.tvInfo) as TextView
            tvComment = blockView.findViewById<View>(R.id.tvComment) as TextView
            btnExpand = blockView.findViewById<View>(R.id.btnExpand) as TextView
            ivProfile = blockView.findViewById<View>(R.id.ivProfile) as ImageView
            contextualMenuIcon = blockView.findViewById<View>(R.id.ivContextualMenu) as ImageView
        }
    }
}
