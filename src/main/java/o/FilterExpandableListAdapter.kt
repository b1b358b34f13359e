/*
 * Backs an expandable list in which each group is a title string with a list of choice strings:
 * group rows show a translated header and a clear label, and child rows are checkable text rows.
 * Groups are either assigned directly or built by the secondary constructor from filters. A
 * child's check mark combines two sources: checkedItems, matched by group key and child text, and
 * selectedChoices, matched by positions. The owner sets the click callbacks, which are read each
 * time a row view is bound.
 */
package o

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckedTextView
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import app.Injection
import com.fasterxml.jackson.databind.node.NullNode
import com.prirero.android.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.Filter
import com.prirero.android.patched.ArrayMap

class FilterExpandableListAdapter(private val helper: ContrastModeHelper) : BaseExpandableListAdapter() {
    /**
     * Called with the group key when the clear label's row is tapped; while this is null the tap
     * does nothing.
     */
    var onGroupClick: ((String) -> Unit)? = null
    var onChildClick: ((String, String) -> Unit)? = null

    /**
     * List order gives the group positions; each key is a group title and each value holds the
     * child texts in child-position order.
     */
    var groups: List<Map.Entry<String, List<String>>> = emptyList()
    /**
     * Children are checked by matching text under a matching key, not by position; a group absent
     * from this list contributes no checks.
     */
    var checkedItems: List<Map.Entry<String, List<String>>> = emptyList()

    /**
     * FilterFragment's list: a group per filter (its title, its choices), the positions of each
     * filter's picked choices by the filter's position, and how a tap picks (the list's choice
     * modes); the fragment changes selectedChoices on a tap.
     */
    @JvmField
    var selectedChoices: ArrayMap<Int, HashSet<Int>> = ArrayMap()
    @JvmField
    var choiceMode = ExpandableListView.CHOICE_MODE_MULTIPLE

    /**
     * A null filter title becomes an empty key. For example, a filter titled "age" with choices a
     * and b yields the entry ("age", [a, b]).
     */
    constructor(helper: ContrastModeHelper, filters: List<Filter>, selectedChoices: ArrayMap<Int, HashSet<Int>>) : this(helper) {
        groups = filters.map { java.util.AbstractMap.SimpleEntry(it.title ?: "", it.choicesName.toList()) }
        this.selectedChoices = selectedChoices
    }

    override fun hasStableIds() = true

    override fun getGroup(groupPosition: Int): Any = groups[groupPosition].key
    override fun getChild(groupPosition: Int, childPosition: Int): Any = groups[groupPosition].value[childPosition]

    override fun getGroupCount(): Int = groups.size
    override fun getChildrenCount(groupPosition: Int) = groups[groupPosition].value.size

    /**
     * Ids are hash codes of the texts, so an id follows its title or choice text rather than its
     * position, which matches hasStableIds returning true.
     */
    override fun getGroupId(groupPosition: Int): Long = groups[groupPosition].key.hashCode().toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = groups[groupPosition].value[childPosition].hashCode().toLong()

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // When no view is recycled, parent must be non-null, or the !! throws.
        val view = convertView ?: LayoutInflater.from(parent!!.context).inflate(R.layout.filter_expandable_list_row, parent, false)
        val group = groups[groupPosition].key

        Themer.applyBackgroundColor(view, NullNode.instance, ContrastModeColor.Background3)

        val headerLabel = view.findViewById<View>(com.prirero.wipo.R.id.header_label) as TextView
        // The translation key is built from the group key; for example, group "age" looks up
        // "nav_personlist.filters.age".
        headerLabel.text = Injection.provideTrHelper().tr("nav_personlist.filters.${group}")
        Themer.applyTextColor(null, headerLabel, NullNode.instance, ContrastModeColor.Foreground1)

        // The tap is taken by the clear label's parent and reports the group key; if that parent
        // is not a LinearLayout, no listener is set.
        val labelClear = view.findViewById<View>(com.prirero.wipo.R.id.label_clear) as TextView
        labelClear.text = Injection.provideTrHelper().tr("filters.clear")
        Themer.applyTextColor(null, labelClear, NullNode.instance, ContrastModeColor.Foreground1)
        (labelClear.parent as? LinearLayout)?.setOnClickListener { onGroupClick?.invoke(group) }

        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        // The platform multiple-choice row has a CheckedTextView as its root, which the cast on
        // the next line relies on.
        val view = convertView ?: LayoutInflater.from(parent!!.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        val checkedTextView = view as CheckedTextView

        val group = groups[groupPosition].key
        val child = groups[groupPosition].value[childPosition]

        checkedTextView.text = child

        // The check-mark tint is set only for a non-default appearance; the default appearance
        // keeps the layout's own tint.
        if (helper.appearance != ContrastModeHelper.Appearance.Default) {
            checkedTextView.checkMarkTintList = ColorStateList.valueOf(helper.color(ContrastModeColor.Foreground1, -1))
        }
        Themer.applyBackgroundColor(checkedTextView, NullNode.instance, ContrastModeColor.Background2)
        Themer.applyTextColor(null, checkedTextView, NullNode.instance, ContrastModeColor.Foreground1)

        checkedTextView.contentDescription = child

        // Rebound on every call because recycled views keep the previous row's listener. Without
        // onChildClick (FilterFragment) the row leaves the tap to the list's child click.
        checkedTextView.setOnClickListener(onChildClick?.let { click -> View.OnClickListener { click(group, child) } })
        checkedTextView.isClickable = onChildClick != null

        // The row is checked if either source matches. For example, checkedItems holding ("age",
        // [b]) checks child b of group "age", and selectedChoices[0] containing 1 checks the
        // second child of the first group.
        checkedTextView.isChecked = (checkedItems.find { it.key == group }?.value ?: emptyList()).contains(child) ||
            selectedChoices[groupPosition]?.contains(childPosition) == true

        return view
    }

    companion object {
        const val TAG = "FilterExpandableListAdapter"
    }
}
