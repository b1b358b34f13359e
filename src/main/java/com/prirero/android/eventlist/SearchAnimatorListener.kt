/*
 * Finishes the search bar toggle when its animation ends: closing removes the bar, and opening
 * hides the toolbar back arrow and the menu items. It reads the fragment's binding and lateinit
 * menu items, so both must still exist.
 */
package com.prirero.android.eventlist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import util.gone

class SearchAnimatorListener(private val show: Boolean, private val fragment: EventListFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!show) {
            fragment.binding.searchLayout.gone()
        } else {
            fragment.backButton.setVisible(false, false)
            fragment.searchButton.setVisible(false)
            fragment.accountsButton.setVisible(false)
            fragment.legalButton.setVisible(false)
        }
    }
}
