/*
 * Passes a slide list to the fragment's displaySlides, with an unchecked cast that drops the
 * nullable value type.
 */
package com.prirero.android.fragments

internal class DisplaySlidesLambda(
    private val fragment: CarouselNavFragment
) {
    operator fun invoke(it: List<Map<String, Any?>>) {
        @Suppress("UNCHECKED_CAST")
        fragment.displaySlides(it as List<Map<String, Any>>)
    }
}
