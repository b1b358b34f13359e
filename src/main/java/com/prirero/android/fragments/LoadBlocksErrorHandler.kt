/*
 * Shows a block-loading failure to the user as an error dialog.
 */
package com.prirero.android.fragments

import util.errorDialog

fun loadBlocksErrorHandler(error: Throwable) {
    error.errorDialog()
}
