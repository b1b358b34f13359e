/*
 * Shows or hides a TextView around an animation. When showing, the view becomes visible as soon as
 * the animation starts. When hiding, it leaves the layout and loses its click listener only once
 * the animation ends.
 */
package com.prirero.android.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

class VisibilityAnimatorListener(
    private val show: Boolean,
    private val view: TextView
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        if (show) {
            view.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!show) {
            view.visibility = View.GONE
            view.setOnClickListener(null)
        }
    }
}
