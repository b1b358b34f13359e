/*
 * Builds conversation rows from decoded posts on the IO dispatcher, then gives them to the
 * fragment's adapter and updates the nav view's post count.
 */
package com.prirero.android.fragments.conversation

import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import o.MessageReplyPresenter as ConversationNavView

class DisplayPostsAction(private val handler: CoroutineExceptionHandler, private val fragment: ConversationNavFragment, private val rows: MutableList<ConversationRowInfo>, private val posts: List<Map<String, Any?>>) {
    suspend fun run() {
        // withContext suspends until every row has been added, so the adapter below gets the
        // complete list.
        withContext(Dispatchers.IO + handler) {
            DisplayPostsRows(posts, rows, fragment).run()
        }
        fragment.adapter.setList(rows)
        if (fragment.navView != null) {
            (fragment.navView as ConversationNavView).setPostCount(fragment.adapter.itemCount)
        }
    }
}
