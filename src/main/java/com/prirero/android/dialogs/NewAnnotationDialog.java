/*
 * Builds a dialog for entering annotation text: a title over a single editable field held in a
 * scroll view. onCreateDialog reads the title, hint and starting text from the fragment arguments,
 * fills the field and passes it to getDialogBuilder, which subclasses override to change the
 * buttons. The title is kept in a field that getDialogBuilder reads, so the builder only gets a
 * title when it is called after onCreateDialog has stored the arguments.
 */
package com.prirero.android.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import o.StringProvider;
import com.google.android.material.textfield.TextInputEditText;

public class NewAnnotationDialog extends DialogFragment {


    /**
     * Keys under which a caller puts strings in the Bundle given to setArguments before the dialog
     * is shown.
     */
    public static final String ANNOTATION_TITLE_ARG = "ANNOTATION_TITLE_ARG";
    public static final String ANNOTATION_HINT_ARG = "ANNOTATION_HINT_ARG";
    public static final String ANNOTATION_TEXT_ARG = "ANNOTATION_TEXT_ARG";
    private AnnotationListener annotationDialogListener;
    private String annotationTitleArg;
    private String annotationHintArg;
    private String annotationTextArg;

    public void setNewAnnotationListener(AnnotationListener dialogListener) {
        annotationDialogListener = dialogListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before showing, or getArguments() is null and this throws. A
        // missing key gives null for that title, hint or text.
        annotationTitleArg = getArguments().getString(ANNOTATION_TITLE_ARG);
        annotationHintArg = getArguments().getString(ANNOTATION_HINT_ARG);
        annotationTextArg = getArguments().getString(ANNOTATION_TEXT_ARG);
        final TextInputEditText editText = new TextInputEditText(getActivity(), null);
        editText.setHint(annotationHintArg);
        editText.setText(annotationTextArg);

        return getDialogBuilder(editText).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    protected MaterialAlertDialogBuilder getDialogBuilder(final TextInputEditText editText) {
        // Kept so the lambdas and the anonymous watcher below can reach this instance's private
        // listener field.
        final NewAnnotationDialog dialog = this;

        ScrollView scrollView = new ScrollView(getActivity());
        // The scroll view fills the space the dialog gives its custom view, so long text scrolls
        // instead of growing the dialog.
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        scrollView.addView(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (dialog.annotationDialogListener != null) {
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Button labels are looked up by key on each call, and a subclass may replace these
        // buttons after calling super.
        return new MaterialAlertDialogBuilder(getActivity()).setTitle(annotationTitleArg).setView(scrollView).setPositiveButton(StringProvider.getInstance().getString("general.ok"), (dialog1, which) -> {
            if (dialog.annotationDialogListener != null) {
                editText.getText();
            }
        }).setNegativeButton(StringProvider.getInstance().getString("general.cancel"), (dialog12, which) -> {
                    if (dialog.annotationDialogListener != null) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // With a retained instance, the view is torn down on a configuration change while the
        // fragment lives on. Clearing the dismiss message stops the dialog's dismissal from
        // reaching the kept fragment's dismiss handling.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    public interface AnnotationListener {
    }


}
