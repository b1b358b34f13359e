package com.prirero.android.ui.livestream.state

/** The order of the live stream's Q&A questions: by time, oldest or newest first, or by upvotes. */
enum class QnASorting {
    TimeAscending,
    TimeDescending,
    Upvotes,
}
