/*
 * Wraps a navigation layout made of a LinearLayout root with two required FrameLayout children,
 * comment and vote. bind looks the two children up in that order and also exposes the root under a
 * second field name. When a child is missing, bind throws a NullPointerException naming it instead
 * of returning a binding.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Bindings for fragment_votecomment_nav
 */
public final class FragmentVotecommentNavBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout comment;

    /**
     * The same object as the private root. bind fills it by casting rootView rather than by a
     * lookup.
     */
    @NonNull
    public final LinearLayout fragmentVotecommentNav;

    @NonNull
    public final FrameLayout vote;

    /**
     * Private and unchecking; bind passes rootView in twice, once as the root and once as
     * fragmentVotecommentNav.
     */
    private FragmentVotecommentNavBinding(@NonNull final LinearLayout rootView,
            @NonNull final FrameLayout comment,
            @NonNull final LinearLayout fragmentVotecommentNav, @NonNull final FrameLayout vote) {
        this.rootView = rootView;
        this.comment = comment;
        this.fragmentVotecommentNav = fragmentVotecommentNav;
        this.vote = vote;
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
    public static FragmentVotecommentNavBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVotecommentNavBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached; the explicit addView below attaches it only on request, and in that
        // case parent must be non-null.
        final View root = inflater.inflate(R.layout.fragment_votecomment_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVotecommentNavBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            // comment is checked before vote, so when both are absent the message names comment.
            id = R.id.comment;
            FrameLayout comment = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.comment);
            if (comment != null) {
                // The root is not among the views the child lookup searches, so this field is
                // taken straight from rootView. The cast throws ClassCastException if the root is
                // not a LinearLayout.
                LinearLayout fragmentVotecommentNav = (LinearLayout) rootView;
                id = R.id.vote;
                FrameLayout vote = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.vote);
                if (vote != null) {
                    // Reached only when both FrameLayouts were found; the root appears twice in
                    // the argument list.
                    return new FragmentVotecommentNavBinding((LinearLayout) rootView, comment, fragmentVotecommentNav, vote);
                }
            }
            break missingId;
        }
        // Reached after the break, when id holds whichever of comment or vote came back null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
