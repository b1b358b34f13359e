/*
 * Shows decoded posts in the fragment, then hides the nav view's message view.
 */
package com.prirero.android.fragments.conversation

import android.view.View

import o.MessageReplyPresenter as ConversationNavView

internal class DisplayPostsCallback(private val fragment: ConversationNavFragment) : Function1<List<Map<String, Any?>>, Unit> {
    override operator fun invoke(posts: List<Map<String, Any?>>) {
        fragment.displayPosts(posts)
        // the empty view is hidden once posts arrive
        (fragment.navView as ConversationNavView)
            .messages()
            .messageView
            ?.visibility = View.GONE
    }
}
