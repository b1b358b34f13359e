/*
 * Builds the view for a card block. setupBlockView fills a LinearLayout inside the card with the
 * views of the elements from the block's embedded data and then hides the placeholder image.
 * themeBlockView colours the card and wires a click that runs a script. Element setup happens at
 * most once per creator, because cardElements stays non-null after the first pass. The background
 * comes from the contrast-mode helper when a custom appearance is active, otherwise from the card
 * theme, with opaque white as the fallback in both cases.
 */
package com.prirero.android.cardblock;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirero.android.cardblock.data.CardBlockAction;
import com.prirero.android.cardblock.data.CardBlockContent;
import com.prirero.android.cardblock.data.CardBlockInfo;
import com.prirero.android.cardblock.elements.CardElement;
import com.prirero.android.cardblock.elements.CardElementImpl;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.NewBlockCreator;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import common.Logger;
import common.ScriptRunner;
import o.ContrastModeHelperProvider;

public class CardBlockCreator extends NewBlockCreator<CardBlockContent, CardBlockCreator.CardBlockViewHolder> {

    /**
     * Null means the elements have not been added yet, and setupBlockView uses it as a run-once
     * flag. Calling setCardElements with a non-null list before setupBlockView therefore skips
     * adding views and hiding the placeholder.
     */
    private List<CardElementImpl> cardElements;
    private final ContrastModeHelper contrastModeHelper = ContrastModeHelperProvider.provide();
    /**
     * Uses #AARRGGBB form, so this is fully opaque white for Color.parseColor.
     */
    public static final String CARD_DEFAULT_WHITE_BACKGROUND_COLOR = "#ffffffff";

    public CardBlockCreator() {
        super();
    }

    @Override
    public BlockCreator setupBlockView() {
        super.setupBlockView();

        if (cardElements == null) {
            cardElements = new ArrayList<>();
            CardBlockInfo blockInfo = (CardBlockInfo) getBlockInfo();
            // Without embedded data the list stays empty, so no element views are added but the
            // placeholder is still hidden.
            if(blockInfo.getEmbeddedBlockData() != null) {
                cardElements = blockInfo.getEmbeddedBlockData().getElements();
            }

            // If viewHolder is still null here, neither step does anything, and later calls skip
            // this block because cardElements is no longer null.
            addCardElementsViews();
            hideCardPlaceHolder();
        }
        return this;
    }

    public void addCardElementsViews() {
        // An exception from any element is logged and stops the loop, and views already added stay
        // in the layout.
        try {
            if (viewHolder != null) {
                for (CardElement cardElement : cardElements) {
                    // Each element is set up against the whole item view and its view is appended
                    // to blockCardLayout in list order.
                    cardElement.setupView(viewHolder.itemView);
                    View elementView = cardElement.getView();
                    viewHolder.blockCardLayout.addView(elementView);
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void hideCardPlaceHolder() {
        if (viewHolder != null) {
            // Width MATCH_PARENT and height WRAP_CONTENT, sized for a FrameLayout parent, let the
            // layout grow to its content once the placeholder is gone.
            viewHolder.blockCardLayout.setLayoutParams(
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            viewHolder.cardBlockPlaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    public BlockCreator themeBlockView() {
        setCardBackgroundColor();
        setActionClickListener();
        return this;
    }

    public void setCardBackgroundColor() {
        try {
            CardBlockInfo blockInfo = (CardBlockInfo) getBlockInfo();
            // All three checks must pass: a theme exists, its colour is non-null and it is
            // non-empty. Null embedded data throws here and is handled by the catch.
            if ((blockInfo.getEmbeddedBlockData().getCardBlockTheme() != null) &&
                    (blockInfo.getEmbeddedBlockData().getCardBlockTheme().getBackgroundColor() != null)
                    && (!blockInfo.getEmbeddedBlockData().getCardBlockTheme().getBackgroundColor().isEmpty())) {

                // When a custom appearance is active, the theme colour is ignored and Background3
                // is used with white as its default. Otherwise the theme string goes through
                // parseColorOrDefault, also defaulting to white.
                String backgroundColor = blockInfo.getEmbeddedBlockData().getCardBlockTheme().getBackgroundColor();
                ((CardView) viewHolder.rootCardView).setCardBackgroundColor(
                        contrastModeHelper.hasCustomAppearance() ? contrastModeHelper.color(ContrastModeColor.Background3, Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR)) :
                                ThemeHelper.getInstance().parseColorOrDefault(
                                backgroundColor,
                                Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR)));
            } else {
                ((CardView) viewHolder.rootCardView).setCardBackgroundColor(contrastModeHelper.hasCustomAppearance() ? contrastModeHelper.color(ContrastModeColor.Background3, Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR)) : Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR));
            }
        } catch (Exception e) {
            // Any failure above, for example missing embedded data, is logged and then gets the
            // same colour as the else branch.
            showErrorLog("Block-Card - Exception while setting the background color card: " + e);
            ((CardView) viewHolder.rootCardView).setCardBackgroundColor(contrastModeHelper.hasCustomAppearance() ? contrastModeHelper.color(ContrastModeColor.Background3, Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR)) : Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR));
        }
    }

    private void setActionClickListener() {
        CardBlockInfo blockInfo = (CardBlockInfo) getBlockInfo();
        // Without embedded data no click listener is attached.
        if (blockInfo.getEmbeddedBlockData() == null) {
            return;
        }
        CardBlockAction cardBlockAction = blockInfo.getEmbeddedBlockData().getCardBlockAction();
        if (cardBlockAction != null) {
            // The action path and params are read from cardBlockAction when the click happens, not
            // when the listener is attached.
            viewHolder.rootCardView.setOnClickListener(view -> {
                List<String> actions = new ArrayList<>();
                actions.add("prirero://runscript?" + "{\"path\":\"" + cardBlockAction.getActionPath() +
                        "\",\"params\":" + cardBlockAction.getActionParams() + "}");
                ScriptRunner.run(actions);
            });
        }
    }

    public void showErrorLog(String errorMsg) {
        Logger.logError(errorMsg);
    }

    /**
     * The root view itself is the card, and setCardBackgroundColor casts it to CardView, so the
     * root must be a CardView.
     */
    public static class CardBlockViewHolder extends BlockCreator.BlockViewHolder {

        public ViewGroup rootCardView;
        public LinearLayout blockCardLayout;
        public ImageView cardBlockPlaceholder;

        public CardBlockViewHolder(ViewGroup rootView) {
            super(rootView);
            this.rootCardView = rootView;
            this.blockCardLayout = rootView.findViewById(com.prirero.android.R.id.blockCardLayout);
            this.cardBlockPlaceholder = rootView.findViewById(com.prirero.android.R.id.cardBlockPlaceholder);
        }

        public LinearLayout getBlockCardLayout() {
            return this.blockCardLayout;
        }
    }

    /**
     * Replaces the inherited viewHolder, which every view step above reads.
     */
    public void setCardBlockViewHolder(CardBlockViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setCardElements(List<CardElementImpl> cardElements) {
        this.cardElements = cardElements;
    }
}
