/*
 * Wraps the virtual-session screen layout in an object with one final, non-null field for each of
 * its fifteen required child views, so callers can reach them without repeated lookups. Both
 * inflate overloads inflate the layout and pass the result to bind. bind looks up every child in a
 * fixed order and calls the private constructor only when all of them are found. If any child is
 * missing, bind throws a NullPointerException that names the first missing ID, and no binding is
 * returned. Once built, the binding only holds references; later calls never look views up again.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.prirero.android.R;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;
import app.CountdownTimerView;
import com.google.android.material.tabs.TabLayout;
import o.ClapView;
import o.HighlightedQuestionCardView;

public final class FragmentVirtualSessionBinding {
    /**
     * The view that was passed to bind, not a looked-up child. It is reachable only through
     * getRoot and getRootLayout, and those two return this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is non-null once the constructor returns, because bind throws before
     * reaching the constructor if any lookup comes back null.
     */
    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final Button buttonSendQuestion;

    @NonNull
    public final AppCompatCheckBox checkBoxAnonymous;

    @NonNull
    public final ClapView clappingView;

    @NonNull
    public final CountdownTimerView countdownTimerView;

    @NonNull
    public final HighlightedQuestionCardView highlightedQuestionCard;

    @NonNull
    public final ConstraintLayout interactiveContainer;

    @NonNull
    public final PlayerView livePlayerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Button tapToUnmute;

    @NonNull
    public final EditText textInput;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View topOfView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView whoIsWatchingTv;

    /**
     * Private, so bind is the only way to build a binding. It stores the references without
     * checking them and relies on bind having already rejected nulls.
     */
    private FragmentVirtualSessionBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout bottomBar, @NonNull final Button buttonSendQuestion,
            @NonNull final AppCompatCheckBox checkBoxAnonymous, @NonNull final ClapView clappingView,
            @NonNull final CountdownTimerView countdownTimerView,
            @NonNull final HighlightedQuestionCardView highlightedQuestionCard,
            @NonNull final ConstraintLayout interactiveContainer, @NonNull final PlayerView livePlayerView,
            @NonNull final TabLayout tabLayout, @NonNull final Button tapToUnmute,
            @NonNull final EditText textInput, @NonNull final Toolbar toolbar,
            @NonNull final View topOfView, @NonNull final ViewPager viewPager,
            @NonNull final TextView whoIsWatchingTv) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.buttonSendQuestion = buttonSendQuestion;
        this.checkBoxAnonymous = checkBoxAnonymous;
        this.clappingView = clappingView;
        this.countdownTimerView = countdownTimerView;
        this.highlightedQuestionCard = highlightedQuestionCard;
        this.interactiveContainer = interactiveContainer;
        this.livePlayerView = livePlayerView;
        this.tabLayout = tabLayout;
        this.tapToUnmute = tapToUnmute;
        this.textInput = textInput;
        this.toolbar = toolbar;
        this.topOfView = topOfView;
        this.viewPager = viewPager;
        this.whoIsWatchingTv = whoIsWatchingTv;
    }

    /**
     * Returns the same object as getRootLayout, typed only as View.
     */
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated without a parent's layout params
     * and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentVirtualSessionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualSessionBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The attach flag is always false here, so the parent only supplies layout params;
        // attaching is done by the explicit addView below, before bind runs.
        final View root = inflater.inflate(R.layout.fragment_virtual_session, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws. Because the add
        // happens first, a bind failure leaves the inflated view already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must itself be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static FragmentVirtualSessionBinding bind(@NonNull final View rootView) {
        // Holds the ID of the view currently being looked up. It is set before each lookup, so
        // when the chain stops early it names the first view that was not found.
        int id;
        // The only ways out of this labelled block are the return deep inside it or the break at
        // its end. The code after the block therefore runs only when a lookup has failed.
        missingId: {
            id = R.id.bottom_bar;
            // The lookup searches the views under rootView. If a view with this ID exists but is
            // not a ConstraintLayout, the cast throws ClassCastException instead of reporting the
            // view as missing.
            ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
            // Lookups run strictly in this order and stop at the first null. For example, if both
            // bottom_bar and toolbar are absent, only bottom_bar is reported.
            if (bottomBar != null) {
                id = R.id.button_send_question;
                Button buttonSendQuestion = (Button) ViewBindings.findChildViewById(rootView, R.id.button_send_question);
                if (buttonSendQuestion != null) {
                    id = R.id.check_box_anonymous;
                    AppCompatCheckBox checkBoxAnonymous = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.check_box_anonymous);
                    if (checkBoxAnonymous != null) {
                        id = R.id.clapping_view;
                        ClapView clappingView = (ClapView) ViewBindings.findChildViewById(rootView, R.id.clapping_view);
                        if (clappingView != null) {
                            id = R.id.countdown_timer_view;
                            CountdownTimerView countdownTimerView = (CountdownTimerView) ViewBindings.findChildViewById(rootView, R.id.countdown_timer_view);
                            if (countdownTimerView != null) {
                                id = R.id.highlighted_question_card;
                                HighlightedQuestionCardView highlightedQuestionCard = (HighlightedQuestionCardView) ViewBindings.findChildViewById(rootView, R.id.highlighted_question_card);
                                if (highlightedQuestionCard != null) {
                                    id = R.id.interactive_container;
                                    ConstraintLayout interactiveContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.interactive_container);
                                    if (interactiveContainer != null) {
                                        id = R.id.live_player_view;
                                        PlayerView livePlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.live_player_view);
                                        if (livePlayerView != null) {
                                            id = R.id.tab_layout;
                                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                                            if (tabLayout != null) {
                                                id = R.id.tap_to_unmute;
                                                Button tapToUnmute = (Button) ViewBindings.findChildViewById(rootView, R.id.tap_to_unmute);
                                                if (tapToUnmute != null) {
                                                    id = R.id.text_input;
                                                    EditText textInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.text_input);
                                                    if (textInput != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            id = R.id.top_of_view;
                                                            // The cast is to plain View, so any widget type with
                                                            // this ID is accepted.
                                                            View topOfView = (View) ViewBindings.findChildViewById(rootView, R.id.top_of_view);
                                                            if (topOfView != null) {
                                                                id = R.id.view_pager;
                                                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                                                                if (viewPager != null) {
                                                                    id = R.id.who_is_watching_tv;
                                                                    TextView whoIsWatchingTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.who_is_watching_tv);
                                                                    if (whoIsWatchingTv != null) {
                                                                        // This line is reached only after all fifteen
                                                                        // lookups succeed. The root is cast here, after the
                                                                        // children are checked, so a non-ConstraintLayout
                                                                        // root still fails on a missing child first if one
                                                                        // is absent.
                                                                        return new FragmentVirtualSessionBinding((ConstraintLayout) rootView, bottomBar, buttonSendQuestion, checkBoxAnonymous, clappingView, countdownTimerView, highlightedQuestionCard, interactiveContainer, livePlayerView, tabLayout, tapToUnmute, textInput, toolbar, topOfView, viewPager, whoIsWatchingTv);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the null checks above failed, with id still holding the ID
            // of that view.
            break missingId;
        }
        // Turns the integer ID into its full resource name for the message. An ID unknown to these
        // resources would make getResourceName throw NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        // For example, if every view up to tap_to_unmute is found but that one is not, id is
        // R.id.tap_to_unmute and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
