/*
 * Shows a list of sessions in an expandable list that can be narrowed by search text and a filters
 * document. The arguments carry the nav doc, rows, search text and filters; onCreate reads them
 * back and registers two local broadcast receivers so other screens can push new search text or
 * filters. Search and filter changes are set on the adapter's filter, then run through a handler
 * message: search after a 500 ms wait that each new keystroke restarts, filters at once. When
 * filtering ends the adapter calls onFilteringFinished, which hides the progress bar and shows or
 * hides a no-match placeholder.
 */
package com.prirero.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.R;
import com.prirero.android.adapters.listviews.FilteringFinishedListener;
import com.prirero.android.adapters.listviews.SessionsModelAdapter;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.models.NoDataPlaceholder;
import com.prirero.android.models.navdoc.SessionsNavDoc;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.utils.RenderValues;

import java.io.Serializable;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import common.AppContextProvider;
import common.Logger;
import common.ViewHolders;
import o.NavEventDispatcher;

public class SessionsListFragment extends CoreFragment implements FilteringFinishedListener {

    /**
     * Built in onCreateView together with the adapter; search and filter only touch it after the
     * adapter null check, so it is never used before it exists.
     */
    protected SearchHandler searchHandler;
    private SessionsListViewHolder mViewHolder;

    protected List<BaseRowInfo> sessionsData;
    protected SessionsModelAdapter sessionsModelAdapter;
    protected String searchTemplate;
    /**
     * Start as the argument values and are overwritten by every later search or filter call, so
     * they always hold the latest request.
     */
    protected String searchText;
    protected FiltersDocument filtersDocument;
    /**
     * Broadcast actions the receivers listen for; senders put the text under "search" and the
     * filters under "filter".
     */
    public static String FILTER_RECEIVER = "filter-receiver";
    public static String SEARCH_RECEIVER = "search-receiver";


    public List<BaseRowInfo> getSessionsData() {
        return sessionsData;
    }

    public SessionsNavDoc getNavDoc() {
        // Read from the arguments on every call, so the fragment must be created with arguments
        // holding "nav_doc", as newInstance does.
        return (SessionsNavDoc) getArguments().getSerializable("nav_doc");
    }

