package com.prirero.android.models.block;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirero.android.R;

import app.ImageLoader;

/**
 * Shows an optional image and an optional title, and deliberately skips the shared theming.
 */
public class EmptyStateBlockCreator extends NewBlockCreator<EmptyStateContent, EmptyStateBlockCreator.EmptyStateBLockViewHolder> {

    @Override
    public EmptyStateBlockCreator setupBlockView() {
        super.setupBlockView();

        // The image is loaded only when a URL is present. A failed load hides the image so it
        // leaves no blank space.
        if (!TextUtils.isEmpty(getBlockContent().getImageUrl()))
            ImageLoader.loadImageWithProperties(getBlockContent().getImageUrl(), viewHolder.emptyStateImage, new ImageLoader.ImageLoadListener() {
                @Override
                public void onLoadingFailed(Exception e) {
                    viewHolder.emptyStateImage.setVisibility(View.GONE);
                }
            });

        // With no title text, the view keeps whatever text it already has.
        if (!TextUtils.isEmpty(getBlockContent().getTitleText()))
            viewHolder.titleView.setText(getBlockContent().getTitleText());

        return this;
    }

    /**
     * Does not call super, so the directives-based theming of other blocks never reaches this
     * block.
     */
    @Override
    public BlockCreator themeBlockView() {

        return this;
    }

    public static class EmptyStateBLockViewHolder extends BlockCreator.BlockViewHolder {

        private final ImageView emptyStateImage;

        public EmptyStateBLockViewHolder(ViewGroup baseView) {
            super(baseView);

            emptyStateImage = (ImageView) baseView.findViewById(R.id.emptyStateImage);
        }

        /**
         * Points the base holder's title view at emptyStateText in this layout.
         */
        @Override
        protected int getBlockTitleId() {
            return R.id.emptyStateText;
        }
    }
}
