package com.prirero.android.fragments

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.models.block.SwipeAction
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import app.Injection as AppServices

/**
 * The list screen's row swipes: a row may be swiped to the sides its swipe actions name; a swipe
 * runs the action's app script and puts the row back in its place.
 */
class ListNavSwipeCallback(private val fragment: ListNavFragment) : ItemTouchHelper.Callback() {

    private fun rowAt(viewHolder: RecyclerView.ViewHolder): BaseRowInfo? =
        fragment.navView?.adapter?.visibleList?.getOrNull(viewHolder.absoluteAdapterPosition)

    private fun matches(action: SwipeAction, direction: Int): Boolean = when (action.direction) {
        SwipeAction.Direction.LEFT -> direction == ItemTouchHelper.LEFT
        SwipeAction.Direction.RIGHT -> direction == ItemTouchHelper.RIGHT
        else -> true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val actions = rowAt(viewHolder)?.swipeActions.orEmpty()
        var swipeFlags = 0
        if (actions.any { matches(it, ItemTouchHelper.LEFT) }) swipeFlags = swipeFlags or ItemTouchHelper.LEFT
        if (actions.any { matches(it, ItemTouchHelper.RIGHT) }) swipeFlags = swipeFlags or ItemTouchHelper.RIGHT
        return makeMovementFlags(0, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        rowAt(viewHolder)?.swipeActions?.firstOrNull { matches(it, direction) }?.action?.let {
            AppServices.appScriptsExecutor.executeAppScript(it)
        }
        fragment.resetPosition(viewHolder)
    }
}
