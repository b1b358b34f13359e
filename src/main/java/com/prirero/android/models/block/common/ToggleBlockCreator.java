/*
 * Builds an on/off setting row. The holder looks up the subtitle, a switch and a check box. Apart
 * from the base steps, this creator only styles the subtitle.
 */
package com.prirero.android.models.block.common;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.prirero.android.R;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.block.BlockContent;
import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.NewBlockCreator;

/**
 * A setting that is on or off: its title and subtitle beside a switch (or a check box).
 */
public class ToggleBlockCreator extends NewBlockCreator<BlockContent, ToggleBlockCreator.ToggleViewHolder> {

    @Override
    public ToggleBlockCreator themeBlockView() {
        super.themeBlockView();
        // Uses the "subtitle" directive key, so the subtitle can be styled apart from the title
        // that the base class styles.
        Themer.themeText("subtitle", viewHolder.subtitleView, getBlockDirectives(), null);
        return this;
    }

    public static class ToggleViewHolder extends BlockCreator.BlockViewHolder {

        final TextView subtitleView;
        final SwitchCompat toggleSwitch;
        final CheckBox toggleCheckbox;

        public ToggleViewHolder(ViewGroup baseView) {
            super(baseView);
            subtitleView = baseView.findViewById(R.id.toggleSubtitle);
            toggleSwitch = baseView.findViewById(R.id.toggleSwitch);
            toggleCheckbox = baseView.findViewById(R.id.toggleCheckbox);
        }

        @Override
        public int getBlockTitleId() {
            // Points the base class at this layout's title view, so the base class sets and styles
            // the title there.
            return R.id.toggleTitle;
        }
    }
}
