package com.prirero.android.modules.feed;

import com.prirero.android.models.actions.NavigationBarAction;
import com.prirero.android.models.block.BlockContent;
import com.prirero.android.models.block.BlockData;
import com.prirero.android.models.block.BlockInfo;

import java.util.List;

/**
 * The configuration a blocks list sends along with its blocks ("block-list-config"): it is not drawn,
 * and its actions are the list's bar actions, such as "actions/compose-post" for writing a post.
 */
public class ConfigBlockInfo extends BlockInfo<BlockContent, ConfigBlockInfo.ConfigBlockData> {

    public static class ConfigBlockData extends BlockData<BlockContent, List<NavigationBarAction>> {
    }
}
