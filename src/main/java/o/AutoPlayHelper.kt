/*
 * Picks, once scrolling stops, the first visible view holder that can play and makes it the only
 * one playing. The scroll listener calls updatePlayback when the list goes idle. updatePlayback
 * gets the visible range from a linear layout manager or a single-span staggered one, then scans
 * that range in adapter order. It stops the old holder and starts the new one. If nothing visible
 * can play, it clears and releases the shared playback from RepositoryHolder, and both this path
 * and the enabled check throw when the repository is not set up.
 */
package o

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.ref.WeakReference

class AutoPlayHelper {

    /**
     * Held weakly, so get() can return null once the holder is gone, and that counts the same as
     * having no current holder.
     */
    var current = WeakReference<AutoPlayViewHolder?>(null)
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            super.onScrollStateChanged(view, newState)
            when (newState) {
                // Only the idle state triggers an update, so the playing item does not change
                // while the list is being dragged or is settling.
                RecyclerView.SCROLL_STATE_IDLE -> updatePlayback(view)
            }
        }
    }

    /**
     * Buffer for the staggered-grid queries, created once at the span count and reused on every
     * later update.
     */
    private var lastPositions: IntArray? = null

    fun updatePlayback(recyclerView: RecyclerView) {
        // While the shared playback is paused, nothing changes, including which holder is held as
        // current.
        if (!isAutoPlayEnabled()) return
        val layoutManager = recyclerView.layoutManager
        layoutManager ?: return

        var first = RecyclerView.NO_POSITION
        var last = RecyclerView.NO_POSITION

        when (layoutManager) {
            is LinearLayoutManager -> {
                first = layoutManager.findFirstVisibleItemPosition()
                last = layoutManager.findLastVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                // Grids with more than one span leave first and last at NO_POSITION, so the range
                // check below skips the whole update.
                if (layoutManager.spanCount == 1) {
                    if (lastPositions == null) lastPositions = IntArray(layoutManager.spanCount)

                    first =
                        layoutManager.findFirstVisibleItemPositions(lastPositions).
                            firstOrNull() ?: RecyclerView.NO_POSITION
                    last =
                        layoutManager.findLastVisibleItemPositions(lastPositions).
                            firstOrNull() ?: RecyclerView.NO_POSITION
                }
            }
        }

        // Example: first = 3 and last = 5 scans positions 3, 4 and 5. If either one is NO_POSITION
        // (negative), nothing is started or stopped.
        if (first >= 0 && last >= 0 && last >= first) {
            var desiredViewHolder: AutoPlayViewHolder? = null

            for (adapterPosition in first..last) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(adapterPosition)
                if (viewHolder is AutoPlayViewHolder && viewHolder.isPlayable) {
                    desiredViewHolder = viewHolder
                    break
                }
            }

            // Two nulls count as equal, so a list with no playable holder releases the playback
            // only once, not on every idle.
            if (current.get() != desiredViewHolder) {
                current.get()?.stop()
                current = WeakReference(desiredViewHolder)
                // No playable holder is visible: clear and release the shared playback
                current.get()?.start() ?: run {
                    val playback = RepositoryHolder.current()?.playback
                        ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
                    playback.activeItem = null
                    playback.activeView = null
                    playback.release()
                }
            } else if (current.get() == desiredViewHolder && desiredViewHolder != null && desiredViewHolder.isStopped) {
                current.get()?.start()
            }
        }

    }

    private fun isAutoPlayEnabled(): Boolean {
        val playback = RepositoryHolder.current()?.playback
            ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
        return !playback.isPaused
    }
}
