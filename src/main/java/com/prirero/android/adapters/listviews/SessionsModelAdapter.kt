/*
 * Presents session rows as an expandable list of groups while the rows themselves stay in the flat
 * list of the filterable base adapter. sessionGroups indexes that flat list: each group stores the
 * position of its header row and its type, and a master group counts the Track rows that follow it
 * as its children. Group and child accessors turn a group position and child offset into a flat
 * position and render through getView. Observers register with a private DataSetObservable, and
 * the filter keeps a master row only when one of its Track rows survives.
 */
package com.prirero.android.adapters.listviews

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ExpandableListAdapter
import android.widget.Filter
import android.widget.HeterogeneousExpandableList
import android.widget.ImageView
import android.widget.TextView
import com.prirero.android.R
import com.prirero.android.fragments.SessionsNavFragment
import com.prirero.android.models.FilterSettings
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.navdoc.SessionsNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo
import app.BaseRowInflater as RowInflater
import java.util.Locale

open class SessionsModelAdapter(
        filteringFinishedListener: FilteringFinishedListener?,
        context: Context,
        navDoc: SessionsNavDoc,
        items: List<BaseRowInfo>
) : FilterableModelAdapter<SessionsNavDoc>(filteringFinishedListener, context, navDoc, items), ExpandableListAdapter, HeterogeneousExpandableList {

    /**
     * Observers registered through this adapter's registerDataSetObserver live here, and
     * notifyDataSetChanged and notifyDataSetInvalidated reach only them.
     */
    private val dataSetObservable = DataSetObservable()
    protected val sessionGroups: MutableList<SessionGroup> = ArrayList()

    init {
        // The superclass constructor has already added items, so group indexes built here line up
        // with adapter positions.
        buildSessionGroups(items)
    }

    protected open fun buildSessionGroups(list: List<BaseRowInfo>) {
        // currentGroup is the latest Master or Regular group; i is each row's index within list
        // and advances for every row, including rows without agenda_type.
        var currentGroup: SessionGroup? = null
        var i = 0
        for (feed in list) {
            if (feed.rawData.containsKey("agenda_type")) {
                val sessionType = SessionsNavFragment.SessionType.fromMap(feed.rawData)
                if (sessionType == SessionsNavFragment.SessionType.Master) {
                    currentGroup = SessionGroup(i, sessionType.value)
                    sessionGroups.add(currentGroup)
                } else if (sessionType == SessionsNavFragment.SessionType.Regular) {
                    currentGroup = SessionGroup(i, sessionType.value)
                    sessionGroups.add(currentGroup)
                } else if (sessionType == SessionsNavFragment.SessionType.Track &&
                        currentGroup != null &&
                        currentGroup.groupType.equals(SessionsNavFragment.SessionType.Master.value, ignoreCase = true)) {
                    // Only Track rows after a master group become children: for [Master, Track,
                    // Track, Regular, Track] the groups are (0, length 2) and (3, length 0), and
                    // the last Track belongs to no group.
                    currentGroup.groupLength++
                }
            }
            i++
        }
    }

    /**
     * Single additions would skip buildSessionGroups and leave sessionGroups out of step with the
     * rows.
     */
    override fun add(rowInfo: BaseRowInfo?) {
        //not permitted in this manner
        throw UnsupportedOperationException()
    }

    override fun addAllToShow(collection: List<BaseRowInfo>) {
        super.addAllToShow(collection)
        buildSessionGroups(collection)
    }

    public override fun getChild(groupPosition: Int, childPosition: Int): BaseRowInfo? {
        // Children start one past the header row: a group at index 4 maps child 0 to item 5 and
        // child 1 to item 6.
        return getItem(sessionGroups[groupPosition].groupPositionIndex + childPosition + 1)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return 0
    }

    override fun getChildType(groupPosition: Int, childPosition: Int): Int {
        return 0
    }

    override fun getChildTypeCount(): Int {
        return 1
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?,
                              parent: ViewGroup): View {
        return getView(sessionGroups[groupPosition].groupPositionIndex + childPosition + 1, convertView, parent)
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return sessionGroups[groupPosition].groupLength
    }

    override fun getCombinedChildId(groupId: Long, childId: Long): Long {
        // The infix operators evaluate left to right: the group id's low 31 bits move to the upper
        // half, and OR with Long.MIN_VALUE sets the top bit to mark a child. Group 3, child 0
        // gives 0x8000000300000000.
        return groupId and 0x7FFFFFFF shl 32 or (childId or Long.MIN_VALUE)
    }

    override fun getCombinedGroupId(groupId: Long): Long {
        // Group 3 gives 0x0000000300000000; the clear top bit separates group ids from child ids.
        return groupId and 0x7FFFFFFF shl 32
    }

    override fun getFilter(): ModelFilter {
        // Created on first request and reused afterwards.
        if (modelFilter == null) {
            modelFilter = SessionModelFilter(filteringFinishedListener)
        }
        return modelFilter
    }

    public override fun getGroup(groupPosition: Int): BaseSessionRowInfo? {
        return getItem(sessionGroups[groupPosition].groupPositionIndex) as BaseSessionRowInfo?
    }

    override fun getGroupCount(): Int {
        return sessionGroups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupType(groupPosition: Int): Int {
        // Type 1 for groups whose type text is master in any case, otherwise 0, matching the two
        // types from getGroupTypeCount.
        return if (sessionGroups[groupPosition].groupType.equals("master", ignoreCase = true)) 1 else 0
    }

    override fun getGroupTypeCount(): Int {
        return 2
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?,
                              parent: ViewGroup): View {
        // The header is the flat row at the group's start, rendered by the same getView as any
        // row.
        val v = getView(sessionGroups[groupPosition].groupPositionIndex, convertView, parent)
        val expander = v.findViewById<View>(R.id.expander) as ImageView?
        if (expander != null) {
            // Rotates the expander to 0 degrees when expanded and -90 when collapsed over 150 ms,
            // starting from its current rotation.
            val from = if (isExpanded) 0F else -90F
            expander.animate().rotation(from)
                    .setDuration(150)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
        }

        val badge: TextView? = v.findViewById<View>(R.id.number) as TextView?
        if (badge != null) {
            // The badge shows the child count, which stays 0 for regular groups.
            badge.text = sessionGroups[groupPosition].groupLength.toString() + ""
        }
        return v
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = getItem(position)!!
        val sessionType = getSessionType(row)
        // Each row takes its inflater from its session type's render type, so rows of different
        // types can use different layouts.
        val inflater = sessionType.renderType.getInflater(navDoc)
        val themeDirectives = navThemeDirectives
        val rowRenderType = sessionType.renderType
        var v: View
        val holder: RowInflater.RowViewHolder
        // A recycled view is reused only if it carries a tag under this render type's resource id
        // key; otherwise a fresh row is inflated and tagged below.
        if (convertView != null && convertView.getTag(rowRenderType.resourceId) != null) {
            v = convertView
            holder = v.tag as RowInflater.RowViewHolder
        } else {
            v = inflater.inflateRow(parent)
            holder = inflater.createHolder(v)
            v.tag = holder
            v.setTag(rowRenderType.resourceId, rowRenderType.rowType)
        }
        inflater.node = themeDirectives
        inflater.bindRow(holder, row)
        // Unlike the base adapter, the theme is applied to every row, new or recycled.
        inflater.applyTheme(holder, row)
        return v
    }

    private fun getSessionType(row: BaseRowInfo): SessionsNavFragment.SessionType {
        return SessionsNavFragment.SessionType.fromMap(row.rawData)
    }

    override fun isEmpty(): Boolean {
        // Emptiness counts groups, so rows that form no Master or Regular group still leave the
        // adapter reporting empty.
        return getGroupCount() == 0
    }

    public override fun clear() {
        super.clear()
        sessionGroups.clear()
    }

    override fun notifyDataSetChanged() {
        dataSetObservable.notifyChanged()
    }

    override fun notifyDataSetInvalidated() {
        dataSetObservable.notifyInvalidated()
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        dataSetObservable.registerObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        dataSetObservable.unregisterObserver(observer)
    }

    override fun onGroupCollapsed(groupPosition: Int) {}
    override fun onGroupExpanded(groupPosition: Int) {}
    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * groupPositionIndex is the header row's index; groupLength counts Track children and is only
     * raised while groups are built.
     */
    protected class SessionGroup(val groupPositionIndex: Int, val groupType: String) {
        var groupLength = 0

    }

    protected inner class SessionModelFilter(filteringFinishedListener: FilteringFinishedListener?) : ModelFilter(filteringFinishedListener) {
        /**
         * Starts from originalValues every time, so each run filters the full unfiltered rows;
         * selected filters are applied before the search text.
         */
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults? {
            val filterResults = Filter.FilterResults()
            var rowInfos: List<BaseRowInfo> = originalValues

            // do apply filters from the provided filter document
            if (selectedFilters != null && selectedFilters.hashSelectedFilters()) {
                rowInfos = applyFilters(rowInfos, selectedFilters, (navDoc as SessionsNavDoc).filterSettings)
            }

            if (!TextUtils.isEmpty(searchText)) {
                rowInfos = applySearch(rowInfos, searchText, searchTemplate)
            }
            filterResults.values = rowInfos
            return filterResults
        }

        override fun filterValues(list: List<BaseRowInfo>, selectedFilters: FiltersDocument,
                                  filterSettings: List<FilterSettings>?): List<BaseRowInfo> {
            // Each key with a non-empty choice set narrows the list left by the previous key, so a
            // row must match every such filter but only one choice within it.
            var returnList = list
            val availableFilters = selectedFilters.availableFilters
            val selectedFilterChoices = selectedFilters.selectedFilterChoices
            if (availableFilters != null && !availableFilters.isEmpty()
                    && selectedFilterChoices != null && !selectedFilterChoices.isEmpty()
                    && filterSettings != null && !filterSettings.isEmpty()) {


                // here we iterate through rows and hide those that does not match specified attributes
                for (i in selectedFilterChoices.keys) {
                    // Each key must map to a non-null set, and the same key indexes both
                    // availableFilters and filterSettings.
                    val filterChoices: Set<Int> = (selectedFilterChoices[i])!!
                    if (!filterChoices.isEmpty()) {

                        // extracts actual string values of filters ...
                        val attributes = availableFilters[i].choicesName
                        val attributeValues: MutableList<String> = ArrayList(filterChoices.size)
                        for (choice in filterChoices) {
                            // Each selected choice is an index into the filter's choice names,
                            // giving the text compared with row values.
                            attributeValues.add(attributes[choice] as String)
                        }
                        val settings = filterSettings[i]
                        val filteredList: MutableList<BaseRowInfo> = ArrayList()
                        // A Master row is held back rather than tested, and is emitted just before
                        // the first matching Track that follows it.
                        var master: BaseRowInfo? = null
                        for (baseRowInfo in returnList) {
                            val sessionType = SessionsNavFragment.SessionType.fromMap(baseRowInfo.rawData)
                            if (sessionType == SessionsNavFragment.SessionType.Master) {
                                master = baseRowInfo
                                continue
                            } else if (master != null && sessionType != SessionsNavFragment.SessionType.Track) {
                                // A non-Track row ends the master's run, so a later Track cannot
                                // pull that master in.
                                master = null
                            }
                            val rowValues = settings.getRenderedFilterChoiceValuesForRow(baseRowInfo.rawData)
                            // Keeps only the row's values that were selected; any left means the
                            // row matches.
                            rowValues.retainAll(attributeValues)
                            if (!rowValues.isEmpty()) {
                                if (sessionType == SessionsNavFragment.SessionType.Track && master != null) {
                                    filteredList.add(master)
                                    // Cleared so further matching Tracks under the same master do
                                    // not add it twice; for [Master, T1, T2, Regular] with only T2
                                    // matching, the result is [Master, T2].
                                    master = null
                                }
                                filteredList.add(baseRowInfo)
                            }
                        }
                        returnList = filteredList
                    }
                }
            }
            return returnList
        }

        override fun searchValues(list: List<BaseRowInfo>, searchText: String, template: String): List<BaseRowInfo> {
            val filteredList: MutableList<BaseRowInfo> = ArrayList()
            // Lowercased with the default locale before matching; masters are handled as in
            // filterValues.
            val query = searchText.lowercase(Locale.getDefault())
            var master: BaseRowInfo? = null
            for (baseRowInfo in list) {
                val sessionType = getSessionType(baseRowInfo)
                if (sessionType == SessionsNavFragment.SessionType.Master) {
                    master = baseRowInfo
                    continue
                } else if (master != null && sessionType != SessionsNavFragment.SessionType.Track) {
                    master = null
                }
                val match = match(baseRowInfo.rawData, query, template)
                if (match) {
                    if (sessionType == SessionsNavFragment.SessionType.Track && master != null) {
                        filteredList.add(master)
                        master = null
                    }
                    filteredList.add(baseRowInfo)
                }
            }
            return filteredList
        }

    }
}
