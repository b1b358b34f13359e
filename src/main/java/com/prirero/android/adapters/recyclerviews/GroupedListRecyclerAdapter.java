package com.prirero.android.adapters.recyclerviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prirero.android.R;
import com.prirero.android.fragments.NavFragment;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.navdoc.DecoratedNavDoc;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import common.StickyHeadersAdapter;
import common.TemplateRenderer;

/**
 * List recycler adapter that uses headers to group the values
 */
public class GroupedListRecyclerAdapter extends FilterableListRecyclerAdapter<DecoratedNavDoc>
        implements StickyHeadersAdapter<GroupedListRecyclerAdapter.HeaderHolder>
{

    /**
     * sections maps a section's start position to its group key, for floorKey lookups. groups
     * keeps each key's rows in order of first appearance.
     */
    private TreeMap<Integer, String> sections = new TreeMap<>();
    private LinkedHashMap<String, ArrayList<BaseRowInfo>> groups = new LinkedHashMap<>();

    /*
       Set while the list is filtered down to a single section, so that no header views are shown.
     */
    private boolean disableHeaderSections;

    public GroupedListRecyclerAdapter(DecoratedNavDoc navDoc) {
        super(navDoc);
    }

    @Override
    public long getHeaderId(int position) {
        if (disableHeaderSections) return -1; //Tricks the header system into not showing header views

        // For sections {0: "A", 3: "B"}, position 4 gets id 3, so rows 3 and after share header
        // "B".
        return sections.floorKey(position);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_list_nav_group, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int pos) {
        viewholder.header.setText(getHeaderString(pos));
        themeHeaderView(viewholder);
    }

    /*
    Use position to find the correct section and retrieve the group name
     */
    private String getHeaderString(int position) {
        Integer section = sections.floorKey(position);

        if (section != null && sections.get(section) != null) {
            return sections.get(section);
        }
        return "";
    }

    /*
    Theme the header title and background from the list directives
     */
    private void themeHeaderView(HeaderHolder viewholder) {
        JsonNode listNav = getNavThemeDirectives().path("list");
        JsonNode headerNav = listNav.path("header_view");
        Themer.themeTextView("title", viewholder.header, headerNav, ContrastModeColor.Foreground1);
        if (headerNav instanceof ObjectNode) {
            ((ObjectNode) headerNav).remove("border_color");
        }
        Themer.themeBackgroundForKey("header_view", viewholder.itemView, listNav, ContrastModeColor.Background2);
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            // The header layout's root view must be a TextView.
            header = (TextView) itemView;
        }

    }

    @Override
    public void addAll(List<BaseRowInfo> list) {
        super.addAll(list);
        // buildGroupHeaders appends to groups, so clearing first avoids duplicate rows.
        groups.clear();
        filteredList = buildGroupHeaders(getVisibleList());
    }

    /*
    Every time the list is refreshed, rebuild the groups and their headers
     */
    @Override
    protected void refreshList(List<BaseRowInfo> source) {
        super.refreshList(source);
        groups.clear();
        // The flat list built by the base class is replaced by the same rows in group order.
        filteredList = buildGroupHeaders(source);
    }

    /*
    Groups the rows by their rendered index key and records the position where each section starts.
     */
    private List<BaseRowInfo> buildGroupHeaders(List<BaseRowInfo> source) {
        final NavFragment.DecorationType decorationType = getNavDoc().getDecorationType();
        // With plain decoration no groups or sections are built.
        boolean hasSections = decorationType != NavFragment.DecorationType.PlainDecoration;
        String indexKey = getNavDoc().getIndexKey();

        List<BaseRowInfo> list = new ArrayList<>();
        if (hasSections) {
            for (BaseRowInfo info : source) {
                // Rows with the same rendered key are grouped even when not adjacent. Keys A, B, A
                // give the order A, A, B and sections {0: "A", 2: "B"}.
                String key = TemplateRenderer.render(indexKey, info.rawData);
                if (groups.containsKey(key)) {
                    groups.get(key).add(info);
                } else {
                    ArrayList<BaseRowInfo> groupList = new ArrayList<>();
                    groupList.add(info);
                    groups.put(key, groupList);
                }
            }
            int position = 0;
            sections.clear();
            for (String key : groups.keySet()) {
                sections.put(position, key);
                position += groups.get(key).size();
                list.addAll(groups.get(key));
            }
        }
        return list;
    }

    public Set<String> getSections() {
        return groups.keySet();
    }

    /**
     * Filter list so that it only contains the selected section.
     * @param header - Name of the section to show
     */
    public void filterByHeader(String header) {
        // An unknown header leaves the list unchanged.
        ArrayList<BaseRowInfo> headerList = groups.get(header);
        if (headerList != null) {
            disableHeaderSections = true;
            // clear() also empties the full list, so the rows remain only in groups, which is
            // where resetFilterByHeader restores them from.
            clear();
            filteredList.addAll(headerList);
            notifyDataSetChanged();
        }
    }

    public void resetFilterByHeader() {
        disableHeaderSections = false;
        clear();
        for (String section : groups.keySet()) {
            // Rows come back in group order, so the unchanged sections still match their
            // positions.
            filteredList.addAll(groups.get(section));
        }
        notifyDataSetChanged();
    }

}
