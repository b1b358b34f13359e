/*
 * Presents a sessions screen: a ViewPager of session pages under a themed title indicator, plus a
 * placeholder for when nothing is found. The constructor binds the widgets through NavViews and
 * LoadingViews and then applies the theme, which reads those widgets. pagerAdapter is public and
 * not set here; setupPager, applyFilters and setPageDescription all use it, so a caller must
 * assign it before they run. Page changes come back through onPageSelected, which sets the
 * indicator's content description to the page title, and filters are passed straight to the
 * adapter.
 */
package o;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.adapters.pagers.SessionsViewPagerAdapter;
import com.prirero.android.fragments.SessionsNavFragment;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.FiltersDocument;
import com.prirero.android.models.NoDataPlaceholder;
import com.prirero.android.models.navdoc.SessionsNavDoc;
import com.prirero.android.ui.views.agenda.TitlePageIndicator;
import com.prirero.android.utils.RenderValues;

import app.FilterableNavView;
import common.ViewHolders;

public final class SessionsNavPresenter extends FilterableNavView<SessionsNavDoc, SessionsNavFragment> implements ViewPager.OnPageChangeListener {
    /**
     * Used as the log tag in applyFilters.
     */
    public static String TAG = "SessionsFragmentView";
    /**
     * Assigned from outside; null until then, and the pager methods below dereference it.
     */
    public SessionsViewPagerAdapter pagerAdapter;
    /**
     * Source of the nothing-found placeholder read by showNoDataPlaceholder.
     */
    private SessionsNavDoc doc;
    public NavViews viewHolder;
    public LoadingViews loadingViews;

    /** The views that show while the sessions load; the sessions layout has no top or bottom loading bar, so those are null. */
    public final class LoadingViews {
        public final View topBar;
        public final View bottomBar;
        public final View progressBar;

        public LoadingViews(View view) {
            this.topBar = null;
            this.bottomBar = null;
            // findViewById returns null when the layout has no view with this id.
            this.progressBar = view.findViewById(com.prirero.wipo.R.id.loading_progressBar);
        }
    }

    public final class NavViews extends ViewHolders.ViewHolder {
        private SessionsNavPresenter presenter = SessionsNavPresenter.this;
        public final ViewPager pager;
        public final TitlePageIndicator indicator;
        public final TextView titleView;
        public final TextView descriptionView;
        public final Button actionButton;

        public NavViews(View view) {
            super(view);
            this.pager = (ViewPager) view.findViewById(com.prirero.wipo.R.id.sessions_pager);
            this.indicator = (TitlePageIndicator) view.findViewById(com.prirero.wipo.R.id.indicator);
            this.titleView = (TextView) view.findViewById(com.prirero.wipo.R.id.no_data_title);
            this.descriptionView = (TextView) view.findViewById(com.prirero.wipo.R.id.no_data_description);
            this.actionButton = (Button) view.findViewById(com.prirero.wipo.R.id.no_data_button);
        }
    }

    public SessionsNavPresenter(SessionsNavFragment view, SessionsNavDoc sessionsnavdoc, View itemView) {
        super(view, sessionsnavdoc, itemView);
        doc = sessionsnavdoc;
        // The view holder must exist before applyTheme, which styles viewHolder.indicator.
        viewHolder = new NavViews(itemView);
        loadingViews = new LoadingViews(itemView);
        applyTheme();
    }

    /**
     * Call after pagerAdapter is set; disabling state saving stops the pager saving and restoring
     * its own state, and the listener goes on the indicator so page selections reach
     * onPageSelected.
     */
    public final void setupPager() {
        viewHolder.pager.setAdapter(pagerAdapter);
        viewHolder.pager.setSaveEnabled(false);
        viewHolder.indicator.setViewPager(viewHolder.pager);
        viewHolder.indicator.setTitlePadding(5F);
        viewHolder.indicator.setTextColor(Color.BLACK);
        if (viewHolder.indicator != null) {
            viewHolder.indicator.setOnPageChangeListener(this);
        }
    }

