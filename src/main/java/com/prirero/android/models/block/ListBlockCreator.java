package com.prirero.android.models.block;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prirero.android.R;

/**
 * A list block: its title over the rows of the list, with a button at the title's right.
 */
public class ListBlockCreator extends NewBlockCreator<BlockContent, ListBlockCreator.ListBlockViewHolder> {

    public static class ListBlockViewHolder extends BlockCreator.BlockViewHolder {

        final Button rightButton;
        final LinearLayout rowsContainer;

        public ListBlockViewHolder(ViewGroup baseView) {
            super(baseView);
            rightButton = baseView.findViewById(R.id.block_right_button);
            rowsContainer = baseView.findViewById(R.id.list_row_blocks_container);
        }
    }
}
