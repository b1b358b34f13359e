/*
 * Once block data has loaded, builds the card block's view through the held creator and then
 * themes the view that setup returned.
 */
package o

import com.prirero.android.cardblock.data.CardBlockContent
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.MultipleActionBlockData

internal class CardBlockDataLoadedListener(
    private val creator: BlockCreator<CardBlockContent, MultipleActionBlockData<CardBlockContent>.Actions, out BlockCreator.BlockViewHolder>
) : BlockCreator.BlockDataLoadedListener {

    override fun onBlockDataLoaded() {
        creator.setupBlockView().themeBlockView()
    }
}