    @Override
    protected final void applyTheme() {
        super.applyTheme();

        // navId comes from the superclass and selects this screen's block in the theme.
        JsonNode nav = ThemeHelper.getInstance().getTheme().getNav(navId);

        themeToolbar();

        Themer.themeView("tool_bar", viewHolder.indicator, nav, null);

        // A transparent footer with no indicator style leaves the selected text colour as the only
        // selection marker.
        viewHolder.indicator.setFooterColor(Color.TRANSPARENT);
        viewHolder.indicator.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.None);

        // Jackson's path never returns null, so a missing key gives an empty string, which is
        // passed to parseColorOrDefault with white as the default.
        int mainTextColor = ThemeHelper.getInstance().parseColorOrDefault(nav.path("navigation_bar").path("title").path("font_color").asText(), Color.WHITE);
        viewHolder.indicator.setSelectedColor(mainTextColor);
    }

    @Override
    public final void refresh() {
        super.refresh();
    }

    public final void fadeInPager() {
        fadeIn(viewHolder.pager);
    }

    @Override
    public final void applyFilters(FiltersDocument filter) {
        // Logs the filter under TAG, then hands it to the pager adapter, which must already be
        // set.
        common.Logger.dispatch(new Object[]{TAG, "Filtering : " + filter}, 803997052, -803997051, (int) System.currentTimeMillis());
        pagerAdapter.filter(filter);
    }

    /**
     * Shows placeholder with an option to go through actions in nav_events
     * Calling it with empty nav_events will just hide the navEvent button.
     */
    public final void showNoDataPlaceholder() {
        //Get defaults from lang - but override the text if one specified in the doc
        String title = getLang().getString("list_nav.nocontents.title");
        String description = getLang().getString("list_nav.nocontents.subtitle");
        String button = getLang().getString("list_nav.nocontents.button");

        // Each text uses the placeholder's value when it is non-null and the language default
        // otherwise; a placeholder with only a title keeps the default subtitle and button
        // caption.
        NoDataPlaceholder placeholder = doc.getNothingFoundPlaceholder();
        if (placeholder != null && placeholder.getTitle() != null) {
            title = placeholder.getTitle();
        }
        viewHolder.titleView.setText(title);

        if (placeholder != null && placeholder.getDescription() != null) {
            description = placeholder.getDescription();
        }
        viewHolder.descriptionView.setText(description);

        if (placeholder != null && placeholder.getButtonCaption() != null) {
            button = placeholder.getButtonCaption();
        }
        viewHolder.actionButton.setText(button);
        // Without nav event specs no listener is attached here, so any listener set earlier stays
        // on the button.
        if (placeholder != null && !placeholder.getNavEventSpecs().isEmpty()) {
            viewHolder.actionButton.setOnClickListener(new NoDataButtonListener(this, placeholder));
        }

        viewHolder.titleView.setVisibility(View.VISIBLE);
        viewHolder.descriptionView.setVisibility(View.VISIBLE);
        SessionsNavDoc updatedDoc = doc;

        NoDataPlaceholder updatedPlaceholder = updatedDoc.getNothingFoundPlaceholder();
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the title and
        // description stay where they are.
        if (updatedPlaceholder != null && !updatedPlaceholder.getNavEventSpecs().isEmpty()) {
            viewHolder.actionButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.actionButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs the placeholder's nav events with an empty RenderValues.
     */
    final void showNavEvents(NoDataPlaceholder placeholder) {
        handleNavEvents(placeholder.getNavEventSpecs(), new RenderValues());
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Keeps the indicator's accessibility description in step with the page the user lands on.
        setPageDescription(position);
    }

    public final void setPageDescription(int position) {
        // Positions at or beyond the page count leave the description unchanged; with three pages,
        // position 3 is skipped.
        if (pagerAdapter.getSessionPages().size() > position) {
            String contentDescription = ((SessionsNavFragment.SessionPage) pagerAdapter.getSessionPages().get(position)).getTitle();
            viewHolder.indicator.setContentDescription(contentDescription);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final ViewHolders.ViewHolder getViewHolder() {
        return viewHolder;
    }
}
