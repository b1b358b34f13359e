/*
 * Turns each post into a row with the fragment's preCalculateRow and appends it to the supplied
 * list, keeping post order.
 */
package com.prirero.android.fragments.conversation

import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo

class DisplayPostsRows(private val posts: List<Map<String, Any?>>, private val rows: MutableList<ConversationRowInfo>, private val fragment: ConversationNavFragment) {
    fun run() {
        calculateRows()
    }

    private fun calculateRows() {
        for (post in posts) {
            val rowInfo = fragment.preCalculateRow(post)
            this.rows.add(rowInfo)
        }
    }
}
