/*
 * Fills a list header. setupBlockView and themeBlockView each run the base step first and then
 * handle the subtitle. The holder points the base class at this layout's own title view.
 */
package com.prirero.android.models.block.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirero.android.R;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.NewBlockCreator;

/**
 * The header above a list: its title, and its subtitle under it when it has one.
 */
public class ListHeaderBlockCreator extends NewBlockCreator<ListHeaderContent, ListHeaderBlockCreator.ListHeaderBlockViewHolder> {

    @Override
    public ListHeaderBlockCreator setupBlockView() {
        super.setupBlockView();
        final String subtitle = optionalRender(getBlockContent().getSubtitle());
        viewHolder.subtitleView.setText(subtitle);
        // A null or empty rendered subtitle gives GONE rather than INVISIBLE, so the header takes
        // up no space for it. For example, a header with only a title shows one line.
        viewHolder.subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public ListHeaderBlockCreator themeBlockView() {
        super.themeBlockView();
        // Styles the subtitle from the block's "subtitle" directive, after the base class has
        // styled the title.
        Themer.themeText("subtitle", viewHolder.subtitleView, getBlockDirectives(), null);
        return this;
    }

    public static class ListHeaderBlockViewHolder extends BlockCreator.BlockViewHolder {

        final TextView subtitleView;

        public ListHeaderBlockViewHolder(ViewGroup baseView) {
            super(baseView);
            subtitleView = baseView.findViewById(R.id.listHeaderSubtitle);
        }

        @Override
        public int getBlockTitleId() {
            // Tells the base class which view holds the title in this layout.
            return R.id.listHeaderTitle;
        }
    }
}
