/*
 * Builds a base fragment whose view comes from a layout id, which can be wrapped in a
 * CoordinatorLayout under a themed toolbar that becomes the activity's support action bar.
 * onCreate restores the hasToolbar, hasNavIcon and isHome flags before onCreateView reads them,
 * and onSaveInstanceState writes them back under the same keys. The toolbar field exists only
 * between view creation and onDestroyView, and the title and menu helpers do nothing while it is
 * null. A screen-view analytics event is sent when the activity is created. executeEvents turns
 * navigation events into functions run against this fragment.
 */
package com.prirero.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prirero.android.R;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.NavEvent;
import com.prirero.android.utils.RenderValues;

import java.util.List;
import java.util.Map;

import o.ModalBottomSheetValue;
import o.AppLog;
import o.DebugLog;
import o.ContrastModeHelperProvider;
import app.Injection;
import common.TemplateRenderer;
import common.TrHelper;
import common.ViewNameProvider;

/**
 * Base fragment with an optional toolbar, lifecycle logging and navigation event execution.
 */
public abstract class CoreFragment extends Fragment implements ViewNameProvider {
    /**
     * Tag under which executeEvents logs failures.
     */
    protected final static String TAG = CoreFragment.class.getSimpleName();
    /**
     * Assigned only by inflateFragmentView when hasToolbar is true and the layout id is non-zero;
     * null otherwise and again after onDestroyView.
     */
    public Toolbar toolbar;
    /**
     * Defaults apply only when there is neither saved state nor arguments; otherwise onCreate
     * overwrites these three flags.
     */
    public boolean hasToolbar = true;
    public boolean hasNavIcon = true;
    public boolean isHome = false;
    /**
     * Off by default, so logLifecycle(String) prints nothing unless a subclass sets this to true.
     */
    protected boolean logLifecycle = false;
    /**
     * Stays 0 with the no-arg constructor, so the default onCreateView returns a null view unless
     * a subclass passes its own layout.
     */
    private int contentLayoutId;
    /**
     * Changed only by onPictureInPictureModeChanged and read through getIsInPictureInPicture.
     */
    private boolean isInPictureInPicture = false;
    public String title;

    @SuppressWarnings("unused")
    public CoreFragment() {
        // No-arg constructor
    }

    @SuppressWarnings("WeakerAccess")    // public API
    public CoreFragment(int layoutId) {
        contentLayoutId = layoutId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logLifecycle("lifecycle onActivityCreated : ");
        // Runs on every onActivityCreated call, so a recreated fragment logs another screen view.
        sendFirebaseAnalytics();
    }

