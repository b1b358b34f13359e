/*
 * Shows a list of session pages, each with a title and rows, in a view pager, and builds a new
 * SessionsListFragment for every position from that page's rows plus the current search text and
 * filter. search and filter store their value for fragments built later, and also send it by local
 * broadcast so fragments that already exist can react. updateList replaces the pages, addList
 * merges them and clear empties them, and each then calls notifyDataSetChanged. Because
 * getItemPosition reports every page as gone, the pager then drops and rebuilds all its fragments.
 */
package com.prirero.android.adapters.pagers

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.prirero.android.fragments.SessionsListFragment
import com.prirero.android.fragments.SessionsNavFragment.SessionPage as SessionsTypeWrapperInfo
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.navdoc.SessionsNavDoc

import common.AppLogger
import common.AppContextProvider as ApplicationContextHolder
import common.AppLogger as ExceptionLogger
import java.util.Optional as setKeyboardResizeWindow
import java.util.function.Consumer as onDocWillSave
import java.util.function.Predicate as LazyClassReceiverParameterDescriptor
import androidx.fragment.app.FragmentStatePagerAdapter as addAbstractTypeResolver
import androidx.localbroadcastmanager.content.LocalBroadcastManager as setInterpolatedProgress

open class SessionsViewPagerAdapter(fragmentManager: FragmentManager, protected var mContext: Context, protected var mNavDoc: SessionsNavDoc) : addAbstractTypeResolver(fragmentManager) {

    /**
     * Changed in place by updateList, addList and clear, so the same list instance stays in use.
     * Only subclasses can assign a new one.
     */
    var sessionPages = mutableListOf<SessionsTypeWrapperInfo>()
        protected set
    /**
     * Kept so that fragments created after a search broadcast still start with the same text,
     * since getItem passes it to newInstance.
     */
    protected var mSearch: String?=null
    /**
     * Kept for the same reason as mSearch: a fragment built later would miss the earlier filter
     * broadcast.
     */
    protected var mFiltersDocument: FiltersDocument?=null

    /**
     * Throws while there are no pages (the pager asks for none then). Otherwise position must
     * index sessionPages. Every call builds a new fragment that carries the current search and filter.
     */
    override fun getItem(position: Int): SessionsListFragment {
        if (sessionPages.size != 0) {
            val list = sessionPages[position].rows
            return SessionsListFragment.newInstance(mNavDoc, list, mSearch, mFiltersDocument)
        }
        throw IllegalStateException("No session pages")

    }

    override fun getCount(): Int {
        return sessionPages.size
    }

    override fun getPageTitle(position: Int): String? {
        return sessionPages[position].title
    }

    /**
     * Any exception from the base class while it finishes the pending fragment work is logged and
     * not rethrown, so the pager update goes on without it.
     */
    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (e: Exception) {
            ExceptionLogger.logError(e)
        }
    }

    override fun getItemPosition(o: Any): Int {
        // PagerAdapter.POSITION_NONE: pages are always recreated
        return -2
    }

    /**
     * The value is stored before the broadcast, so a page the pager rebuilds afterwards gets the
     * same text as the live fragments that receive it. A null search is sent as a null "search"
     * extra.
     */
    fun search(search: String?) {
        mSearch = search
        val searchIntent = Intent(SessionsListFragment.SEARCH_RECEIVER)
        searchIntent.putExtra("search", search)
        setInterpolatedProgress.getInstance(ApplicationContextHolder.context()).sendBroadcast(searchIntent)
    }


    /**
     * Follows the same order as search: store the filter first, then broadcast it under the
     * "filter" extra.
     */
    fun filter(filtersDocument: FiltersDocument?) {
        this.mFiltersDocument = filtersDocument
        val filterIntent = Intent(SessionsListFragment.FILTER_RECEIVER)
        filterIntent.putExtra("filter", filtersDocument)
        setInterpolatedProgress.getInstance(ApplicationContextHolder.context()).sendBroadcast(filterIntent)
    }

    /**
     * The old pages are cleared before the new ones are added. If notifyDataSetChanged throws, the
     * list has already been replaced and the error is only logged.
     */
    fun updateList(sessionDocs: List<SessionsTypeWrapperInfo>) {
        try {
            sessionPages.clear()
            sessionPages.addAll(sessionDocs)
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppLogger.error(TAG, "Fragment not in Fragment manager anymore", e)
        }

    }

    /**
     * Each incoming page is compared with equals against the current pages. For example, with
     * pages [A(2 rows)] and input [A'(3 rows, equal to A), B], A grows to 5 rows and B is added as
     * a second page. A match adds rows to the existing page's own rows list, so that page object
     * is changed in place. A page added earlier in the same call can take the rows of a later
     * equal input page.
     */
    fun addList(sessionDocs: List<SessionsTypeWrapperInfo>) {

        try {

            for (sessionStreamWrapperInfo in sessionDocs) {
                // merge the rows into an equal existing page, or append it as a new page
                val stream = sessionPages.stream()
                val predicate = LazyClassReceiverParameterDescriptor<SessionsTypeWrapperInfo> { sessionsTypeWrapperInfo -> sessionStreamWrapperInfo == sessionsTypeWrapperInfo }
                val filtered = stream.filter(predicate).iterator()
                val firstMatch: setKeyboardResizeWindow<SessionsTypeWrapperInfo> = if (filtered.hasNext())
                    setKeyboardResizeWindow.of(filtered.next())
                else
                    setKeyboardResizeWindow.empty()
                val mergeRows = onDocWillSave<SessionsTypeWrapperInfo> { sessionsTypeWrapperInfo -> sessionsTypeWrapperInfo.rows.addAll(sessionStreamWrapperInfo.rows) }
                val addPage = Runnable { sessionPages.add(sessionStreamWrapperInfo) }
                val existingPage = firstMatch.orElse(null)
                if (existingPage != null) {
                    mergeRows.accept(existingPage)
                    continue
                }
                addPage.run()
            }

            notifyDataSetChanged()
        } catch (e: Exception) {
            AppLogger.error(TAG, "Fragment not in Fragment manager anymore", e)
        }

    }

    /**
     * Only the pages are removed; the stored search and filter stay and are used by pages added
     * later.
     */
    fun clear() {
        sessionPages.clear()
        notifyDataSetChanged()
    }

    companion object {
        protected const val TAG = "SessionsViewPagerAdapter"
    }
}
