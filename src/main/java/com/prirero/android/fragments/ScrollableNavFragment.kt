/*
 * Scrolls a subclass's list to the top when a local broadcast reports a tap on the already active
 * bottom navigation item. The receiver is registered in onResume and unregistered in onPause, so
 * only a resumed fragment reacts. Subclasses supply the RecyclerView.
 */
package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.models.navdoc.NavDoc
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager
import androidx.recyclerview.widget.LinearSmoothScroller as BaseSmoothScroller
import o.AppLog as Logger
import o.NavView as NavViewModel

abstract class ScrollableNavFragment<ND : NavDoc, V : NavViewModel<*, *>> : NavFragment<ND, V>() {

    // Scrolls the list back to the top when the already active bottom navigation item is tapped again.
    val scrollToTopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // Errors, such as requireContext throwing when the fragment is detached, are
                // logged rather than escaping onReceive.
                scrollToTop()
            } catch (e: Exception) {
                Logger.logError(e, "Couldn't scroll to top triggered from broadcast")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The action must match the sender's string exactly, or no broadcast arrives.
        val intentFilter =
            IntentFilter("BottomNavigationNavFragment#TappedOnAlreadyActiveItem")

        BroadcastManager.getInstance(requireContext()).registerReceiver(
            scrollToTopReceiver,
            intentFilter
        )
    }

    override fun onPause() {
        BroadcastManager.getInstance(requireContext()).unregisterReceiver(scrollToTopReceiver)
        super.onPause()
    }

    private fun scrollToTop() {
        val scroller = TopSmoothScroller(requireContext())
        scroller.targetPosition = 0
        // With no RecyclerView or no layout manager, the call does nothing.
        getRecyclerView()?.layoutManager?.startSmoothScroll(scroller)
    }

    protected abstract fun getRecyclerView(): RecyclerView?

    private class TopSmoothScroller(context: Context) : BaseSmoothScroller(context) {
        // -1 snaps the target item to the start of the list
        override fun getVerticalSnapPreference(): Int {
            return -1
        }
    }
}
