/*
 * Holds typed references to the views of the fragment_email_activation_success_pin layout, whose
 * root must be a ScrollView. Either inflate overload inflates that layout and passes the root to
 * bind. bind can also be called directly on a root that was inflated elsewhere. bind looks up
 * seven child views by id in a fixed order, and it either builds the binding or throws
 * NullPointerException naming the first id it could not find. All fields are final and set once in
 * the private constructor, so an instance never changes which views it points to.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentEmailActivationSuccessPinBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView description;

    /**
     * Bound from R.id.digit_placeholder, so the field name and the layout id differ; a rename of
     * the id must be matched in bind.
     */
    @NonNull
    public final RelativeLayout digitPlaceholder;

    @NonNull
    public final TextView invalidPin;

    @NonNull
    public final TextView openEmailLabel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView resend;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances only come from bind, which calls this only after every lookup returned
     * a view.
     */
    private FragmentEmailActivationSuccessPinBinding(@NonNull ScrollView rootView,
            @NonNull TextView description, @NonNull RelativeLayout digitPlaceholder,
            @NonNull TextView invalidPin, @NonNull TextView openEmailLabel,
            @NonNull ProgressBar progressBar, @NonNull TextView resend, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.digitPlaceholder = digitPlaceholder;
        this.invalidPin = invalidPin;
        this.openEmailLabel = openEmailLabel;
        this.progressBar = progressBar;
        this.resend = resend;
        this.title = title;
    }

    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    @NonNull
    public final ScrollView getRootView() {
        return rootView;
    }

    public static FragmentEmailActivationSuccessPinBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the root receives no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentEmailActivationSuccessPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A given parent only supplies layout
        // parameters, and attaching is done by addView below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_email_activation_success_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmailActivationSuccessPinBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so when one returns null, id still names that view
        // for the code after this labeled block; full success returns from inside the nesting and
        // never reaches that code.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.digit_placeholder;
                RelativeLayout digitPlaceholder = ViewBindings.findChildViewById(rootView, id);
                if (digitPlaceholder != null) {
                    id = R.id.invalidPin;
                    TextView invalidPin = ViewBindings.findChildViewById(rootView, id);
                    if (invalidPin != null) {
                        id = R.id.openEmailLabel;
                        TextView openEmailLabel = ViewBindings.findChildViewById(rootView, id);
                        if (openEmailLabel != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.resend;
                                TextView resend = ViewBindings.findChildViewById(rootView, id);
                                if (resend != null) {
                                    id = R.id.title;
                                    TextView title = ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        return new FragmentEmailActivationSuccessPinBinding((ScrollView) rootView, description, digitPlaceholder, invalidPin, openEmailLabel, progressBar, resend, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if R.id.invalidPin is absent, description and digitPlaceholder are found and id
        // holds R.id.invalidPin. getResourceName turns it into its resource name for the message,
        // and openEmailLabel and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
