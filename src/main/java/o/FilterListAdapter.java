package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.prirero.android.R;
import com.prirero.android.models.Filter;
import com.prirero.android.patched.ArrayMap;

import java.util.HashSet;
import java.util.List;

/**
 * The filter screen's list: a group per filter (its title) with a checkable row per choice.
 * selectedChoices maps a filter's position to the positions of its picked choices; the screen
 * changes it on a tap, as choiceMode says (several choices per filter unless set otherwise).
 */
public class FilterListAdapter extends BaseExpandableListAdapter {
    public static final String TAG = "FilterListAdapter";

    private final Context context;
    private final List<Filter> filters;
    public final ArrayMap<Integer, HashSet<Integer>> selectedChoices;
    public int choiceMode = ExpandableListView.CHOICE_MODE_MULTIPLE;

    public FilterListAdapter(Context context, List<Filter> filters, ArrayMap<Integer, HashSet<Integer>> selectedChoices) {
        this.context = context;
        this.filters = filters;
        this.selectedChoices = selectedChoices;
    }

    @Override
    public int getGroupCount() {
        return filters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return filters.get(groupPosition).getChoicesName().size();
    }

    @Override
    public Filter getGroup(int groupPosition) {
        return filters.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return filters.get(groupPosition).getChoicesName().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.filter_expandable_list_row, parent, false);
        ((TextView) view.findViewById(R.id.header_label)).setText(getGroup(groupPosition).getTitle());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        String choice = getChild(groupPosition, childPosition);
        view.setText(choice);
        view.setContentDescription(choice);
        HashSet<Integer> picked = selectedChoices.get(groupPosition);
        view.setChecked(picked != null && picked.contains(childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
