package common

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.InitialPadding

/**
 * An insets callback (see util.addInsetsListener): the view's left, right and bottom margins
 * become the system bars' insets, so a view at the screen's bottom (the bottom bar) stays clear of
 * the navigation bar.
 */
fun addSystemWindowMargins(view: View, insets: WindowInsetsCompat, initialPadding: InitialPadding) {
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(bars.left, params.topMargin, bars.right, bars.bottom)
    view.layoutParams = params
}
