/*
 * Task callback with no background work. On success it applies the fragment's filtersDocument to
 * the nav view; on error it runs the base handling, then shows a generic failure dialog.
 */
package com.prirero.android.fragments

import app.ErrorReporter as DialogHelper
import support.SimpleAsyncTask as TaskCallback

class SessionsNavCallback(private val fragment: SessionsNavFragment) : TaskCallback() {
    override fun doInBackground() {
    }

    override fun onSuccess() {
        fragment.apply {
            navView?.applyFilters(this.filtersDocument)
        }

    }

    override fun onError(error: Throwable) {
        super.onError(error)
        DialogHelper.showErrorDialog(
            fragment.childFragmentManager,
            1600,
            "general.operation_failed",
        )
    }
}
