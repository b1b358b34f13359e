/*
 * Draws a separator line. The only step added to the base theming is colouring the line view from
 * the block's "separator" directive.
 */
package com.prirero.android.models.block.common;

import android.view.View;
import android.view.ViewGroup;

import com.prirero.android.R;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.block.BlockContent;
import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.NewBlockCreator;

/**
 * A line between blocks, coloured by the block's "separator" directive.
 */
public class SeparatorBlockCreator extends NewBlockCreator<BlockContent, SeparatorBlockCreator.SeparatorBlockViewHolder> {

    @Override
    public SeparatorBlockCreator themeBlockView() {
        super.themeBlockView();
        // Runs after super.themeBlockView(), so the "separator" styling is applied last to this
        // view.
        Themer.themeView("separator", viewHolder.separatorView, getBlockDirectives(), null);
        return this;
    }

    public static class SeparatorBlockViewHolder extends BlockCreator.BlockViewHolder {

        final View separatorView;

        public SeparatorBlockViewHolder(ViewGroup baseView) {
            super(baseView);
            separatorView = baseView.findViewById(R.id.vSeparator);
        }
    }
}
