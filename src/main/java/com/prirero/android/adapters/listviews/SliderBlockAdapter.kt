/*
 * Each page is the ready-made view of one block creator, and that view is also the key the pager
 * keeps for the page.
 */
package com.prirero.android.adapters.listviews

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.prirero.android.models.block.BlockCreator

/** A slider's pages: one block's view each. */
class SliderBlockAdapter : PagerAdapter() {

    private var blockCreators: List<BlockCreator<*, *, *>> = emptyList()

    /**
     * Setting the list does not notify the pager itself. The new pages show after
     * notifyDataSetChanged, and then getItemPosition rebuilds all of them.
     */
    fun setBlockCreators(blockCreators: List<BlockCreator<*, *, *>>) {
        this.blockCreators = blockCreators
    }

    override fun getCount(): Int = blockCreators.size

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = blockCreators[position].viewHolder.blockView
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }

    /** Pages are rebuilt when the list changes. */
    override fun getItemPosition(page: Any): Int = POSITION_NONE
}
