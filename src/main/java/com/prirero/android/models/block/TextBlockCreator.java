/*
 * Binds text blocks, which BlockType also uses for UNKNOWN and CONFIG. Setup shows or hides
 * subtitle, body and side images from the content. themeBlockView styles them and then fits the
 * line counts of title, subtitle and body into the block's height. adjustViewHeight stretches
 * elevated cards that span more than one row. Line fitting runs in a posted task so it sees
 * measured sizes, and the one-row card height is cached on the holder so repeated binds keep the
 * same base.
 */
package com.prirero.android.models.block;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.R;
import com.prirero.android.helpers.Themer;

import util.AccessibilityHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import app.ImageLoader;

public class TextBlockCreator extends OldBlockCreator<TextContent, TextBlockCreator.TextBlockViewHolder> {


    @Override
    public TextBlockCreator setupBlockView() {
        super.setupBlockView();

        // Emptiness is checked on the unrendered text, while the rendered result is what gets
        // displayed.
        if (TextUtils.isEmpty(getBlockContent().getSubtitleText())) {
            viewHolder.subtitleView.setVisibility(View.GONE);
        } else {
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
            viewHolder.subtitleView.setText(optionalRender(getBlockContent().getSubtitleText()));
        }

        if (TextUtils.isEmpty(getBlockContent().getBodyText())) {
            viewHolder.bodyView.setVisibility(View.GONE);
        } else {
            viewHolder.bodyView.setVisibility(View.VISIBLE);
            viewHolder.bodyView.setText(optionalRender(getBlockContent().getBodyText()));
        }

        //A11y
        if (getActions() != null) {
            AccessibilityHelper.setClickDelegate(viewHolder.textsLayout, accessibilityClickDelegate);
        }

        // The title image is loaded only when a URI is present, and its visibility is never
        // changed here.
        if (getBlockContent().getTitleImageUri() != null)
            ImageLoader.loadImageSimple(optionalRender(getBlockContent().getTitleImageUri()), viewHolder.titleImageView);

        // A null URI and one that renders to empty both hide the view. Visibility is set on every
        // branch so a recycled holder does not keep the previous block's state.
        if (getBlockContent().getLeftImageUri() != null) {
            String leftImageUri = optionalRender(getBlockContent().getLeftImageUri());
            if (TextUtils.isEmpty(leftImageUri)) {
                viewHolder.leftImageView.setVisibility(View.GONE);
            } else {
                viewHolder.leftImageView.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSimple(leftImageUri, viewHolder.leftImageView);
            }
        }
        else {
            viewHolder.leftImageView.setVisibility(View.GONE);
        }

        if (getBlockContent().getRightImageUri() != null) {
            String rightImageUri = optionalRender(getBlockContent().getRightImageUri());
            if (TextUtils.isEmpty(rightImageUri)) {
                viewHolder.rightImageView.setVisibility(View.GONE);
            } else {
                viewHolder.rightImageView.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSimple(rightImageUri, viewHolder.rightImageView);
            }

        } else {
            viewHolder.rightImageView.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Trims lines so the three texts fit the block: body first, then subtitle, then title, each
     * down to one line at minimum.
     */
    private void setTextViewsLines() {
        // Clearing earlier limits lets the posted task count each view's full natural line count
        // for the new text.
        resetLines(viewHolder.titleView);
        resetLines(viewHolder.subtitleView);
        resetLines(viewHolder.bodyView);
        // Posting defers the measurement until after the pending layout pass, when getLineCount
        // and getHeight reflect the new text.
        viewHolder.getBlockView().post(() -> {

            final float titleTextSize = viewHolder.titleView.getTextSize();
            final float subtitleTextSize = viewHolder.subtitleView.getTextSize();
            final float bodyTextSize = viewHolder.bodyView.getTextSize();

            final int initialTitleLines = viewHolder.titleView.getLineCount();
            final int initialSubtitleLines = viewHolder.subtitleView.getLineCount();
            final int initialBodyLines = viewHolder.bodyView.getLineCount();


            // Estimates the height by treating each line as tall as its text size, so line spacing
            // is not counted.
            float currentViewHeight = (initialTitleLines * titleTextSize) + (initialSubtitleLines * subtitleTextSize) + (initialBodyLines * bodyTextSize);
            float availableViewHeight = viewHolder.getBlockView().getHeight();
            float magicFactorMultiplier = isSingleHeightBlock() ? 1.0F : 1.4F;

            float magicFactorNumber = magicFactorMultiplier * 8;
            float padding = viewHolder.titleView.getPaddingStart();

            int currentTitleLinesCount = initialTitleLines;
            int currentSubtitleLinesCount = initialSubtitleLines;
            int currentBodyLinesCount = initialBodyLines;
            // Example: height 400, padding 16, single height gives a budget of 400 - 8*16 = 272.
            // Title 2×40 + subtitle 2×30 + body 5×30 = 290 exceeds it, so one body line is dropped
            // (260) and the loop stops with body at 4. Otherwise the factor is 11.2, the budget is
            // 220.8, and body drops to 2 (200).
            while (currentViewHeight > (availableViewHeight - (magicFactorNumber * padding))) {

                //drop body lines to one
                if (currentBodyLinesCount > 1) {
                    currentBodyLinesCount--;
                    currentViewHeight -= bodyTextSize;
                    continue;
                }

                //drop subtitle lines to one
                if (currentSubtitleLinesCount > 1) {
                    currentSubtitleLinesCount--;
                    currentViewHeight -= subtitleTextSize;
                    continue;
                }

                //drop title lines to one
                if (currentTitleLinesCount > 1) {
                    currentTitleLinesCount--;
                    currentViewHeight -= titleTextSize;
                }

                //if all lines are set to one and there is still not enough space, stop
                else break;

            }
            // Only views whose count changed get a fixed line count and end ellipsis; the others
            // stay unlimited after the reset.
            if (initialTitleLines != currentTitleLinesCount) {
                viewHolder.titleView.setLines(currentTitleLinesCount);
                viewHolder.titleView.setEllipsize(TextUtils.TruncateAt.END);
            }
            if (initialSubtitleLines != currentSubtitleLinesCount) {
                viewHolder.subtitleView.setLines(currentSubtitleLinesCount);
                viewHolder.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            }
            if (initialBodyLines != currentBodyLinesCount) {
                viewHolder.bodyView.setLines(currentBodyLinesCount);
                viewHolder.bodyView.setEllipsize(TextUtils.TruncateAt.END);
            }

        });

    }


    private static void resetLines(TextView view) {
        view.setMinLines(0);
        view.setMaxLines(Integer.MAX_VALUE);
        view.setEllipsize(null);
    }

    @Override
    public BlockCreator adjustViewHeight() {
        super.adjustViewHeight();

        // Only elevated cards taller than one row are stretched; single-height and flat blocks
        // keep their layout height.
        if (elevated && getViewHeight() != BlockInfo.UiInfo.Height.SINGLE) {

            // The first child of the block view is taken as the card, and its layout params must
            // be MarginLayoutParams.
            View cardView = viewHolder.getBlockView().getChildAt(0);

            ViewGroup.MarginLayoutParams oldLayoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();

            // The cast applies to getDimension, then integer division drops any odd pixel: 9.5
            // becomes 9, then 4, then 8.
            int elevatedDoubleMargin = (int) (viewHolder.itemView.getContext().getResources()).getDimension(R.dimen.cardview_margin) / 2 * 2;

            int heightMultiplier = getViewHeight().getHeightMultiplier();

            // Assumes a fixed pixel height. Height 300, multiplier 2 and margin 8 give 600 + 8 =
            // 608, which spans the gap the extra row would have had. The one-row height is kept
            // from the first setup, so a later setup of the same holder does not multiply again.
            if (viewHolder.singleCardHeight == null) viewHolder.singleCardHeight = oldLayoutParams.height;
            oldLayoutParams.height = viewHolder.singleCardHeight * heightMultiplier;
            oldLayoutParams.height += elevatedDoubleMargin * (heightMultiplier - 1);
        }
        return this;
    }

    @Override
    public TextBlockCreator themeBlockView() {

        super.themeBlockView();

        final JsonNode directives = getBlockDirectives();

        Themer.themeText("subtitle", viewHolder.subtitleView, directives, null);
        Themer.themeText("body", viewHolder.bodyView, directives, null);

        Themer.themeImageView("title_image", viewHolder.titleImageView, directives);
        Themer.themeImageView("left_image_view", viewHolder.leftImageView, directives);
        Themer.themeImageView("right_image_view", viewHolder.rightImageView, directives);
        Themer.themeView("side_tag_view", viewHolder.colouredSideTagView, directives, null);
        // Runs after all theming so the posted measurement sees the themed text sizes and
        // paddings.
        setTextViewsLines();

        return this;
    }


    public static class TextBlockViewHolder extends BlockCreator.BlockViewHolder {

        final TextView subtitleView;
        final TextView bodyView;
        final ImageView titleImageView;
        final RoundedImageView leftImageView;
        final RoundedImageView rightImageView;
        final View colouredSideTagView;
        final LinearLayout textsLayout;
        /** The card's height for one row, taken the first time an elevated block is set up. */
        Integer singleCardHeight;

        public TextBlockViewHolder(ViewGroup baseView) {
            super(baseView);

            subtitleView = (TextView) baseView.findViewById(R.id.block_subtitle);
            bodyView = (TextView) baseView.findViewById(R.id.block_body);
            titleImageView = (ImageView) baseView.findViewById(R.id.block_title_image);
            leftImageView = (RoundedImageView) baseView.findViewById(R.id.block_left_image);
            rightImageView = (RoundedImageView) baseView.findViewById(R.id.block_right_image);
            colouredSideTagView = baseView.findViewById(R.id.coloured_side_tag);
            textsLayout = (LinearLayout) baseView.findViewById(R.id.llTexts);
        }

    }

}
