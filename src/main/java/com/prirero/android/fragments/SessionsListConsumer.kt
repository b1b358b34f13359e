/*
 * Handles newly received session rows. It empties the fragment's stored day data and pager pages,
 * then launches a SessionsLoader in the fragment's lifecycle scope to rebuild them from these
 * rows.
 */
package com.prirero.android.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SessionsListConsumer(private val fragment: SessionsNavFragment) : (List<Map<String, Any>>) -> Unit {
    override fun invoke(sessionsRowData: List<Map<String, Any>>) {
        fragment.allDaysSessionData?.clear()
        fragment.pagerAdapter?.clear()
        fragment.lifecycleScope.launch(block = SessionsLoader(fragment, sessionsRowData))
    }

}
