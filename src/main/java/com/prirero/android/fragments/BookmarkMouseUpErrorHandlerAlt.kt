package com.prirero.android.fragments

/** Invokes the fragment's [ListNavFragment.onASError] callback when an error occurs. */
internal class BookmarkMouseUpErrorHandlerAlt(
    private val fragment: ListNavFragment
): Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // The error itself is discarded and only the fragment's callback runs.
        fragment.onASError.invoke()
    }
}
