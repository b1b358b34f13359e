/*
 * Binds a topic feed block's content to its view holder and then themes it. setupBlockView fills
 * the title, time, description, media, attachments, contextual menu, footer and moderator toolbar
 * from the block content and embedded block data, then wires the menu click listener.
 * themeBlockView sets the title typeface and applies background, text and icon colours. Colours
 * come from keys in the block theme JSON unless a non-default contrast appearance overrides the
 * background. Text and icon colouring walk the view tree recursively.
 */
package com.prirero.android.modules.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirero.android.R;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.FeedHelper;
import com.prirero.android.models.block.MultipleActionBlockData;
import com.prirero.android.modules.feed.data.TopicContent;

import androidx.constraintlayout.widget.ConstraintLayout;
import common.AppServices;

public class TopicBlockCreator extends TopLevelFeedBlockCreator<TopicContent, TopicBlockCreator.FeedTopicViewHolder>{

    /**
     * Looks up the topic-specific child views once per inflated layout; the title view id is
     * handed to the base class through getBlockTitleId.
     */
    public static class FeedTopicViewHolder extends FeedViewHolder {
        final TextView tvTime;
        final TextView tvDescription;
        final TextView btnExpand;
        final ImageView contextualMenuIcon;

        public FeedTopicViewHolder(ViewGroup viewGroup) {
            super(viewGroup);
            this.tvTime = (TextView) viewGroup.findViewById(R.id.tvTime);
            this.tvDescription = (TextView) viewGroup.findViewById(R.id.tvDescription);
            this.btnExpand = (TextView) viewGroup.findViewById(R.id.btnExpand);
            this.contextualMenuIcon = (ImageView) viewGroup.findViewById(R.id.ivContextualMenu);
        }

        @Override
        public int getBlockTitleId() {
            return R.id.tvTitle;
        }
    }

    /**
     * Fetched once, when the creator instance is constructed.
     */
    protected ContrastModeHelper contrastModeHelper = AppServices.getContrastModeHelper();
    /**
     * Keys read from the block theme JSON; the colour strings below are passed to parseColor as
     * fallbacks.
     */
    static final String THEME_BACKGROUND_COLOR_TOPIC_KEY = "background_color_topic";
    static final String THEME_TEXT_COLOR_TOPIC_KEY = "text_color_topic";
    static final String THEME_ICON_COLOR_TOPIC_KEY = "icon_color";
    static final String DEFAULT_WHITE_BACKGROUND_COLOR = "#FFFFFF";
    static final String DEFAULT_TRANSPARENT_BACKGROUND_COLOR = "#00000000";

    @Override
    public TopicBlockCreator setupBlockView() {
        super.setupBlockView();

        // A null or empty title hides the title view instead of leaving a blank line; otherwise
        // name and channel details are set on it.
        if(TextUtils.isEmpty(getBlockContent().getTitleText())) {
            viewHolder.titleView.setVisibility(View.GONE);
        } else {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            setupPaxNameAndFeedChannel(viewHolder.titleView);
        }

        // The time view is hidden when empty, but its text is still set, so a reused holder does
        // not keep an earlier time.
        viewHolder.tvTime.setVisibility(TextUtils.isEmpty(getBlockContent().getTime()) ? View.GONE : View.VISIBLE);
        viewHolder.tvTime.setText(getBlockContent().getTime());
        viewHolder.btnExpand.setText(AppServices.translator().getString("feed.text_expand"));

        updateImageViewLayoutParamsWhenImageContent();
        setupVideoView();
        // isShowFullText decides whether the description is shown in full or collapsed behind the
        // expand button labelled above.
        placeText(getBlockContent().getDescription(), viewHolder.tvDescription, viewHolder.btnExpand, viewHolder.llAttachments, getBlockContent().isShowFullText());

        // Image and video preview parameters handed to the native feed helper
        FeedHelper.dispatch(new Object[] { getBlockContent().getImageUrl(),  viewHolder.imageLayout, viewHolder.imageView, getBlockContent().isVideoContent(), viewHolder.videoUrlWithPath, viewHolder.videoId, getBlockContent().getImageAspectRatio() }, 976299309, -976299309, (int) System.currentTimeMillis());
        addAttachments(viewHolder.llAttachments, getBlockContent().getAttachments());

        // The cast requires getBlockInfo to return a TopicBlockInfo for this creator; any other
        // type throws ClassCastException here.
        MultipleActionBlockData<TopicContent> blockData = ((TopicBlockInfo) getBlockInfo()).getEmbeddedBlockData();
        setupContextualMenu(viewHolder.contextualMenuIcon, blockData.getActions().getFeedContextualMenu());
        setupSupplementaryImage(viewHolder.supplementaryImage);
        setupFooter(blockData, viewHolder.llFooterBlock);
        setupModeratorToolbar(viewHolder.moderatorFooter, blockData.getActions().getModeratorActions());

        applyBottomPadding();

        // Listeners are attached after the contextual menu icon has been set up from the same
        // block data.
        initListeners(blockData);

        return this;
    }

