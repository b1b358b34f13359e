package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.prirero.android.models.AppScriptButton;
import com.prirero.android.models.AppScriptInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Block data whose actions are named: the block's own action and those of its parts.
 */
public class MultipleActionBlockData<C extends BlockContent> extends BlockData<C, MultipleActionBlockData<C>.Actions> {

    private List<SwipeAction> swipeActions;

    /** The actions a swipe on the block's row runs ("swipe_actions"), by the side it is swiped to. */
    public List<SwipeAction> getSwipeActions() {
        return swipeActions;
    }

    public void setSwipeActions(List<SwipeAction> swipeActions) {
        this.swipeActions = swipeActions;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
    public class Actions {

        private AppScriptInfo blockAction;
        private List<AppScriptButton> leftActions = new ArrayList<>();
        private List<AppScriptButton> rightActions = new ArrayList<>();
        private FeedContextualMenu feedContextualMenu;
        private FeedToolbarActions feedToolbarActions;
        private AppScriptInfo supplementary;
        private List<AppScriptButton> moderatorActions;
        private AppScriptInfo feedProfile;
        private AppScriptInfo links;
        private AppScriptButton loadPrevious;

        /** The footer's buttons on the left (like, comment, ...) and on the right (bookmark, ...). */
        public List<AppScriptButton> getLeftActions() {
            return leftActions;
        }

        public void setLeftActions(List<AppScriptButton> leftActions) {
            this.leftActions = leftActions;
        }

        public List<AppScriptButton> getRightActions() {
            return rightActions;
        }

        public void setRightActions(List<AppScriptButton> rightActions) {
            this.rightActions = rightActions;
        }

        /** The entries of the block's "..." menu (report, block the author, delete, ...). */
        public FeedContextualMenu getFeedContextualMenu() {
            return feedContextualMenu;
        }

        public void setFeedContextualMenu(FeedContextualMenu feedContextualMenu) {
            this.feedContextualMenu = feedContextualMenu;
        }

        /** The moderators' buttons under the block. */
        public List<AppScriptButton> getModeratorActions() {
            return moderatorActions;
        }

        public void setModeratorActions(List<AppScriptButton> moderatorActions) {
            this.moderatorActions = moderatorActions;
        }

        /** Opens the author's profile (a tap on the photo or the name). */
        public AppScriptInfo getFeedProfile() {
            return feedProfile;
        }

        public void setFeedProfile(AppScriptInfo feedProfile) {
            this.feedProfile = feedProfile;
        }

        /** Runs when a link in the block's text is tapped. */
        public AppScriptInfo getLinks() {
            return links;
        }

        public void setLinks(AppScriptInfo links) {
            this.links = links;
        }

        /** Loads the older replies into the block; its label is the button's text. */
        public AppScriptButton getLoadPrevious() {
            return loadPrevious;
        }

        public void setLoadPrevious(AppScriptButton loadPrevious) {
            this.loadPrevious = loadPrevious;
        }

        /** The feed entry's footer rows: the counts row (footer block) and the action buttons. */
        public FeedToolbarActions getFeedToolbarActions() {
            return feedToolbarActions;
        }

        public void setFeedToolbarActions(FeedToolbarActions feedToolbarActions) {
            this.feedToolbarActions = feedToolbarActions;
        }

        /** Runs on a tap of the entry's supplementary line. */
        public AppScriptInfo getSupplementary() {
            return supplementary;
        }

        public void setSupplementary(AppScriptInfo supplementary) {
            this.supplementary = supplementary;
        }

        public AppScriptInfo getBlockAction() {
            return blockAction;
        }

        public void setBlockAction(AppScriptInfo blockAction) {
            this.blockAction = blockAction;
        }
    }
}
