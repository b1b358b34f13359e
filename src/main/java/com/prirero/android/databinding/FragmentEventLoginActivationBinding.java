/*
 * Holds typed references to the eleven required child views of the fragment_event_login_activation
 * layout plus its ScrollView root. Either inflate overload inflates the layout and hands the root
 * to bind, and bind may also be called on a root inflated elsewhere. bind looks each child up by
 * id in field order, with each step guarded by a null check. It either constructs the binding with
 * all eleven views or throws NullPointerException naming the first absent id. Fields are final and
 * assigned only in the private constructor, so a binding keeps the same views for its whole life.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentEventLoginActivationBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * Typed as the material TextInputLayout wrapper rather than the text field inside it, so the
     * field inside is reached through TextInputLayout, for example via getEditText.
     */
    @NonNull
    public final TextInputLayout emailTextInput;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final TextView noticesHtml;

    @NonNull
    public final TextView passwordDescriptionTextView;

    /**
     * Like emailTextInput, bound as a TextInputLayout; the layout must declare that class or a
     * subclass under R.id.passwordTextInput, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final TextInputLayout passwordTextInput;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Looked up under R.id.prireRoPolicyContainer exactly as named, so the field and the layout id
     * must be renamed together.
     */
    @NonNull
    public final LinearLayout prireRoPolicyContainer;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so every instance is built by bind after all eleven lookups have succeeded; the
     * argument order matches the field order used there.
     */
    private FragmentEventLoginActivationBinding(@NonNull ScrollView rootView, @NonNull Button button,
            @NonNull TextView descriptionTextView, @NonNull TextInputLayout emailTextInput,
            @NonNull LinearLayout formContainer, @NonNull LinearLayout headerContainer,
            @NonNull TextView noticesHtml, @NonNull TextView passwordDescriptionTextView,
            @NonNull TextInputLayout passwordTextInput, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout prireRoPolicyContainer, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.button = button;
        this.descriptionTextView = descriptionTextView;
        this.emailTextInput = emailTextInput;
        this.formContainer = formContainer;
        this.headerContainer = headerContainer;
        this.noticesHtml = noticesHtml;
        this.passwordDescriptionTextView = passwordDescriptionTextView;
        this.passwordTextInput = passwordTextInput;
        this.progressBar = progressBar;
        this.prireRoPolicyContainer = prireRoPolicyContainer;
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

    public static FragmentEventLoginActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the root then has no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentEventLoginActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When parent is given it only supplies layout parameters,
        // and attaching happens through addView below, which needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_event_login_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEventLoginActivationBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the view about to be searched, so after any null result
        // it names exactly that view when control leaves this labeled block.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.descriptionTextView;
                TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
                if (descriptionTextView != null) {
                    id = R.id.emailTextInput;
                    TextInputLayout emailTextInput = ViewBindings.findChildViewById(rootView, id);
                    if (emailTextInput != null) {
                        id = R.id.formContainer;
                        LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
                        if (formContainer != null) {
                            id = R.id.headerContainer;
                            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
                            if (headerContainer != null) {
                                id = R.id.noticesHtml;
                                TextView noticesHtml = ViewBindings.findChildViewById(rootView, id);
                                if (noticesHtml != null) {
                                    id = R.id.passwordDescriptionTextView;
                                    TextView passwordDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (passwordDescriptionTextView != null) {
                                        id = R.id.passwordTextInput;
                                        TextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
                                        if (passwordTextInput != null) {
                                            id = R.id.progressBar;
                                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                            if (progressBar != null) {
                                                id = R.id.prireRoPolicyContainer;
                                                LinearLayout prireRoPolicyContainer = ViewBindings.findChildViewById(rootView, id);
                                                if (prireRoPolicyContainer != null) {
                                                    id = R.id.titleTextView;
                                                    TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                                                    if (titleTextView != null) {
                                                        // Reached only when all eleven lookups returned
                                                        // views; the cast requires the layout root to be a
                                                        // ScrollView and throws ClassCastException
                                                        // otherwise.
                                                        return new FragmentEventLoginActivationBinding((ScrollView) rootView, button, descriptionTextView, emailTextInput, formContainer, headerContainer, noticesHtml, passwordDescriptionTextView, passwordTextInput, progressBar, prireRoPolicyContainer, titleTextView);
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
        // Example: with noticesHtml absent, the first five lookups succeed, id holds
        // R.id.noticesHtml, and the message ends with its resource name;
        // passwordDescriptionTextView and the later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
