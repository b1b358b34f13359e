/*
 * Wraps the voting layout and exposes two required children: the select-answer text and the
 * LinearLayout container for vote buttons. inflate hands the new view to bind, and bind checks
 * both children in that order before constructing the binding. If either is missing, it throws a
 * NullPointerException that names it.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class FragmentVotingBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView selectAnswerText;

    /**
     * Exposed as a LinearLayout, so callers can add or remove child views through it. If the view
     * with this ID has another type, bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout voteButtonContainer;

    /**
     * Private; bind is the only caller and has already checked both children for null.
     */
    private FragmentVotingBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView selectAnswerText,
            @NonNull final LinearLayout voteButtonContainer) {
        this.rootView = rootView;
        this.selectAnswerText = selectAnswerText;
        this.voteButtonContainer = voteButtonContainer;
    }

    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentVotingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVotingBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The attach flag passed to the inflater is false; attaching happens below through
        // addView, which needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_voting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVotingBinding bind(@NonNull final View rootView) {
        // Set before each lookup so that the failure path can report the first missing ID.
        int id;
        missingId: {
            // select_answer_text is looked up first; if both views are absent, the message names
            // it.
            id = R.id.select_answer_text;
            TextView selectAnswerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_answer_text);
            if (selectAnswerText != null) {
                id = R.id.vote_button_container;
                LinearLayout voteButtonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vote_button_container);
                if (voteButtonContainer != null) {
                    // The root is cast to ConstraintLayout only once both children exist, and this
                    // cast throws if the root is of another type.
                    return new FragmentVotingBinding((ConstraintLayout) rootView, selectAnswerText, voteButtonContainer);
                }
            }
            break missingId;
        }
        // Runs only on failure and puts the resource name into the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
