package com.prirero.android.adapters.recyclerviews;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.navdoc.RenderableNavDoc;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A Modified RecyclerView Adapter class that is arranged to provide view data based on a given list of type <B>I</B>
 *
 * The constant field <b>IMG</b> holds the key of the row image value
 *
 *
 * @see         RecyclerView
 *
 *
 * @param  <VH> The class the content will use
 * @param <I> Containing all the data values needed in the current view
 *
 */
public abstract class RecyclerModelAdapter <ND extends RenderableNavDoc, VH extends RecyclerModelAdapter.ViewHolder, I extends RowInfo>
        extends RecyclerView.Adapter<VH>
{

    protected ND navDoc;

    /**
     * navDoc stays null here, so getRowDirectives and themeView cannot be used with this
     * constructor.
     */
    public RecyclerModelAdapter() {
    }

    protected List<I> list = new ArrayList<>();

    /**
     * This is a shared mutable key for the row image value. Reassigning it affects every adapter
     * and ConversationRowInfoCalculator.
     */
    public static String IMG = "img";

    public RecyclerModelAdapter(ND navDoc) {
        this.navDoc = navDoc;
    }
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void replaceItem(I item, int position) {
        list.set(position, item);
        notifyItemChanged(position);
        // The previous row is redrawn too, since its divider can depend on the item after it.
        notifyPreviousItemChanged(position);
    }

    /***
     * Should always call this in order to keep divisions updated when adding items.
     *
     * @param position - Position to add item to
     * @param item     - Item inflating into the view
     */
    public void addItem(int position, I item) {
        list.add(position, item);
        notifyItemInserted(position);
        notifyPreviousItemChanged(position);
    }


    /**
     * Needs to be called whenever an item is added or changed. Tells the adapter
     * that the item before it has changed, so that it can update how it looks.
     *
     * @param position - Position of the item that was just changed
     */
    public void notifyPreviousItemChanged(int position) {
        final int previousPosition = position - 1;
        // Position 0 has no previous row.
        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition);
        }
    }

    public I getItem(int position) {
        return list.get(position);
    }


    /**
     * Set list to provided data
     *
     * @param data - Data to set manually to list
     */
    public void setList(List<I> data) {
        // If data is this same list, clearing it first leaves the adapter empty.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Gets the theme directives of the navDoc
     *
     * @return - JsonNode with navDoc and theme directives
     */
    protected JsonNode getNavThemeDirectives() {
        return ThemeHelper.getInstance().getTheme().getNav(navDoc);
    }

    protected JsonNode getRowDirectives() {
        return ThemeHelper.getInstance().getTheme()
                          .getRow(navDoc.getRowRenderType(), getNavThemeDirectives(), navDoc.getRowThemeOverride());
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public int getLastPosition() {
        // Returns -1 when the list is empty.
        return getItemCount() - 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void themeView(VH viewHolder, I item) {
        JsonNode themeDirective = getRowDirectives();
        Themer.themeBackground(viewHolder.itemView, themeDirective, ContrastModeColor.Background3);
    }

}