    /**
     * The nav doc, data, search text and filters are put into the arguments, and onCreate reads
     * them back into the fields, so a fragment rebuilt from its arguments shows the same list.
     */
    public static SessionsListFragment newInstance(SessionsNavDoc navDoc, List<BaseRowInfo> data,
                                                   String searchText, FiltersDocument filtersDocument) {
        SessionsListFragment fragment = new SessionsListFragment();

        Bundle args = new Bundle();
        args.putSerializable("nav_doc", navDoc);
        // The list object itself must implement Serializable, or this cast throws
        // ClassCastException.
        args.putSerializable("data", (Serializable) data);
        args.putString("search_text", searchText);
        args.putSerializable("filters_document", filtersDocument);
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        hasToolbar = false;
        super.onCreate(savedInstanceState);
        searchTemplate = getNavDoc().getSearchTemplate();
        searchText = getArguments().getString("search_text");
        filtersDocument = (FiltersDocument) getArguments().getSerializable("filters_document");
        sessionsData = (List<BaseRowInfo>) getArguments().getSerializable("data");
        // Registered against the application context for the whole fragment life, so broadcasts
        // can arrive before the view exists; search and filter then return early because the
        // adapter is still null.
        LocalBroadcastManager.getInstance(AppContextProvider.context()).registerReceiver(mSearchReceiver,
                new IntentFilter(SEARCH_RECEIVER));
        LocalBroadcastManager.getInstance(AppContextProvider.context()).registerReceiver(mFilterReceiver,
                new IntentFilter(FILTER_RECEIVER));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mSearchReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFilterReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view holder is kept across view rebuilds, so the same view, adapter and filter state
        // are returned instead of inflating again.
        if (mViewHolder != null) {
            return mViewHolder.navView;
        }

        List<BaseRowInfo> data = getSessionsData();
        // With no rows, no view, adapter or handler is made, and every later search or filter call
        // is ignored.
        if (data == null) {
            return null;
        }

        FrameLayout fragmentNavView = (FrameLayout) inflater.inflate(R.layout.fragment_sessions_list, container, false);

        mViewHolder = new SessionsListViewHolder(fragmentNavView);

        searchHandler = new SearchHandler();
        sessionsModelAdapter = new SessionsModelAdapter(this, getActivity(), getNavDoc(), getSessionsData());
        mViewHolder.listView.setAdapter((ExpandableListAdapter) sessionsModelAdapter);

        // Template first so the search text is matched with it; filter runs last and removes the
        // pending search message, replacing it with one immediate pass, so only one filtering run
        // happens here.
        if (searchTemplate != null) {
            setSearchTemplate(searchTemplate);
        }

        if (searchText != null) {
            search(searchText);
        }

        if (filtersDocument != null) {
            filter(filtersDocument);
        }

        final Context context = mViewHolder.listView.getContext();

        mViewHolder.listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false lets the list expand or collapse the group as usual; returning
                // true marks the click handled, so rows that dispatch events do not toggle.
                return runClickEvents(sessionsModelAdapter.getGroup(groupPosition).rawData, context);
            }
        });

        mViewHolder.listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                return runClickEvents(sessionsModelAdapter.getChild(groupPosition, childPosition).rawData, context);
            }
        });


        // Applies each group's own expanded flag to the list, since a new adapter starts with
        // every group collapsed.
        int groupCount = sessionsModelAdapter.getGroupCount();
        new RenderValues();
        for (int i = 0; i < groupCount; i++) {
            if (sessionsModelAdapter.getGroup(i).expanded)
                mViewHolder.listView.expandGroup(i);
            else
                mViewHolder.listView.collapseGroup(i);
        }

        sessionsModelAdapter.notifyDataSetChanged();

        themeViews();

        return mViewHolder.navView;
    }

    protected void themeViews() {
        JsonNode themeDirectives = getNavThemeDirectives();
        Themer.themeList("list", mViewHolder.listView, themeDirectives);
        Themer.themeView("navigation_bar", mViewHolder.progressBar, themeDirectives);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Reads the session type from the row values; Master rows return false and are left to the
     * list's default handling, others dispatch the nav doc's event specs with those values. Any
     * exception, including from the type lookup, is logged and reported as not handled.
     */
    protected boolean runClickEvents(RenderValues navValues, Context context) {
        try {
            SessionsNavFragment.SessionType sessionType = SessionsNavFragment.SessionType.fromMap(navValues);

            if (sessionType == SessionsNavFragment.SessionType.Master) {
                return false;
            }

            SessionsNavDoc sessionsNavDoc = getNavDoc();
            NavEventDispatcher.dispatch(sessionsNavDoc.getNavEventSpecs(),
                    null,
                    navValues,
                    context);

            return true;
        } catch (Exception e) {
            Logger.error(TAG, "Unable to process event specs", e);
        }
        return false;
    }

    @Override
    public void onFilteringFinished(final FilterResult filterResult){
        // Hiding the bar first restores the list and placeholder layout, so the placeholder views
        // shown next are actually visible.
        hideProgressBar();
        switch (filterResult) {
            case NOTHING_MATCH_FILTERS:
                showNothingMatchPlaceholder(FilterResult.NOTHING_MATCH_FILTERS);
                break;
            case NOTHING_MATCH_SEARCH:
                showNothingMatchPlaceholder(FilterResult.NOTHING_MATCH_SEARCH);
                break;
            default:
                hideNothingMatchPlaceholder();
        }
    }

    /**
     * Text and the button action are set before the views are made visible, so stale text from an
     * earlier result never shows.
     */
    public void showNothingMatchPlaceholder(FilterResult filterResult){
        setNothingMatchData(filterResult);
        mViewHolder.titleView.setVisibility(View.VISIBLE);
        mViewHolder.descriptionView.setVisibility(View.VISIBLE);
        mViewHolder.buttonView.setVisibility(View.VISIBLE);
    }

    public void hideNothingMatchPlaceholder(){
        mViewHolder.titleView.setVisibility(View.GONE);
        mViewHolder.descriptionView.setVisibility(View.GONE);
        mViewHolder.buttonView.setVisibility(View.GONE);
    }

    /**
     * Defaults come from translation keys chosen by the result, and each non-null field of the nav
     * doc's placeholder overrides its own default. Example: a placeholder with only a title keeps
     * the translated subtitle and button text; any other result leaves all three empty unless the
     * placeholder supplies them.
     */
    protected void setNothingMatchData(final FilterResult filterResult){
        String title = "";
        String subtitle = "";
        String buttonText = "";

        switch (filterResult){
            case NOTHING_MATCH_FILTERS:
                title = getTrHelper().translate("list_nav.noresults.title");
                subtitle = getTrHelper().translate("list_nav.noresults.subtitle");
                buttonText = getTrHelper().translate("list_nav.noresults.button");
                break;
            case NOTHING_MATCH_SEARCH:
                title = getTrHelper().translate("list_nav.nosearchresults.title");
                subtitle = getTrHelper().translate("list_nav.nosearchresults.subtitle");
                buttonText = getTrHelper().translate("list_nav.nosearchresults.button");
                break;
            default:
                break;
        }

        NoDataPlaceholder placeholder = getNavDoc().getNothingMatchPlaceholder();
        title = placeholder != null && placeholder.getTitle() != null ? placeholder.getTitle() : title;
        mViewHolder.titleView.setText(title);
        subtitle = placeholder != null && placeholder.getDescription() != null ? placeholder.getDescription() : subtitle;
        mViewHolder.descriptionView.setText(subtitle);
        buttonText = placeholder != null && placeholder.getButtonCaption() != null ? placeholder.getButtonCaption() : buttonText;
        mViewHolder.buttonView.setText(buttonText);

        // The listener is replaced on each call and captures this result; with nav doc id "7" a
        // filter miss sends "7doc_of_filters_with_choices" and a search miss sends
        // "7clear_search_broadcast".
        mViewHolder.buttonView.setOnClickListener(view -> {
            Context context = AppContextProvider.context();
            this.hideNothingMatchPlaceholder();

            if (filterResult == FilterResult.NOTHING_MATCH_FILTERS){
                Intent updateUi = new Intent(getNavDoc().getId()+"doc_of_filters_with_choices");
                LocalBroadcastManager.getInstance(context).sendBroadcast(updateUi);
            }

            if (filterResult == FilterResult.NOTHING_MATCH_SEARCH){
            String clearSearchBroadcast = this.getNavDoc().getId() + "clear_search_broadcast";
            Intent broadcast = new Intent(clearSearchBroadcast);

            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
            }
        });
    }

    /**
     * Does nothing until the adapter exists; onCreateView calls it again with the stored template
     * once the adapter is built.
     */
    public void setSearchTemplate(String template) {
        if (sessionsModelAdapter == null) {
            return;
        }
        sessionsModelAdapter.getFilter().setSearchTemplate(template);
    }

    public void search(String text) {
        if (sessionsModelAdapter == null) {
            return;
        }
        searchText = text;

        // Hides the list until onFilteringFinished restores it.
        showProgressBar();

        sessionsModelAdapter.getFilter().setSearchText(text);
        // Cancel any pending filtering request
        searchHandler.removeMessages(0);
        // Debounce: typing "a" then "ab" within 500 ms removes the first message, so only "ab" is
        // filtered, 500 ms after the last change.
        searchHandler.sendMessageDelayed(searchHandler.obtainMessage(0, text), 500);
    }

    public void filter(FiltersDocument filter) {
        if (sessionsModelAdapter == null) {
            return;
        }

        filtersDocument = filter;

        sessionsModelAdapter.getFilter().setSelectedFilters(filter);
        // Cancel any pending filtering request
        searchHandler.removeMessages(0);
        // No delay and a null message object: the handler passes null on to the filter, and the
        // search text set earlier on the filter stays in place there.
        searchHandler.sendMessageDelayed(searchHandler.obtainMessage(0, null), 0);
    }


    private BroadcastReceiver mSearchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null when the sender left out the "search" extra; it is passed on unchanged.
            String search = intent.getStringExtra("search");
            search(search);

        }
    };

    private BroadcastReceiver mFilterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FiltersDocument filtersDocument = (FiltersDocument) intent.getSerializableExtra("filter");
            filter(filtersDocument);

        }
    };

     /**
      * Created on the main thread in onCreateView, so the no-argument Handler runs its messages on
      * that thread; search and filter both use message code 0, so removeMessages(0) cancels either
      * kind.
      */
     class SearchHandler extends Handler {
        private SessionsListFragment fragment;
        SearchHandler() {
            this.fragment = SessionsListFragment.this;
        }
        @Override
        public void handleMessage(Message msg) {
            // Guards against messages delivered when no adapter was ever built.
            if (fragment.sessionsModelAdapter != null) {
                fragment.sessionsModelAdapter.getFilter().filter((CharSequence) msg.obj);
            }
        }
    }

    /**
     * The placeholder layout is shown and hidden with the progress bar, while its title,
     * description and button are shown and hidden separately by the placeholder methods.
     */
    public static class SessionsListViewHolder extends ViewHolders.ViewHolder {
        protected final ExpandableListView listView;
        private final TextView titleView;
        private final TextView descriptionView;
        private final Button buttonView;
        private final LinearLayout placeholderLayout;
        private final ProgressBar progressBar;

        public SessionsListViewHolder(View v) {
            super(v);
            listView = (ExpandableListView) v.findViewById(R.id.list);
            titleView = (TextView) v.findViewById(R.id.no_data_title);
            descriptionView = (TextView) v.findViewById(R.id.no_data_description);
            buttonView = (Button) v.findViewById(R.id.no_data_button);
            placeholderLayout = (LinearLayout) v.findViewById(R.id.no_data_placeholder_layout);
            progressBar = (ProgressBar) v.findViewById(R.id.loading_progressBar);
        }
    }

    private void showProgressBar(){
        // Only acts when the bar is hidden, so repeated searches while filtering make no further
        // changes; the null check covers a layout without the bar.
        if (mViewHolder.progressBar != null && mViewHolder.progressBar.getVisibility() == View.GONE){
            mViewHolder.listView.setVisibility(View.GONE);
            mViewHolder.placeholderLayout.setVisibility(View.GONE);
            mViewHolder.progressBar.setIndeterminate(true);
            mViewHolder.progressBar.setVisibility(View.VISIBLE);

        }
    }

    private void hideProgressBar(){
        // Mirror of showProgressBar: only acts while the bar is visible, and puts back the list
        // and placeholder layout it hid.
        if (mViewHolder.progressBar != null && mViewHolder.progressBar.getVisibility() == View.VISIBLE){
            mViewHolder.progressBar.setIndeterminate(false);
            mViewHolder.progressBar.setVisibility(View.GONE);
            mViewHolder.listView.setVisibility(View.VISIBLE);
            mViewHolder.placeholderLayout.setVisibility(View.VISIBLE);
        }
    }
}
