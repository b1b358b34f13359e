package common

import android.view.View

/** Leaving the recipients field drops the search text no recipient was picked from. */
class RecipientFocusChangeListener(private val navView: o.NewMessageNavView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) navView.views.autocompleteContainer.setText("")
    }
}
