/*
 * Builds one row view per row doc, reusing a cached view for a doc seen in the previous call or
 * inflating and caching a new one otherwise. Each call records which docs produced a row, then
 * evicts cached views for all other docs, so the cache holds only views from the latest pass. An
 * exception for one doc is logged and that doc is skipped.
 */
package common

import android.text.TextUtils
import android.view.ViewGroup
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.RowNavDoc
import app.BaseRowInflater as RowPresenter

class RowViewInflater {
    private val cache: MutableMap<NavDoc, ViewGroup> = HashMap()
    private val seenDocs: MutableSet<NavDoc> = HashSet()

    fun inflateRows(allRows: Collection<RowNavDoc>, loading: JsonNode?): ArrayList<ViewGroup> {
        val rows = ArrayList<ViewGroup>(allRows.size)
        for (doc in allRows) {
            try {
                val presenter = RowPresenter.create(doc)
                var row: ViewGroup? = null
                if (presenter != null) {
                    // a row whose data source has something to show is inflated again
                    if (cache.containsKey(doc) && !TextUtils.isEmpty(doc.dataSource!!.show)) {
                        cache.remove(doc)
                    }

                    if (cache.containsKey(doc)) {
                        row = cache[doc]
                        (row!!.parent as ViewGroup).removeView(row)
                        presenter.loadInto(loading, row)
                    } else {
                        row = RowPresenter.inflate2(presenter, loading)
                        cache[doc] = row
                    }
                    seenDocs.add(doc)
                }
                // The row stays null when no presenter was created, so that doc is skipped and,
                // not being marked seen, loses any cached view.
                if (row != null) {
                    rows.add(row)
                }
            } catch (e: Exception) {
                AppLogger.logError(e, "Unable to load row's view data or inflate it, navDoc: $doc")
            }

        }

        // drop cached views of rows that were not part of this pass
        cache.keys.retainAll(seenDocs)
        seenDocs.clear()

        return rows
    }
}
