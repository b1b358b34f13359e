/*
 * Adds per-row swipe gestures to the fragment's list. getSwipeDirs reads the row's swipe actions,
 * enables the matching directions and prepares a colour and icon for each side that a swipe
 * reveals. onChildDraw paints that background and icon behind the moving row, and onSwiped runs
 * the matching app script. Each side keeps a single look, keyed by its colour, icon and tint
 * strings, so preparing a side for one row replaces that side's look for all rows. Icons load
 * asynchronously, and a result that arrives after the look has changed is dropped.
 */
package com.prirero.android.fragments

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.models.block.SwipeAction
import app.Injection as AppScriptsExecutorProvider
import o.IconLoader

/**
 * Both flag sets are zero: rows can't be dragged, and a row can't be swiped unless getSwipeDirs
 * adds directions for it.
 */
class SwipeActions(private val fragment: ListNavFragment) : ItemTouchHelper.SimpleCallback(
    0,
    0
) {
    /**
     * The trailing fields draw the right edge, which shows when dX is negative (a LEFT swipe). The
     * leading fields draw the left edge, which shows when dX is positive (a RIGHT swipe).
     */
    private var trailingBackground: ColorDrawable? = null
    private var leadingBackground: ColorDrawable? = null
    private var trailingIcon: Drawable? = null
    private var leadingIcon: Drawable? = null
    private var insetPx: Int? = null
    private var iconSizePx: Int? = null
    /**
     * The colour, icon and tint strings that each side was last prepared with, or null until that
     * side is first prepared.
     */
    private var trailingKey: List<String>? = null
    private var leadingKey: List<String>? = null

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Pull-to-refresh is off while a swipe is in progress (state 1), so the two gestures don't
        // compete; any other state turns it back on.
        fragment.navView?.getNoDataHolder()?.swipeRefreshLayout?.isEnabled = actionState != 1
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        super.getSwipeDirs(recyclerView, viewHolder).let { dirs ->
            swipeActionsFor(viewHolder)?.let {
                // For example, LEFT and RIGHT actions without ANY give RIGHT or LEFT, and each
                // side is prepared from its own action. An empty action list keeps super's zero.
                var newDirs = dirs
                val any = it.find { it.direction == SwipeAction.Direction.ANY }
                any?.let {
                    // A side is prepared again when a row's action has another look. With ANY
                    // plus RIGHT on one row, RIGHT's colours are never used.
                    prepareTrailing(it.backgroundColor, it.icon, it.iconTint)
                    prepareLeading(it.backgroundColor, it.icon, it.iconTint)
                    newDirs = ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT
                }
                it.find { it.direction == SwipeAction.Direction.RIGHT }?.let {
                    if (any == null) prepareLeading(it.backgroundColor, it.icon, it.iconTint)
                    newDirs = newDirs or ItemTouchHelper.RIGHT
                }
                it.find { it.direction == SwipeAction.Direction.LEFT }?.let {
                    if (any == null) prepareTrailing(it.backgroundColor, it.icon, it.iconTint)
                    newDirs = newDirs or ItemTouchHelper.LEFT
                }
                newDirs
            } ?: dirs
        }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (dX > 0f)
            leadingBackground?.run {
                // The background runs from the row's left edge to the swipe distance, so a left
                // edge of 0 and a dX of 120 fill 0 to 120.
                setBounds(itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
                draw(c)
            }
        else
            trailingBackground?.run {
                // dX is negative or zero here, so right + dX lies at or left of the right edge.
                setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                draw(c)
            }

        // The 8dp inset is computed once from the system display density and then cached.
        val insetPx = this.insetPx ?: (8 * Resources.getSystem().displayMetrics.density).toInt().also {
            this.insetPx = it
        }

        if (dX > 0f)
            leadingIcon?.run {
                val left = itemView.left + insetPx
                // Centres the icon vertically: a top of 100, a bottom of 300 and a height of 48
                // give (200 - 48) / 2 + 100 = 176.
                val top = (itemView.bottom - itemView.top - intrinsicHeight) / 2 + itemView.top
                setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight)
                draw(c)
            }
        else
            trailingIcon?.run {
                val right = itemView.right - insetPx
                val top = (itemView.bottom - itemView.top - intrinsicHeight) / 2 + itemView.top
                setBounds(right - intrinsicWidth, top, right, top + intrinsicHeight)
                draw(c)
        }
        // After the background and icon are painted, super still applies the row's translation by
        // dX and dY.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Rows are never draggable, so every move is refused.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The row's position is reset through the fragment before any script runs.
        fragment.resetPosition.invoke(viewHolder)
        swipeActionsFor(viewHolder)?.let { actions ->
            val executor = AppScriptsExecutorProvider.appScriptsExecutor()
            // An ANY action takes priority. The elvis branch runs when there is no ANY action, or
            // when the ANY branch yields null. It then picks the action that matches the swipe,
            // and any direction other than RIGHT counts as LEFT.
            actions.find { it.direction == SwipeAction.Direction.ANY }?.let {
                executor.executeAppScript(it.action, errorCallback = BookmarkMouseUpErrorHandler(fragment))
            } ?: (if (direction == ItemTouchHelper.RIGHT) {
                actions.find { it.direction == SwipeAction.Direction.RIGHT }?.let {
                    executor.executeAppScript(it.action, errorCallback = BookmarkMouseUpErrorHandlerAlt(fragment))
                }
            } else {
                actions.find { it.direction == SwipeAction.Direction.LEFT }?.let {
                    executor.executeAppScript(it.action, errorCallback = BookmarkMouseUpErrorHandlerAlt(fragment))
                }
            })
        }
    }

    private fun swipeActionsFor(viewHolder: RecyclerView.ViewHolder): List<SwipeAction>? =
        viewHolder.absoluteAdapterPosition.let {
            // A row with no adapter position has no actions. Otherwise navView and its adapter
            // must exist, or the !! throws; a null list entry also gives null.
            if (RecyclerView.NO_POSITION == it) null else
                fragment.navView!!.adapterOrNull()!!
                    .visibleList[it]?.swipeActions
        }

    private fun iconSize(): Int =
        iconSizePx ?: (48 * Resources.getSystem().displayMetrics.density).toInt().also {
            iconSizePx = it
        }

    /**
     * Each callback carries the key that was current when its load started, so a result that
     * arrives after the side has taken another look is ignored.
     */
    private inner class TrailingIconCallback(private val iconColor: Int, private val key: List<String>) : IconLoader.IconTarget {
        override fun boom() {
            // If the load fails, the side is left with no icon, but only while its key is
            // unchanged.
            if (trailingKey == key) trailingIcon = null
        }
        override fun setDrawable(icon: Drawable) {
            if (trailingKey != key) return
            // mutate() gives the drawable its own state, so the tint doesn't spread to other
            // drawables that share it.
            trailingIcon = icon.mutate()
            icon.setTint(iconColor)
        }
    }

    private fun prepareTrailing(backgroundColor: String, icon: String, iconTint: String) {
        val key = listOf(backgroundColor, icon, iconTint)
        // An unchanged look is kept as it is, so repeated getSwipeDirs calls for rows with the
        // same look don't reload the icon.
        if (key != trailingKey) {
            trailingKey = key
            // The old icon is cleared so that it isn't drawn over the new background while the new
            // icon loads.
            trailingIcon = null
            // A colour that can't be parsed falls back to 0, a fully transparent ARGB value; a
            // tint that can't be parsed falls back to -1, opaque white.
            trailingBackground = ColorDrawable(fragment.themeHelper.parseColorOrDefault(backgroundColor, 0))
            val size = iconSize()
            val iconColor = fragment.themeHelper.parseColorOrDefault(iconTint, -1)
            IconLoader.loadIcon(
                icon,
                fragment.requireContext(),
                size, size, TrailingIconCallback(iconColor, key))
        }
    }

    private inner class LeadingIconCallback(private val iconColor: Int, private val key: List<String>) : IconLoader.IconTarget {
        override fun boom() {
            if (leadingKey == key) leadingIcon = null
        }
        override fun setDrawable(icon: Drawable) {
            // The key check drops a load result that belongs to a look the left side no longer
            // has.
            if (leadingKey != key) return
            leadingIcon = icon.mutate()
            icon.setTint(iconColor)
        }
    }

    private fun prepareLeading(backgroundColor: String, icon: String, iconTint: String) {
        val key = listOf(backgroundColor, icon, iconTint)
        // Works like prepareTrailing, but for the left edge, which a RIGHT swipe reveals.
        if (key != leadingKey) {
            leadingKey = key
            leadingIcon = null
            leadingBackground = ColorDrawable(fragment.themeHelper.parseColorOrDefault(backgroundColor, 0))
            val size = iconSize()
            val iconColor = fragment.themeHelper.parseColorOrDefault(iconTint, -1)
            IconLoader.loadIcon(
                icon,
                fragment.requireContext(),
                size, size, LeadingIconCallback(iconColor, key))
        }
    }
}
