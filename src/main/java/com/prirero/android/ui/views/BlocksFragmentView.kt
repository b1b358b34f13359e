package com.prirero.android.ui.views

import android.view.View

/** The views of a blocks screen's bottom interaction bar. */
object BlocksFragmentView {
    /** An interaction of the bar is done: its view closes (goes away from the layout); answers Unit, as the bar's lambdas do. */
    @JvmStatic
    fun handleCompletion(view: View): Any {
        view.visibility = View.GONE
        return Unit
    }
}
