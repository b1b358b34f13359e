/*
 * Lets blocks-list items be swiped when their embedded data is MultipleActionBlockData with swipe
 * actions, and runs the chosen action's app script when a swipe completes. getSwipeDirs reads an
 * item's actions and works out which directions it allows. It also starts loading each side's
 * background and icon, which are cached per side by color, icon URL and tint. onChildDraw paints
 * whatever is loaded for the uncovered side while the item moves. onSwiped resets the item through
 * the fragment, then runs the ANY action if there is one and otherwise the one matching the swipe
 * direction.
 */
package com.prirero.android.fragments

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.models.block.SwipeAction
import shared.ServiceLocator as AppScriptsProvider
import app.ImageLoader
import androidx.recyclerview.widget.ItemTouchHelper

/**
 * SimpleCallback(0, 0) sets no drag directions and no default swipe directions, so every swipe
 * direction comes from getSwipeDirs for that item.
 */
class BlocksListSwipeCallback(
    private val fragment: BlocksListNavFragment
) : ItemTouchHelper.SimpleCallback(0, 0) {

    /**
     * The left drawables are painted while dX > 0 (swiping right) and the right drawables while dX
     * <= 0; both stay null until a load has run.
     */
    private var leftIcon: Drawable? = null
    private var leftBackground: ColorDrawable? = null
    private var rightIcon: Drawable? = null
    private var rightBackground: ColorDrawable? = null
    /**
     * Each side loads its background and icon once, and loads them again when an item's action
     * has another color, icon or tint.
     */
    private var leftLoadedKey: List<String>? = null
    private var rightLoadedKey: List<String>? = null
    /**
     * Sizes in pixels from the system density: 8 and 48 density units, so at density 2.0 the
     * margin is 16 px and the icon request is 96x96 px.
     */
    private val iconMargin = (Resources.getSystem().displayMetrics.density * 8).toInt()
    private val iconSize = (Resources.getSystem().displayMetrics.density * 48).toInt()

    /**
     * Drag was disabled in the constructor, so returning false only confirms that items are never
     * reordered.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    /**
     * Pull-to-refresh comes back on for every other state, including idle (0) after the swipe
     * ends.
     */
    override fun onSelectedChanged(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Action state 1 means an item is being swiped
        fragment.navView?.swipeRefreshLayout()?.isEnabled = actionState != 1
    }

    /**
     * Without actions (no position, another block data type or null swipeActions) this returns the
     * base value, which is 0 here, so the item can't be swiped. With RIGHT and LEFT actions and no
     * ANY, the result is 0 | 8 | 4 = 12; with only RIGHT it is 8.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder): Int {
        var swipeDirs = super.getSwipeDirs(recyclerView, viewHolder)
        val swipeActions = actionsFor(viewHolder) ?: return swipeDirs

        // Swipe flags: 4 = left, 8 = right. Swiping right reveals the left-side background and icon.
        val anySwipeAction = swipeActions.firstOrNull { it.direction == SwipeAction.Direction.ANY }
        if (anySwipeAction != null) {
            loadRightAction(anySwipeAction.backgroundColor, anySwipeAction.icon, anySwipeAction.iconTint)
            loadLeftAction(anySwipeAction.backgroundColor, anySwipeAction.icon, anySwipeAction.iconTint)
            // An ANY action allows both directions (4 | 8), and both sides show its look.
            swipeDirs = 12
        }

        val leftSwipeAction = swipeActions.firstOrNull { it.direction == SwipeAction.Direction.RIGHT }
        if (leftSwipeAction != null) {
            // With an ANY action, its look stays on this side, since ANY is what the swipe runs.
            if (anySwipeAction == null) loadLeftAction(leftSwipeAction.backgroundColor, leftSwipeAction.icon, leftSwipeAction.iconTint)
            swipeDirs = swipeDirs or 8
        }

        val rightSwipeAction = swipeActions.firstOrNull { it.direction == SwipeAction.Direction.LEFT }
        if (rightSwipeAction != null) {
            if (anySwipeAction == null) loadRightAction(rightSwipeAction.backgroundColor, rightSwipeAction.icon, rightSwipeAction.iconTint)
            swipeDirs = swipeDirs or 4
        }

        return swipeDirs
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView

        if (dX > 0) {
            leftBackground?.let { background ->
                background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
                background.draw(c)
            }
        } else {
            rightBackground?.let { background ->
                background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                background.draw(c)
            }
        }

        if (dX > 0) {
            leftIcon?.let { icon ->
                val itemHeight = itemView.bottom - itemView.top
                val intrinsicWidth = icon.intrinsicWidth
                val intrinsicHeight = icon.intrinsicHeight

                val leftIconLeft = itemView.left + iconMargin
                val leftIconRight = leftIconLeft + intrinsicWidth
                val leftIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
                val leftIconBottom = leftIconTop + intrinsicHeight

                icon.setBounds(leftIconLeft, leftIconTop, leftIconRight, leftIconBottom)
                icon.draw(c)
            }
        } else {
            rightIcon?.let { icon ->
                val itemHeight = itemView.bottom - itemView.top
                val intrinsicWidth = icon.intrinsicWidth
                val intrinsicHeight = icon.intrinsicHeight

                val leftIconRight = itemView.right - iconMargin
                val leftIconLeft = leftIconRight - intrinsicWidth
                val leftIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
                val leftIconBottom = leftIconTop + intrinsicHeight

                icon.setBounds(leftIconLeft, leftIconTop, leftIconRight, leftIconBottom)
                icon.draw(c)
            }
        }
        // The base call moves the item view by dX after the background and icon are painted, so
        // the item slides over them.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * The item is reset before the actions are looked up, so it springs back even when no action
     * runs.
     */
    override fun onSwiped(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, direction: Int) {
        fragment.resetPosition(viewHolder)
        val swipeActions = actionsFor(viewHolder) ?: return
        val appScriptsExecutor = AppScriptsProvider.appScriptsExecutor()
        val anySwipeAction = swipeActions.firstOrNull { it.direction == SwipeAction.Direction.ANY }
        if (anySwipeAction != null) {
            // ANY takes priority over any direction-specific action, and no other action runs
            // after it.
            appScriptsExecutor.executeAppScript(anySwipeAction.action) { fragment.onASError() }
            return
        }

        // Direction 8 is a swipe to the right
        val swipeAction = when (direction) {
            8 -> swipeActions.firstOrNull { it.direction == SwipeAction.Direction.RIGHT }
            else -> swipeActions.firstOrNull { it.direction == SwipeAction.Direction.LEFT }
        }
        if (swipeAction != null) {
            appScriptsExecutor.executeAppScript(swipeAction.action) { fragment.onASError() }
        }
    }

    private fun actionsFor(viewHolder: RecyclerView.ViewHolder): List<SwipeAction>? {
        val adapterPosition: Int = viewHolder.absoluteAdapterPosition
        // absoluteAdapterPosition indexes straight into fragment.adapter.list, and NO_POSITION
        // (for example, during a layout change) yields no actions.
        val blockInfo = if (RecyclerView.NO_POSITION == adapterPosition) null else fragment.adapter.list[adapterPosition]
        return (blockInfo?.embeddedBlockData as? MultipleActionBlockData)?.swipeActions
    }

    /**
     * Comparing with the cached key uses list equality, so a redraw with the same color, URL and
     * tint does nothing and starts no new image request.
     */
    private fun loadLeftAction(backgroundColor: String, iconUrl: String, iconTint: String) {
        val key = listOf(backgroundColor, iconUrl, iconTint)
        if (key != leftLoadedKey) {
            leftLoadedKey = key
            // Clearing the old icon first stops it from appearing over the new background while
            // the new icon is still loading.
            leftIcon = null
            leftBackground = ColorDrawable(fragment.themeHelper.parseColor(backgroundColor, 0))
            val tint = fragment.themeHelper.parseColor(iconTint, -1)
            // The icon arrives asynchronously. On a null result it stays null and is not
            // retried until the action's look changes.
            ImageLoader.preloadImage(iconUrl, fragment.requireContext(), iconSize, iconSize, object : ImageLoader.ImageLoadListener() {
                override fun onLoadingComplete(loadedImage: Drawable?) {
                    super.onLoadingComplete(loadedImage)
                    loadedImage?.setTint(tint)
                    // A result that arrives after this side has switched to another key is
                    // dropped, so a slow, stale image can't replace the current icon.
                    if (leftLoadedKey == key) leftIcon = loadedImage
                }
            })
        }
    }

    /**
     * Same steps as loadLeftAction, for the side that is revealed when swiping left.
     */
    private fun loadRightAction(backgroundColor: String, iconUrl: String, iconTint: String) {
        val key = listOf(backgroundColor, iconUrl, iconTint)
        if (key != rightLoadedKey) {
            rightLoadedKey = key
            rightIcon = null
            rightBackground = ColorDrawable(fragment.themeHelper.parseColor(backgroundColor, 0))
            val tint = fragment.themeHelper.parseColor(iconTint, -1)
            ImageLoader.preloadImage(iconUrl, fragment.requireContext(), iconSize, iconSize, object : ImageLoader.ImageLoadListener() {
                override fun onLoadingComplete(loadedImage: Drawable?) {
                    super.onLoadingComplete(loadedImage)
                    loadedImage?.setTint(tint)
                    // The key check drops stale results here too.
                    if (rightLoadedKey == key) rightIcon = loadedImage
                }
            })
        }
    }
}
