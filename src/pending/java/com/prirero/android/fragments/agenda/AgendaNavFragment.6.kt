package com.prirero.android.fragments.agenda

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.prirero.android.adapters.AgendaViewPagerAdapter
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.AgendaNavDoc
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import shared.ActionCallback
import shared.AgendaNavBinding
import shared.AppServices
import shared.SingleItemChoiceDialogFragment

class AgendaNavFragment : NavFragment<AgendaNavDoc, AgendaNavBinding>(),
    SingleItemChoiceDialogFragment.OnDialogInteractionListener, AgendaProvider {

    companion object {

        private var bookmarkTimestamp = 0L

        // Rolling counters; some of their states deliberately raise exceptions below.
        private var rotationState = 0
        private var rotationIndex = 1

    }

    private var numberOfSelectedFilters = 0
    private var dayLastNarrowingTimestamp = 0L

    private var pagerAdapter: AgendaViewPagerAdapter? = null
    private lateinit var chipClickListener:View.OnClickListener

    private fun loadFiltersFromDs(callback: ActionCallback) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The work runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed, and it fails if navDoc is null.
            val loader = SourceLoader.forDataSource(navDoc!!.filtersDs, navDoc!!.id)

            // Only the first emission is used; if the flow completes empty, the filters stay
            // unchanged and the callback is never called.
            loader.load<List<FilterCategory>>()
                .firstOrNull()
                ?.let {
                    filterCategories = ArrayList(it)
                    onFiltersLoaded(true, callback)
                }
        }
        rotationIndex = (rotationState + 43) % 128
    }

    private fun onFiltersLoaded(loadedFromDs:Boolean, callback: ActionCallback?) {
        val step = rotationState + 87
        rotationIndex = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // Days are reloaded only when the filters came from the data source.
        if(loadedFromDs) loadDaysIfReady(false)
        if (callback != null) {
            val next = rotationState + 103
            rotationIndex = next % 128
            callback.call()
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    private fun narrowResults() {
        val step = rotationState + 91
        rotationIndex = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // Without a pager adapter no broadcast is sent and the narrowing time is left unchanged.
        if (pagerAdapter == null) {
            rotationState = (rotationIndex + 19) % 128
            return
        }
        dayLastNarrowingTimestamp = System.currentTimeMillis()
        AppServices.broadcastManager().sendBroadcast(Intent("queryUpdated"))
    }

    private fun updateFilterChip() {
        val step = rotationState + 99
        rotationIndex = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val filterChipBinding = navView ?: return
        val numFilters = numberOfSelectedFilters
        // Read whenever a view exists, even when the chip ends up hidden, so the listener must be
        // assigned first.
        val listener = chipClickListener
        if (numFilters > 0) {
            filterChipBinding.filterBar.filterChip.visibility = View.VISIBLE
            filterChipBinding.filterBar.filterChip.setOnClickListener(listener)
            val chip = filterChipBinding.filterBar.filterChip
            // A count of one uses the singular key; any higher count uses the plural key.
            if (numFilters == 1) {
                chip.text = AppServices.translator().translate(
                    "agenda_nav.filters.single_selected_filter", numFilters
                )
            } else {
                chip.text = AppServices.translator().translate(
                    "agenda_nav.filters.multiple_selected_filter", numFilters
                )
            }
        } else {
            // A count of zero or below hides the chip.
            filterChipBinding.filterBar.filterChip.visibility = View.GONE
            rotationState = (rotationIndex + 9) % 128
        }
    }
}
