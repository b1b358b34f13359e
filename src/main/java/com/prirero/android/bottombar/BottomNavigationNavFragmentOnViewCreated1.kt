package com.prirero.android.bottombar

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.InitialPadding as InitialViewState

/**
 * Window-insets callback that leaves the view as it is.
 */
internal object BottomNavigationNavFragmentOnViewCreated1 : (View, WindowInsetsCompat, InitialViewState) -> Unit {

    /**
     * The view's padding and margins are left unchanged for any insets.
     */
    override fun invoke(view: View, insets: WindowInsetsCompat, initialState: InitialViewState) {
    }
}
