/*
 * Binds a list row. Setup fills the subtitle and loads the right-hand image; theming styles
 * subtitle, right image and coloured side tag from directives, hides an empty subtitle and centres
 * the title vertically. Theming reads the text that setup wrote, so setupBlockView must run before
 * themeBlockView.
 */
package com.prirero.android.models.block;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.R;
import com.prirero.android.helpers.Themer;

import app.ImageLoader;

public class ListRowBlockCreator extends OldBlockCreator<ListRowBlockContent, ListRowBlockCreator.ListRowBlockViewHolder> {

    @Override
    public ListRowBlockCreator setupBlockView() {
        super.setupBlockView();

        viewHolder.subtitleView.setText(optionalRender(getBlockContent().getSubtitleText()));
        // Visibility is reset on every bind, so a recycled holder whose subtitle was hidden for an
        // earlier row shows it again.
        viewHolder.subtitleView.setVisibility(View.VISIBLE);

        ImageLoader.loadImageSimple(optionalRender(getBlockContent().getRightImageUri()), viewHolder.rightImageView);

        return this;
    }

    @Override
    public ListRowBlockCreator themeBlockView() {
        super.themeBlockView();

        final JsonNode directives = getBlockDirectives();

        Themer.themeText("subtitle", viewHolder.subtitleView, directives, null);
        Themer.themeImageView("right_image_view", viewHolder.rightImageView, directives);
        Themer.themeView("side_tag_view", viewHolder.colouredSideTagView, directives, null);

        // This relies on setupBlockView having already set the subtitle text and shown the view;
        // an empty subtitle is hidden here.
        if (TextUtils.isEmpty(viewHolder.subtitleView.getText().toString())) {
            viewHolder.subtitleView.setVisibility(View.GONE);
        }

        // The title view comes from the base holder; its gravity is reapplied on every theme pass.
        viewHolder.titleView.setGravity(Gravity.CENTER_VERTICAL);

        return this;
    }


    public static class ListRowBlockViewHolder extends BlockCreator.BlockViewHolder {

        final TextView subtitleView;
        final ImageView rightImageView;
        final View colouredSideTagView;

        public ListRowBlockViewHolder(ViewGroup baseView) {
            super(baseView);

            subtitleView = (TextView) baseView.findViewById(R.id.block_subtitle);
            rightImageView = (ImageView) baseView.findViewById(R.id.block_right_image);
            // The side tag is looked up as a plain View, so the layouts may use any view class for
            // it.
            colouredSideTagView = baseView.findViewById(R.id.coloured_side_tag);
        }

    }

}
