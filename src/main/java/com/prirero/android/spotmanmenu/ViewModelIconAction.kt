/*
 * Returns a callback that records a format selection event on the view model each time it is
 * invoked.
 */
package com.prirero.android.spotmanmenu

import o.recordFormatSelectionEvent

internal fun SpotManMenuComposeFragment.viewModelIconAction(): () -> Unit = {
    viewModel.recordFormatSelectionEvent()
}
