/*
 * Builds a choice field. The tap handling comes from NewBlockCreator's setupActions. This class
 * adds only the divider's styling and the lookups of the icon, the divider and the title.
 */
package com.prirero.android.models.block.common.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirero.android.R;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.block.BlockContent;
import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.NewBlockCreator;

/**
 * A choice field: its title with an icon, over a divider; a tap runs the block's action.
 */
public class SelectBlockCreator extends NewBlockCreator<BlockContent, SelectBlockCreator.SelectBlockViewHolder> {

    @Override
    public SelectBlockCreator themeBlockView() {
        super.themeBlockView();
        // Styles the divider from the block's "divider" directive, after the base class has done
        // its own theming.
        Themer.themeView("divider", viewHolder.divider, getBlockDirectives(), null);
        return this;
    }

    public static class SelectBlockViewHolder extends BlockCreator.BlockViewHolder {

        final ImageView icon;
        final View divider;

        public SelectBlockViewHolder(ViewGroup baseView) {
            super(baseView);
            icon = baseView.findViewById(R.id.selectBlockIcon);
            divider = baseView.findViewById(R.id.selectBlockDivider);
        }

        @Override
        public int getBlockTitleId() {
            // Makes the base class write the block title into this layout's selectBlockText view.
            return R.id.selectBlockText;
        }
    }
}
