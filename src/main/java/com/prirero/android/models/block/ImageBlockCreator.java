/*
 * Binds an image block: after the base setup it sets the image's accessibility description and
 * loads the image from the rendered URI, and theming applies the "image_view" directives. Click
 * handling comes from OldBlockCreator.
 */
package com.prirero.android.models.block;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.R;
import com.prirero.android.helpers.Themer;

import com.makeramen.roundedimageview.RoundedImageView;
import app.ImageLoader;

public class ImageBlockCreator extends OldBlockCreator<ImageContent, ImageBlockCreator.ImageBlockViewHolder> {

    @Override
    public ImageBlockCreator setupBlockView() {
        super.setupBlockView();

        // content description is used for view accessibility
        viewHolder.imageView.setContentDescription(optionalRender(getBlockContent().getContentDescription()));

        String imageUrl = optionalRender(getBlockContent().getImageUri());

        // An empty rendered URL skips loading, so the view keeps whatever drawable it already
        // holds.
        if (!TextUtils.isEmpty(imageUrl)) ImageLoader.loadImageSimple(imageUrl, viewHolder.imageView);

        return this;
    }

    @Override
    public ImageBlockCreator themeBlockView() {
        super.themeBlockView();

        final JsonNode directives = getBlockDirectives();

        Themer.themeImageView("image_view", viewHolder.imageView, directives);

        return this;
    }

    public static class ImageBlockViewHolder extends BlockCreator.BlockViewHolder {

        final RoundedImageView imageView;

        public ImageBlockViewHolder(ViewGroup baseView) {
            super(baseView);

            // Both the plain and the elevated image layouts must contain a RoundedImageView with
            // this id, or the cast fails when the holder is built.
            imageView = (RoundedImageView) baseView.findViewById(R.id.block_image);
        }
    }
}
