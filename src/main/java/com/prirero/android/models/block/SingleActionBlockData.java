package com.prirero.android.models.block;

import java.util.List;

/**
 * Block data whose actions are a plain list, all run on a tap of the block.
 */
public class SingleActionBlockData<C extends BlockContent> extends BlockData<C, List<Action>> {
}
