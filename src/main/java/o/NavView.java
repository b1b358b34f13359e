package o;

import android.view.View;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.fragments.NavFragment;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.navdoc.NavDoc;
import com.prirero.android.models.NavEvent;
import com.prirero.android.utils.RenderValues;

import java.util.List;

import common.NavViewType;
import common.TrHelper;
import common.ViewHolders;

/**
 * The view part of a nav screen: it shows the doc of its fragment in the fragment's root view and
 * becomes the fragment's navView. Subclasses find their views through their ViewHolder.
 */
public abstract class NavView<ND extends NavDoc, F extends NavFragment> implements NavViewContainer, NavViewType {
    public static final String TAG = "NavView";

    protected final F fragment;
    protected final ND navDoc;
    protected final String navId;
    private final View rootView;

    @SuppressWarnings("unchecked")
    protected NavView(F fragment, ND navDoc, View rootView) {
        this.fragment = fragment;
        this.navDoc = navDoc;
        this.navId = navDoc == null ? null : navDoc.getId();
        this.rootView = rootView;
        fragment.navView = this;
    }

    /** The theme helper the screen's views are themed through. */
    protected ThemeHelper themeHelper = ThemeHelper.getInstance();

    public abstract ViewHolders.ViewHolder getViewHolder();

    /** Shows the screen's loading state; a view without a loading indicator shows nothing. */
    public void showLoading() {
    }

    /** Drops the view references a subclass keeps once the screen's view is gone. */
    public void clearReferences() {
    }

    public View getRootView() {
        return rootView;
    }

    protected TrHelper getLang() {
        return fragment.getTrHelper();
    }

    /** The nav's theme node ("view" background and toolbar). */
    protected JsonNode getNavTheme() {
        return ThemeHelper.getInstance().getTheme().getNav(navId);
    }

    protected void applyTheme() {
        applyBaseTheme();
    }

    /** The nav's theme ("view" background) on the root view, which a subclass's theme builds on. */
    protected void applyBaseTheme() {
        Themer.applyBackground("view", rootView, getNavTheme(), ContrastModeColor.Background3);
    }

    /** Sets the screen's views up once they are built; nothing by default. */
    public void setUp() {
    }

    protected void themeToolbar() {
        Themer.themeToolbar(fragment.toolbar);
    }

    /** Shows the doc again: re-applies the nav's theme. */
    public void refresh() {
        applyTheme();
    }

    protected void fadeIn(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300).start();
    }

    /** The screen's message view: the empty-state view (android.R.id.empty) under its root, when it has one. */
    @Override
    public NavViewContainer.Messages messages() {
        return new NavViewContainer.Messages(rootView.findViewById(android.R.id.empty));
    }

    public void showMessage(String message, int duration) {
        Toast.makeText(rootView.getContext(), message, duration).show();
    }

    /** Runs the events with the values, as a tap on the screen runs them. */
    protected void handleNavEvents(List<NavEvent> events, RenderValues values) {
        fragment.executeEvents(events, values);
    }
}
