/*
 * Hides the fragment's message view once slides arrive; the slide list itself is not used.
 */
package com.prirero.android.fragments

import android.view.View
import o.NavView
import o.NavViewContainer

internal class SlidesNavLambda(
    private val fragment: CarouselNavFragment
) {
    suspend operator fun invoke(it: List<Map<String, Any?>>) {
        // Nothing happens when the fragment has no nav view or no message view.
        val navView: NavViewContainer? = fragment.navView as NavView<*, *>?
        if (navView != null && navView.messages().messageView != null) {
            navView.messages().messageView.visibility = View.GONE
        }
    }
}
