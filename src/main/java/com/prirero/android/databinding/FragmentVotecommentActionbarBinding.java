/*
 * Wraps an action-bar layout whose LinearLayout root holds two required buttons, qa and voting.
 * inflate passes the inflated view to bind, which looks up the two buttons in that order and
 * builds the binding only when both exist. A missing button ends in a NullPointerException
 * carrying its resource name.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Bindings for fragment_votecomment_actionbar
 */
public final class FragmentVotecommentActionbarBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button qa;

    @NonNull
    public final Button voting;

    /**
     * Private, so bind is the single entry point. It stores the three references as given.
     */
    private FragmentVotecommentActionbarBinding(@NonNull final LinearLayout rootView,
            @NonNull final Button qa, @NonNull final Button voting) {
        this.rootView = rootView;
        this.qa = qa;
        this.voting = voting;
    }

    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentVotecommentActionbarBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVotecommentActionbarBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent, if any, only provides layout params here; the view is added to it only when
        // attachToParent is true, and that case needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_votecomment_actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVotecommentActionbarBinding bind(@NonNull final View rootView) {
        // Tracks the ID under lookup so the error can name the button that was not found.
        int id;
        missingId: {
            // qa is checked first; if both buttons are missing, the message names qa.
            id = R.id.qa;
            Button qa = (Button) ViewBindings.findChildViewById(rootView, R.id.qa);
            if (qa != null) {
                id = R.id.voting;
                Button voting = (Button) ViewBindings.findChildViewById(rootView, R.id.voting);
                if (voting != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException
                    // after both buttons were found.
                    return new FragmentVotecommentActionbarBinding((LinearLayout) rootView, qa, voting);
                }
            }
            break missingId;
        }
        // Runs only when a lookup failed; the resource name of the missing ID goes into the
        // exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