    private void sendFirebaseAnalytics() {
        Context context = getContext();
        Bundle bundle = createFirebaseAnalyticsBundle();
        // The event is skipped when the fragment has no context or an override of
        // createFirebaseAnalyticsBundle returns null.
        if (context != null && bundle != null) {
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }

    /**
     * Override this method and give proper name to your fragment (unless you are not sending any screen views).
     */
    @CallSuper
    protected Bundle createFirebaseAnalyticsBundle() {
        Bundle bundle = new Bundle();
        // Uses the runtime subclass name for both parameters, so a FilterFragment reports
        // "FilterFragment" as screen name and class.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        return bundle;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        logLifecycle("lifecycle onCreateOptionsMenu : ");
    }

    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, int layout) {
        // A zero layout id yields no view at all, even when hasToolbar is set.
        if (layout == 0) {
            return null;
        } else {
            if (hasToolbar) {
                CoordinatorLayout screenLayout = new CoordinatorLayout(requireContext());
                screenLayout.setId(R.id.fragment_toolbar_layout_id);
                // -1 is MATCH_PARENT for both width and height.
                screenLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

                // Makes the whole wrapper move as one unit during fragment transitions.
                screenLayout.setTransitionGroup(true);

                // Inflated with a null root, so XML layout params are not applied and are set by
                // hand below: full width, wrap_content height (-2), no gravity.
                toolbar = (Toolbar) inflater.inflate(R.layout.toolbar_fragment, null);
                toolbar.setId(R.id.fragment_toolbar_id);
                CoordinatorLayout.LayoutParams tbParam = new CoordinatorLayout.LayoutParams(-1, -2);
                tbParam.gravity = 0;
                toolbar.setLayoutParams(tbParam);

                setupToolbarColor(toolbar);

                screenLayout.addView(toolbar);
                View fragmentView = inflater.inflate(layout, null);
                CoordinatorLayout.LayoutParams vParam = new CoordinatorLayout.LayoutParams(-1, -1);
                // The content is anchored to the toolbar with no anchor gravity; its position
                // comes from the top margin set below.
                vParam.setAnchorId(toolbar.getId());
                vParam.anchorGravity = 0;
                // The content fills the screen below the toolbar, which is as tall as an action
                // bar; without the margin it would start at the top and cover the toolbar.
                TypedValue actionBarSize = new TypedValue();
                requireContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, actionBarSize, true);
                // Converts the theme's dimension to pixels; for example, a 56dp action bar at
                // density 2.0 gives a 112 px margin.
                vParam.topMargin = TypedValue.complexToDimensionPixelSize(actionBarSize.data, getResources().getDisplayMetrics());
                fragmentView.setLayoutParams(vParam);

                // setTransitionGroup exists only on ViewGroup, so a single-view layout is added
                // without it.
                if (fragmentView instanceof ViewGroup) {
                    ((ViewGroup) fragmentView).setTransitionGroup(true);
                }

                screenLayout.addView(fragmentView);

                ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
                ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(this.hasNavIcon);

                // Toolbar styling runs after it has been set as the support action bar and has its
                // up-button setting.
                Themer.styleToolbar(toolbar);

                // Starts with an empty title; subclasses call setTitle(String) afterwards to show
                // a real one.
                setTitle();

                return screenLayout;
            } else {
                // Without a toolbar, the container supplies layout params, but attachToRoot is
                // false because the fragment manager adds the view itself.
                return inflater.inflate(layout, container, false);
            }
        }
    }

    protected void setupToolbarColor(Toolbar toolbar){
        ThemeHelper nav = ThemeHelper.getInstance();
        ContrastModeHelper contrastModeHelper = ContrastModeHelperProvider.contrastModeHelper();
        // Any appearance other than Default counts as contrast mode and uses the contrast palette
        // instead of the theme JSON.
        boolean isContrastMode = contrastModeHelper.getAppearance() != ContrastModeHelper.Appearance.Default;

        // Jackson's path() returns a missing node rather than null, so the chained lookups below
        // do not throw when keys are absent.
        JsonNode navigationBarNode = nav.getTheme().getDefault().path("navigation_bar");
        Themer.applyThemeDefaults(navigationBarNode);

        // Background falls back to white in both modes; the title falls back to black in contrast
        // mode and to white otherwise.
        toolbar.setBackgroundColor(isContrastMode ? contrastModeHelper.color(ContrastModeColor.Background3, Color.WHITE) : nav.parseColorOrDefault(navigationBarNode.path("background_color").asText(), Color.WHITE));
        toolbar.setTitleTextColor(isContrastMode ? contrastModeHelper.color(ContrastModeColor.Primary, Color.BLACK) : nav.parseColorOrDefault(navigationBarNode.path("title").path("font_color").asText(), Color.WHITE));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        logLifecycle("lifecycle onAttach : ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logLifecycle("lifecycle onCreate : ");

        // Saved state takes precedence over the original arguments, so values written by
        // onSaveInstanceState survive recreation.
        if (savedInstanceState != null) {
            hasToolbar = savedInstanceState.getBoolean("with_toolbar", true);
            hasNavIcon = savedInstanceState.getBoolean("show_nav_back", true);
            isHome = savedInstanceState.getBoolean("is_home", false);
        } else if (getArguments() != null) {
            hasToolbar = getArguments().getBoolean("with_toolbar", true);
            hasNavIcon = getArguments().getBoolean("show_nav_back", true);
            isHome = getArguments().getBoolean("is_home", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logLifecycle("lifecycle onCreateView : " + this);
        return inflateFragmentView(inflater, container, contentLayoutId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logLifecycle("lifecycle onViewCreated : " + this);
    }

    @Override
    public void onStart() {
        super.onStart();
        logLifecycle("lifecycle onStart : ");
    }

    @Override
    public void onResume() {
        super.onResume();
        logLifecycle("lifecycle onResume : ");
    }

    @Override
    public void onPause() {
        super.onPause();
        logLifecycle("lifecycle onPause : ");
    }

    @Override
    public void onStop() {
        super.onStop();
        logLifecycle("lifecycle onStop : ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        logLifecycle("lifecycle onDestroyView : ");
        if (toolbar != null) {
            // The menu and click listener are dropped before the reference is cleared, so the
            // destroyed view's toolbar is not kept by this fragment.
            clearMenu();
            toolbar.setOnClickListener(null);
            toolbar = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read in onCreate.
        savedInstanceState.putBoolean("with_toolbar", hasToolbar);
        savedInstanceState.putBoolean("show_nav_back", hasNavIcon);
        savedInstanceState.putBoolean("is_home", isHome);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logLifecycle("lifecycle onDestroy : ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        logLifecycle("lifecycle onDetach : ");
    }

    private void logLifecycle(String mode) {
        // Prints the callback label followed by the fragment's toString.
        if (logLifecycle)
            DebugLog.log("%s%s", mode, this);
    }

    public TrHelper getTrHelper() {
        return Injection.provideTrHelper();
    }

    public ThemeHelper getThemeHelper() {
        return ThemeHelper.getInstance();
    }

    public void executeEvents(List<NavEvent> events, RenderValues renderData) {
        // A null type makes the overload below run every event regardless of its type.
        executeEvents(events, null, renderData);
    }

    public void executeEvents(List<NavEvent> events, NavEvent.NavEventType type, RenderValues renderData) {
        if (events == null) return;

        for (NavEvent navEvent : events) {
            if (navEvent == null) continue;
            if (type == null || navEvent.getType() == type) {
                try {
                    String target = TemplateRenderer.render(navEvent.getTarget(), renderData);

                    Uri uri = Uri.parse(target);
                    String scheme = uri.getScheme();
                    if (scheme != null) {
                        ModalBottomSheetValue.parse(target).toFunction().execute(this);
                    } else {
                        //noinspection unchecked
                        ModalBottomSheetValue.fromMap((Map) renderData.get("action")).toFunction().execute(this);
                    }

                } catch (Exception e) {
                    AppLog.error(TAG, "Unable to execute event!", e);
                }
            }
        }
    }

    public void setTitle() {
        // Sets an empty title; it has no effect without a toolbar.
        this.setTitle("");
    }

    public void setTitle(String title) {
        if (this.toolbar != null) {
            this.toolbar.setTitle(title);
        }
    }

    /**
     * Inflates the view with the given theme
     */
    protected View inflateThemedView(ViewGroup container, LayoutInflater inflater, int layoutRes,
                                     int themeRes, boolean attachToRoot) {
        // Wrapping the activity in a ContextThemeWrapper applies themeRes only to views from this
        // inflater.
        LayoutInflater themedLayoutInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), themeRes));
        return themedLayoutInflater.inflate(layoutRes, container, attachToRoot);
    }

    public boolean isActive(){
        // Expect this will be true
        boolean added = isAdded();

        // Expect this will be false
        boolean detached = isDetached();
        // True only while the fragment is added to an activity and not detached.
        return added && !detached;
    }

    protected JsonNode getNavThemeDirectives() {
        // Same root node from which setupToolbarColor reads "navigation_bar".
        return ThemeHelper.getInstance().getTheme().getDefault();
    }

    protected void clearCustomActionBar() {
        AppCompatActivity ca = (AppCompatActivity) getActivity();
        if (ca != null) {
            ActionBar mActionBar = ca.getSupportActionBar();
            if (mActionBar != null) {
                // Hides the action bar's custom view; it does nothing when the activity, the
                // action bar or the custom view is absent.
                if (mActionBar.getCustomView() != null)
                    mActionBar.getCustomView().setVisibility(View.GONE);
            }
        }
    }

    public FragmentManager getActivityFragmentManager() {
        // Returns null while the fragment is not attached to an activity.
        if (getActivity() == null) return null;
        return getActivity().getSupportFragmentManager();
    }

    protected Menu inflateMenu(int menuId) {
        if (toolbar == null) {
            return null;

        } else {
            // Toolbar.inflateMenu appends to the existing items, so callers clear the menu first
            // to avoid duplicates.
            toolbar.inflateMenu(menuId);
            return toolbar.getMenu();
        }
    }

    public void clearMenu() {
        if (toolbar != null) {
            toolbar.getMenu().clear();
        }
    }

    // From ViewNameProvider
    @Override
    public String getViewName() {
        // Empty by default; subclasses supply a name.
        return "";
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        isInPictureInPicture = isInPictureInPictureMode;
    }

    public boolean getIsInPictureInPicture() {
        return isInPictureInPicture;
    }
}
