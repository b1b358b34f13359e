/*
 * Forwards the given list of maps to the fragment's tagLatestCallStartForUI.
 */
package com.prirero.android.fragments.conversation

class TagLatestCall(private val fragment: ConversationNavFragment) {
    fun run(latestCallStart: List<Map<String, Any?>>) {
        fragment.tagLatestCallStartForUI(latestCallStart)
    }
}
