/*
 * Binds the views of the fragment_email_form_activation layout, a ScrollView root with five
 * required children, so callers use typed fields instead of repeated id lookups. inflate builds
 * the view tree and delegates to bind. bind checks the children in field order and throws
 * NullPointerException with the resource name of the first missing one, so a returned binding has
 * every field non-null.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentEmailFormActivationBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final LinearLayout formContainer;

    /**
     * Looked up under R.id.linearLayout6 exactly as named; bind requires it like every other
     * child, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final TextView titleTextView;

    private FragmentEmailFormActivationBinding(@NonNull ScrollView rootView, @NonNull Button button,
            @NonNull TextView descriptionTextView, @NonNull LinearLayout formContainer,
            @NonNull LinearLayout linearLayout6, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.button = button;
        this.descriptionTextView = descriptionTextView;
        this.formContainer = formContainer;
        this.linearLayout6 = linearLayout6;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    @NonNull
    public final ScrollView getRootView() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, no layout parameters from one, and the
     * root is not attached.
     */
    public static FragmentEmailFormActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEmailFormActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is passed as false here and done separately by addView, so bind always
        // receives the inflated root itself; with attachToParent true, parent must be non-null
        // since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_email_form_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmailFormActivationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup fall through to a single error path, with id
        // left at the first view not found; e.g. a missing formContainer leaves id at
        // R.id.formContainer after button and descriptionTextView were found.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.descriptionTextView;
                TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
                if (descriptionTextView != null) {
                    id = R.id.formContainer;
                    LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
                    if (formContainer != null) {
                        id = R.id.linearLayout6;
                        LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout6 != null) {
                            id = R.id.titleTextView;
                            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                            if (titleTextView != null) {
                                // The cast requires the layout root to be a ScrollView; any other
                                // root type throws ClassCastException here rather than the
                                // missing-view error.
                                return new FragmentEmailFormActivationBinding((ScrollView) rootView, button, descriptionTextView, formContainer, linearLayout6, titleTextView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
