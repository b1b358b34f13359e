package com.prirero.android.ui.livestream.state

/** How the live stream's Q&A list is sorted: newest first, or by upvotes. */
enum class QnASorting {
    TimeAscending,
    Upvotes,
}
