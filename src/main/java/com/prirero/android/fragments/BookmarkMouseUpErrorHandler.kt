package com.prirero.android.fragments

/** Invokes the fragment's [ListNavFragment.onASError] callback when an error occurs. */
internal class BookmarkMouseUpErrorHandler(
    private val fragment: ListNavFragment
): Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // The throwable is ignored, so every error triggers the same callback.
        fragment.onASError.invoke()
    }
}
