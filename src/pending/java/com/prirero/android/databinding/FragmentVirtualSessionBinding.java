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

import common.AnchorView;
import common.AppCheckBox;
import common.ClappingView;
import common.ContainerLayout;
import common.CountdownTimerView;
import common.LivePlayerView;
import common.QuestionCardView;
import common.SessionTabLayout;
import common.ViewFinder;

/**
 * Typed references to the views of fragment_virtual_session. Fields are assigned only from bind,
 * which throws before construction if any of the fifteen looked-up views is absent, so none of
 * them is ever null.
 */
public final class FragmentVirtualSessionBinding {
    @NonNull
    private final ContainerLayout rootView;

    @NonNull
    public final ContainerLayout bottomBar;

    @NonNull
    public final Button buttonSendQuestion;

    @NonNull
    public final AppCheckBox checkBoxAnonymous;

    @NonNull
    public final ClappingView clappingView;

    @NonNull
    public final CountdownTimerView countdownTimerView;

    @NonNull
    public final QuestionCardView highlightedQuestionCard;

    @NonNull
    public final ContainerLayout interactiveContainer;

    @NonNull
    public final LivePlayerView livePlayerView;

    @NonNull
    public final SessionTabLayout tabLayout;

    @NonNull
    public final Button tapToUnmute;

    @NonNull
    public final EditText textInput;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AnchorView topOfView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView whoIsWatchingTv;

    private FragmentVirtualSessionBinding(@NonNull final ContainerLayout rootView,
            @NonNull final ContainerLayout bottomBar, @NonNull final Button buttonSendQuestion,
            @NonNull final AppCheckBox checkBoxAnonymous, @NonNull final ClappingView clappingView,
            @NonNull final CountdownTimerView countdownTimerView,
            @NonNull final QuestionCardView highlightedQuestionCard,
            @NonNull final ContainerLayout interactiveContainer, @NonNull final LivePlayerView livePlayerView,
            @NonNull final SessionTabLayout tabLayout, @NonNull final Button tapToUnmute,
            @NonNull final EditText textInput, @NonNull final Toolbar toolbar,
            @NonNull final AnchorView topOfView, @NonNull final ViewPager viewPager,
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
     * Returns the same object as getRootLayout, typed as a plain View.
     */
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final ContainerLayout getRootLayout() {
        return rootView;
    }

    /**
     * Without a parent the root gets no layout params from a container.
     */
    @NonNull
    public static FragmentVirtualSessionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentVirtualSessionBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater is always asked not to attach. With attach set it would return the parent
        // instead of the inflated root, and bind needs the root. Passing parent still lets the
        // root get layout params from it.
        final View root = inflater.inflate(R.layout.fragment_virtual_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must itself be a ContainerLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static FragmentVirtualSessionBinding bind(@NonNull final View rootView) {
        // id is set before each lookup. On failure it names the view that was not found rather
        // than the last one that was. For example, if check_box_anonymous and toolbar are both
        // absent, only check_box_anonymous is reported.
        int id;
        // Every failed null check falls through to the break below. The only other exit is the
        // return once all views are found.
        missingId: {
            id = R.id.bottom_bar;
            ContainerLayout bottomBar = (ContainerLayout) ViewFinder.findViewByIdRecursive(rootView, R.id.bottom_bar);
            if (bottomBar != null) {
                id = R.id.button_send_question;
                Button buttonSendQuestion = (Button) ViewFinder.findViewByIdRecursive(rootView, R.id.button_send_question);
                if (buttonSendQuestion != null) {
                    id = R.id.check_box_anonymous;
                    AppCheckBox checkBoxAnonymous = (AppCheckBox) ViewFinder.findViewByIdRecursive(rootView, R.id.check_box_anonymous);
                    if (checkBoxAnonymous != null) {
                        id = R.id.clapping_view;
                        ClappingView clappingView = (ClappingView) ViewFinder.findViewByIdRecursive(rootView, R.id.clapping_view);
                        if (clappingView != null) {
                            id = R.id.countdown_timer_view;
                            CountdownTimerView countdownTimerView = (CountdownTimerView) ViewFinder.findViewByIdRecursive(rootView, R.id.countdown_timer_view);
                            if (countdownTimerView != null) {
                                id = R.id.highlighted_question_card;
                                QuestionCardView highlightedQuestionCard = (QuestionCardView) ViewFinder.findViewByIdRecursive(rootView, R.id.highlighted_question_card);
                                if (highlightedQuestionCard != null) {
                                    id = R.id.interactive_container;
                                    ContainerLayout interactiveContainer = (ContainerLayout) ViewFinder.findViewByIdRecursive(rootView, R.id.interactive_container);
                                    if (interactiveContainer != null) {
                                        id = R.id.live_player_view;
                                        LivePlayerView livePlayerView = (LivePlayerView) ViewFinder.findViewByIdRecursive(rootView, R.id.live_player_view);
                                        if (livePlayerView != null) {
                                            id = R.id.tab_layout;
                                            SessionTabLayout tabLayout = (SessionTabLayout) ViewFinder.findViewByIdRecursive(rootView, R.id.tab_layout);
                                            if (tabLayout != null) {
                                                id = R.id.tap_to_unmute;
                                                Button tapToUnmute = (Button) ViewFinder.findViewByIdRecursive(rootView, R.id.tap_to_unmute);
                                                if (tapToUnmute != null) {
                                                    id = R.id.text_input;
                                                    EditText textInput = (EditText) ViewFinder.findViewByIdRecursive(rootView, R.id.text_input);
                                                    if (textInput != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewFinder.findViewByIdRecursive(rootView, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            id = R.id.top_of_view;
                                                            AnchorView topOfView = (AnchorView) ViewFinder.findViewByIdRecursive(rootView, R.id.top_of_view);
                                                            if (topOfView != null) {
                                                                id = R.id.view_pager;
                                                                ViewPager viewPager = (ViewPager) ViewFinder.findViewByIdRecursive(rootView, R.id.view_pager);
                                                                if (viewPager != null) {
                                                                    id = R.id.who_is_watching_tv;
                                                                    TextView whoIsWatchingTv = (TextView) ViewFinder.findViewByIdRecursive(rootView, R.id.who_is_watching_tv);
                                                                    if (whoIsWatchingTv != null) {
                                                                        // Reached only when all fifteen lookups returned a
                                                                        // view.
                                                                        return new FragmentVirtualSessionBinding((ContainerLayout) rootView, bottomBar, buttonSendQuestion, checkBoxAnonymous, clappingView, countdownTimerView, highlightedQuestionCard, interactiveContainer, livePlayerView, tabLayout, tapToUnmute, textInput, toolbar, topOfView, viewPager, whoIsWatchingTv);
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
            break missingId;
        }
        // Turns the numeric ID into its resource name so the message is readable.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at bind time rather than leaving a null field for callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
