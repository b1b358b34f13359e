package com.prirero.android.cardblock.data;

import com.prirero.android.models.block.BlockContent;

/** What a card block shows besides its elements: its title. */
public class CardBlockContent extends BlockContent {
}
