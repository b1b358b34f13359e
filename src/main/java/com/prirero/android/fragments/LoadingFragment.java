/*
 * Shows a full-screen, frameless loading dialog with either an indeterminate or a determinate
 * progress display, a title and a cancel button, all driven by the arguments built in loadingArgs.
 * onCreateView hands the inflated layout to a LoadingPresenter and connects the cancel button
 * through CancelClickListener. requestDownloadingCancellation sets a flag that is written to the
 * instance state and restored in onCreate, so a recreated dialog keeps the request. removeSelf
 * dismisses it.
 */
package com.prirero.android.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.prirero.android.NavDirectionsType;
import com.prirero.android.R;
import com.prirero.android.models.navdoc.NavDoc;

import java.util.concurrent.atomic.AtomicBoolean;

import o.CancelClickListener;
import common.ErrorReporter;
import o.AppDeps;
import o.LoadingPresenter;

public class LoadingFragment extends DialogFragment {

    private LoadingPresenter presenter;
    /**
     * Serializable, which lets it be stored in the Bundle as-is; it starts as false.
     */
    private AtomicBoolean cancellationTracker = new AtomicBoolean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.Theme_PrireRo_Fullscreen);

        // Uses the same key as onSaveInstanceState and replaces the fresh flag with the saved one.
        if (savedInstanceState != null) {
            cancellationTracker = (AtomicBoolean) savedInstanceState.getSerializable("cancellation_tracker");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Applied after the dialog exists so its window fills the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_loading, container, false);
        LoadingPresenter loadingPresenter = new LoadingPresenter(this, getNavDoc(), root);
        presenter = loadingPresenter;
        // Exactly one of the two progress displays ends up visible.
        if (loadingPresenter.fragment.isIndeterminate()) {
            loadingPresenter.showIndeterminateProgress();
            loadingPresenter.hideDeterminateProgress();
        } else {
            loadingPresenter.showDeterminateProgress();
            loadingPresenter.hideIndeterminateProgress();
        }
        loadingPresenter.views.titleText.setText(loadingPresenter.fragment.getLoadingTitle());
        loadingPresenter.views.cancelButton.setText(AppDeps.getTranslations().translate("general.cancel"));
        loadingPresenter.views.cancelButton.setOnClickListener(new CancelClickListener(loadingPresenter));
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("cancellation_tracker", cancellationTracker);
    }

    /**
     * Each call returns a new LoadingNavDoc whose direction type is LOADING.
     */
    public NavDoc getNavDoc() {
        return new LoadingNavDoc();
    }

    public void removeSelf() {
        try {
            // Dismissing can throw, for example after the state has been saved. The error is
            // reported instead of propagated.
            dismiss();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public boolean isIndeterminate() {
        // Needs arguments set, such as from loadingArgs. A missing key reads as false, which means
        // determinate.
        return getArguments().getBoolean("indeterminate");
    }

    public void requestDownloadingCancellation() {
        cancellationTracker.set(true);
    }

    public String getLoadingTitle() {
        // Null when the one-argument loadingArgs built the arguments.
        return getArguments().getString("loading_title");
    }

    public static Bundle loadingArgs(boolean indeterminate) {
        return loadingArgs(indeterminate, null);
    }

    public static Bundle loadingArgs(boolean indeterminate, String loadingTitle) {
        Bundle args = new Bundle();
        args.putBoolean("indeterminate", indeterminate);
        args.putString("loading_title", loadingTitle);
        return args;
    }

    static class LoadingNavDoc extends NavDoc {

        private static final long serialVersionUID = 2639269733428217284L;

        @Override
        public NavDirectionsType getNavDirectionsType() {
            return NavDirectionsType.LOADING;
        }
    }
}