    /**
     * For non-video content, both the player view and the image view get full width and
     * wrap-content height, and the image is centred inside with adjusted bounds. Video content
     * keeps whatever layout params the holder already had.
     */
    protected void updateImageViewLayoutParamsWhenImageContent() {
        if (!getBlockContent().isVideoContent()) {
            viewHolder.playerVideoView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder.imageView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            viewHolder.imageView.setAdjustViewBounds(true);
        }
    }

    public void initListeners(MultipleActionBlockData<?> blockData) {
        // The lambda captures blockData, so a later click shows the menu from the data bound at
        // setup time.
        viewHolder.contextualMenuIcon.setOnClickListener(view -> showContextualMenu(view, blockData.getActions().getFeedContextualMenu()));
    }

    @Override
    public TopicBlockCreator themeBlockView() {
        super.themeBlockView();

        // Set after super.themeBlockView, so this bold default typeface is the last one applied to
        // the title.
        viewHolder.titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        applyBackgroundColor();
        applyTextColor();
        applyActionIconTintColor();
        applySupplementaryTintColor();

        return this;
    }

    public void applyBackgroundColor() {
        // Any appearance other than Default ignores the theme key and uses the Background3
        // contrast colour, with white as fallback. Under Default, a missing or empty
        // background_color_topic yields "#FFFFFF", and the same white string is passed to
        // parseColor as its fallback.
        if(contrastModeHelper.getAppearance() != ContrastModeHelper.Appearance.Default) {
            viewHolder.mainLayout.setBackgroundColor(contrastModeHelper.color(ContrastModeColor.Background3, Color.WHITE));
        } else {
            String rawColor = getThemeColorOrDefault(THEME_BACKGROUND_COLOR_TOPIC_KEY, DEFAULT_WHITE_BACKGROUND_COLOR);
            viewHolder.mainLayout.setBackgroundColor(parseColor(rawColor, DEFAULT_WHITE_BACKGROUND_COLOR));
        }
    }

    public void applyTextColor() {
        // The same colour also tints the supplementary image in applySupplementaryTintColor.
        int color = getTextTopicColor();
        applyColorToAllTextViewInTheMainContainer(viewHolder.mainLayout, color);
    }

    public String getThemeColorOrDefault(String key, String defaultValue) {
        // A key that is present but holds an empty string counts as absent, so
        // {"background_color_topic": ""} yields the default.
        if(hasThemeColor(key)) {
            return getBlockData().getBlockTheme().get(key).asText();
        }
        return defaultValue;
    }

    public boolean hasThemeColor(String key) {
        return getBlockData().getBlockTheme().has(key) && !getBlockData().getBlockTheme().get(key).asText().isEmpty();
    }

    @Override
    public boolean hasTextColor() {
        // Unlike hasThemeColor, this checks only presence, so an empty text_color_topic value
        // still counts as a text colour.
        return getBlockData().getBlockTheme().has(THEME_TEXT_COLOR_TOPIC_KEY);
    }

    public void applyColorToAllTextViewInTheMainContainer(ViewGroup parent, int color) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Inner blocks, attachments and the moderator footer are not descended into, so
                // text inside them keeps its own colours; groups with no children are skipped
                // because they have nothing to colour.
                if (child.getId() != R.id.llInnerBlocks && child.getId() != R.id.llAttachments && child.getId() != R.id.llModeratorFooter &&
                        ((ViewGroup) child).getChildCount() > 0) {
                    applyColorToAllTextViewInTheMainContainer((ViewGroup) child, color);
                }
            }
            
            // Every TextView reached gets the same colour, including the expand label, since it is
            // a TextView.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(ColorStateList.valueOf(color));
            }

        }
    }

    /**
     * Tints icons in the left and right action rows and in the footer; each call does nothing
     * unless icon_color is set.
     */
    public void applyActionIconTintColor() {
        applyColorToAllImageViewInTheContainer(viewHolder.mLeftActions);
        applyColorToAllImageViewInTheContainer(viewHolder.mRightActions);
        applyColorToAllImageViewInTheContainer(viewHolder.llFooterBlock);
    }

    public void applySupplementaryTintColor() {
        int color = getTextTopicColor();
        viewHolder.supplementaryImage.setColorFilter(color);
    }

    public void applyColorToAllImageViewInTheContainer(ViewGroup viewGroup) {
        // Without a non-empty icon_color the whole walk is skipped and icons stay untinted; the
        // check repeats at each level of recursion.
        if(hasThemeColor(THEME_ICON_COLOR_TOPIC_KEY)) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = viewGroup.getChildAt(i);
                if (child instanceof ViewGroup) {
                    applyColorToAllImageViewInTheContainer((ViewGroup) child);
                }
                if (child instanceof ImageView) {
                    // The colour is read and parsed again for each ImageView found; the
                    // transparent default is only a fallback, since this branch runs only when the
                    // key holds a value.
                    String rawColor = getThemeColorOrDefault(THEME_ICON_COLOR_TOPIC_KEY, DEFAULT_TRANSPARENT_BACKGROUND_COLOR);
                    ((ImageView) child).setColorFilter(parseColor(rawColor, DEFAULT_TRANSPARENT_BACKGROUND_COLOR));
                }
            }
        }
    }

}
