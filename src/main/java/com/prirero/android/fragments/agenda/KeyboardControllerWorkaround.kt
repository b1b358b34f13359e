package com.prirero.android.fragments.agenda

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import shared.hideKeyboard

/** Hides the soft keyboard after a search, which the search bar alone leaves open on some devices. */
object KeyboardControllerWorkaround {

    /** Hides the soft keyboard from [view]'s window; with a hardware keyboard in use (per [resources]) none shows. */
    fun hideKeyBoard(view: View?, resources: Resources) {
        if (view == null || resources.configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) return
        hideKeyboard(view.context, view)
    }
}
