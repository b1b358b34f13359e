/*
 * Collects rows from a flow built over navDoc and the list, swaps them into the fragment, stops
 * the refresh spinner and shows the empty state if no rows remain.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList
import o.ComponentManager
import common.ErrorReporter
import shared.FlowSource

/** Loads the rows for [list] and replaces the fragment's current rows with them. */
internal suspend fun ListNavFragment.loadRowInfos(list: List<Map<String, Any?>>) {
    val rowInfoFlow = FlowSource.asFlow(ComponentManager(navDoc, list))
    // A flow error is reported and ends collection, keeping any rows emitted before it.
    val rowInfos = rowInfoFlow
        .catch { t -> ErrorReporter.report(t) }
        .toList()

    val contentView = navView
    baseRowInfos?.clear()
    navView.bookmarkMouseUpEvents.clear()
    // getAndSet passes true only on the first call.
    addListSourceItems(rowInfos, firstLoad.getAndSet(false))
    onDsLoadFinished()
    navView.getNoDataHolder().swipeRefreshLayout.isRefreshing = false

    if (baseRowInfos.isNullOrEmpty()) {
        contentView.showNoContent()
    } else {
        contentView.hideEmptyState()
    }
}
