package com.prirero.android.adapters.recyclerviews;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.R;
import com.prirero.android.cardblock.CardBlockCreator;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.BlockInfo;
import com.prirero.android.models.block.BlockType;

import java.util.List;
import java.util.TreeMap;

import common.AppLog;
import common.ErrorLogger;
import o.StickyHeaderAdapter;

/**
 * Adapter over a list of blocks. A view type encodes both the block type and card elevation. While
 * loading, a null placeholder sits at the end of the list. Blocks themed as sticky headers head the
 * rows after them (o.StickyHeaderDecoration draws them).
 */
public class BlocksListRecyclerAdapter extends RecyclerView.Adapter<BlockCreator.BlockViewHolder>
        implements StickyHeaderAdapter<RecyclerView.ViewHolder>
{

    public static final int LOADING_VIEW_ID = -100;
    public static final String INTENT_UPDATE_ADAPTER = "BlocksListRecyclerAdapter#UpdateAdapter";
    public static final String UPDATE_ADAPTER_POSITION = "BlocksListRecyclerAdapter#UpdateAdapterPosition";

    private List<BlockInfo> blocksList;
    private JsonNode navThemeDirectives;

    /**
     * Maps a position to the sticky header block at that position. It is filled only as rows are
     * bound and is never cleared, so lookups only see headers already bound.
     */
    private TreeMap<Integer, BlockInfo> headers = new TreeMap<>();

    public BlocksListRecyclerAdapter(List<BlockInfo> blocksList, JsonNode navThemeDirectives) {
        this.blocksList = blocksList;
        this.navThemeDirectives = navThemeDirectives;

        // Don't allow the RecyclerView.Adapter to recreate the View and re-bind it when notifyDataSetChanged is called
        if (!hasObservers()) setHasStableIds(true);
    }

    /**
     * When true, the last entry of blocksList is the null loading placeholder.
     */
    private boolean isLoading = false;

    public List<BlockInfo> getList() {
        if (isLoading) {
            // Throwing keeps callers from seeing the trailing null placeholder.
            throw new RuntimeException("Cannot get list while loading");
        }

        return blocksList;
    }

    @Override
    public BlockCreator.BlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BlockCreator.BlockViewHolder holder, final int position) {
        bindView(holder, position);

        BlockInfo block = blocksList.get(position);

        if (isStickyHeader(block)) {
            headers.put(position, block);
        }
    }

    @Override
    public void onViewRecycled(BlockCreator.BlockViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
        // Unregister this block from any changes that may arise
        if (holder.getBlockCreator() != null) {
            holder.getBlockCreator().unregisterFromChanges();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While loading, the last entry is a null placeholder shown as the loading view
        if (isLoading && position == blocksList.size() - 1) return LOADING_VIEW_ID;
        // Elevated rows add 1000, which createView subtracts again. For example, view type 7 shown
        // as a card becomes 1007.
        return blocksList.get(position).getBlockType().getViewType() + (isElevated(position) ? 1000 : 0);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the block's hashCode. The null placeholder always gets -1.
        return blocksList.get(position) != null ? blocksList.get(position).hashCode() : -1;
    }

    @Override
    public int getItemCount() {
        return blocksList.size();
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            this.isLoading = true;
            // The placeholder is appended, so the inserted position is the new last index.
            blocksList.add(null);
            notifyItemInserted(blocksList.size() - 1);
        } else {
            this.isLoading = false;
            // This assumes the last entry is the placeholder. After removal, size equals its old
            // index: a list of 5 blocks plus the placeholder has size 6, drops to 5, and position
            // 5 is reported removed.
            blocksList.remove(blocksList.size() - 1);
            notifyItemRemoved(blocksList.size());
        }
    }

    /*
    Whether the block at the given position is themed as a sticky header
     */
    public boolean isStickyHeader(int position) {
        return isStickyHeader(blocksList.get(position));
    }

    private boolean isStickyHeader(BlockInfo block) {
        try {
            // A missing or non-boolean sticky_header counts as not sticky. Any exception is
            // reported and also counts as not sticky.
            if (block.getEmbeddedBlockData().getBlockTheme().has("sticky_header")) {
                return block.getEmbeddedBlockData().getBlockTheme().path("sticky_header").asBoolean(false);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return false;
    }

    public BlockInfo getStickyHeader(int layoutPosition) {
        try {
            if (!headers.isEmpty()) {
                // floorKey picks the nearest bound header at or before the position. With none
                // before it, floorKey is null and TreeMap.get(null) throws, which is caught, so
                // the result is null.
                Integer lowestKey = headers.floorKey(layoutPosition);
                return headers.get(lowestKey);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return null;
    }

    /**
     * A row's header is the nearest sticky header bound at or before it; its position is the id,
     * -1 (no header) when there is none.
     */
    @Override
    public long getHeaderId(int position) {
        Integer headerPosition = headers.floorKey(position);
        return headerPosition != null ? headerPosition : -1L;
    }

    /** An empty full-width frame; binding puts the header block's view into it. */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(frame) { };
    }

    /** Shows the header block of the row at the position in the header's frame. */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        long headerId = getHeaderId(position);
        if (headerId < 0) return;
        int headerPosition = (int) headerId;
        FrameLayout frame = (FrameLayout) holder.itemView;
        BlockCreator.BlockViewHolder header = createView(frame, getItemViewType(headerPosition));
        bindView(header, headerPosition);
        // The drawn copy is not a list row, so it follows no block changes.
        if (header.getBlockCreator() != null) {
            header.getBlockCreator().unregisterFromChanges();
        }
        frame.removeAllViews();
        frame.addView(header.itemView);
    }

    public boolean isElevated(int position) {
        BlockInfo info = blocksList.get(position);
        // The loading placeholder is never elevated.
        if (info == null) return false;

        // The block type's default applies unless the block theme sets "card".
        boolean isElevated = info.getBlockType().isDefaultElevation();
        try {
            if (info.getEmbeddedBlockData().getBlockTheme().has("card")) {
                isElevated = info.getEmbeddedBlockData().getBlockTheme().get("card").asBoolean();
            }
        } catch (Exception e) {
            AppLog.e(BlocksListRecyclerAdapter.this.getClass().getSimpleName() + ": " + e);
        }
        return isElevated;
    }

    public BlockCreator.BlockViewHolder createView(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // The loading type is checked before the card offset is decoded.
        if(viewType == LOADING_VIEW_ID) {
            ViewGroup loadingView = (ViewGroup) layoutInflater.inflate(R.layout.loading_view, parent, false);
            return new LoadingViewHolder(loadingView);
        }

        //if viewType is higher than the offset then that means its a card item
        boolean isCardView = viewType > 1000;

        //if it is cardview, then we have to get the actual real type which is viewType - MAGIC NUMBER
        int realViewType = isCardView ? viewType - 1000 : viewType;
        return BlockType.fromViewType(realViewType).createBlockViewHolder(parent, isCardView);
    }

    public void bindView(BlockCreator.BlockViewHolder holder, int position) {
        // The loading row only gets the accent tint and has no block creator, so recycling it
        // unregisters nothing.
        if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.getIndeterminateDrawable().setColorFilter(Themer.getAccentColor(), PorterDuff.Mode.SRC_ATOP);
            return;
        }

        // Because CardBlocks are meant to act as containers of other blocks, the block view related to the card block
        // retains references to every block inside its inner layout (see CardBlockViewHolder). Therefore, we must
        // clear all the pre-existing views from its inner layout as card blocks are instantiated
        if (holder instanceof CardBlockCreator.CardBlockViewHolder) {
            ((CardBlockCreator.CardBlockViewHolder ) holder).blockCardLayout.removeAllViews();
        }

        BlockInfo info = blocksList.get(position);
        // A new creator is built on every bind. The holder keeps it so onViewRecycled can
        // unregister it.
        BlockCreator blockCreator = info.getNewBlockCreator()
            .withUpdatedBlockInfo(info)
            .withViewHolder(holder);

        blockCreator.setupBlockView()
            .withNavThemeDirectives(navThemeDirectives)
            .registerReloadTriggers()
            .themeBlockView();

        holder.setBlockCreator(blockCreator);
    }

    static class LoadingViewHolder extends BlockCreator.BlockViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(ViewGroup itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        }
    }
}
