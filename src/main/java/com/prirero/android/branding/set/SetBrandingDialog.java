/*
 * Shows a non-cancelable dialog where the user types branding text, acting as the View side of
 * BrandingContract. View creation and button clicks go to the presenter, which then drives the
 * dialog back through the View callbacks: title, subtitle, toasts, the visibility of the input
 * field and progress bar, button enabling and dismissal. Most of those callbacks post their change
 * through the host activity's runOnUiThread, so they can be called off the main thread. A listener
 * stored by registerBrandingViewListener is passed to the presenter on every confirm.
 */
package com.prirero.android.branding.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.prirero.android.R;

import common.BrandingContract;
import common.BrandingTextInputEditText;
import o.RebrandingPresenterImpl;

public class SetBrandingDialog extends DialogFragment implements BrandingContract.View {

    private TextView subtitleTextView;
    private BrandingTextInputEditText brandingTextInputEditText;
    private ProgressBar progressBar;
    private Button okButton;
    private Button cancelButton;
    /**
     * Receives view creation, confirm and cancel events. It is set by either constructor and never
     * null after the no-arg one.
     */
    private BrandingContract.Presenter userActionListener;
    /**
     * Stays null until registerBrandingViewListener is called, and confirm passes it to the
     * presenter as it is, so a confirm before registration hands over null.
     */
    private BrandingContract.View.Listener brandingViewListener;

    /**
     * Goes through the no-arg constructor, so the dialog gets a RebrandingPresenterImpl bound to
     * itself.
     */
    public static SetBrandingDialog newInstance() {
        SetBrandingDialog fragment = new SetBrandingDialog();
        return fragment;
    }

    /**
     * The system re-creates fragments through this no-arg constructor, so a re-created dialog
     * always gets a fresh RebrandingPresenterImpl, never an injected one.
     */
    public SetBrandingDialog() {
        userActionListener = new RebrandingPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because a style set after the fragment's Dialog has been created has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.set_branding_dialog, container, false);

        subtitleTextView = view.findViewById(R.id.subtitleTextView);
        brandingTextInputEditText = view.findViewById(R.id.brandingTextInputEditText);
        progressBar = view.findViewById(R.id.progressBar);
        okButton = view.findViewById(R.id.ok);
        cancelButton = view.findViewById(R.id.cancel);
        // Must come after the findViewById calls, since it dereferences okButton and cancelButton.
        initListeners();
        // Back presses and outside touches then leave the dialog open, so it closes only through
        // closeView.
        setCancelable(false);

        // Called last, once all views are bound, so presenter callbacks such as setSubtitle run
        // against non-null fields.
        userActionListener.onViewCreated();

        return view;
    }

    private void initListeners() {
        okButton.setOnClickListener(view -> confirm());

        cancelButton.setOnClickListener(view -> cancel());
    }

    public void confirm() {
        String inputValue = brandingTextInputEditText.getText().toString();
        userActionListener.onConfirm(inputValue, brandingViewListener);
    }

    public void cancel() {
        userActionListener.onCancel();
    }

    @Override
    public void setTitle(String title) {
        // Unlike most callbacks this one touches the dialog directly without runOnUiThread, so
        // callers must already be on the main thread. The same applies to setSubtitle and
        // closeView.
        getDialog().setTitle(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        subtitleTextView.setText(subtitle);
    }

    /**
     * Must be called before the user presses OK for the presenter to receive a non-null listener.
     */
    public void registerBrandingViewListener(BrandingContract.View.Listener listener) {
        brandingViewListener = listener;
    }

    @Override
    public void showToastMessage(String message) {
        getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void closeView() {
        dismiss();
    }

    @Override
    public void showInputText() {
        getActivity().runOnUiThread(() -> brandingTextInputEditText.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideInputText() {
        getActivity().runOnUiThread(() -> brandingTextInputEditText.setVisibility(View.GONE));
    }

    @Override
    public void showProgressBar() {
        getActivity().runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideProgressBar() {
        getActivity().runOnUiThread(() -> progressBar.setVisibility(View.GONE));
    }

    @Override
    public void disableButtons() {
        getActivity().runOnUiThread(() -> {
            okButton.setEnabled(false);
            cancelButton.setEnabled(false);
        });
    }

    @Override
    public void enableButtons() {
        getActivity().runOnUiThread(() -> {
            okButton.setEnabled(true);
            cancelButton.setEnabled(true);
        });
    }

    /**
     * Injects a presenter in place of the RebrandingPresenterImpl built by the no-arg constructor.
     */
    public static SetBrandingDialog newInstanceForTesting(BrandingContract.Presenter brandingPresenter) {
        return new SetBrandingDialog(brandingPresenter);
    }

    /**
     * Leaves brandingViewListener null until it is registered, exactly as the no-arg path does.
     */
    public SetBrandingDialog(BrandingContract.Presenter userActionListener) {
        this.userActionListener = userActionListener;
    }
}
