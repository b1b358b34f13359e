/*
 * Shows a configurable alert dialog whose up to three buttons are described by maps holding a
 * "title" and a "target". The setters must run before the dialog is created, because
 * onCreateDialog reads the fields once to build the AlertDialog. Each button taken from mButtons
 * is wired to ButtonClickListener. That listener calls an overridable hook, turns the button's
 * target into a PrireRoFunction and executes it on the parent nav fragment, or on this fragment
 * when there is none. Without a button list, a single button only dismisses the dialog.
 */
package com.prirero.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prirero.android.functions.PrireRoFunction;
import com.prirero.android.utils.RenderValues;

import java.util.List;
import java.util.Map;

import app.Injection;
import common.Logger;
import common.TemplateEngine;
import o.ModalBottomSheetValue;

public class AlertDialogFragment extends DialogFragment {

    protected static final String TAG = AlertDialogFragment.class.getSimpleName();

    protected List<Map<String, Object>> mButtons;
    protected String mMessage;
    protected String mSingleButtonText;
    protected String mTitle;
    protected boolean mBeforeStart;
    /**
     * Values used to render string button targets in ButtonClickListener; it starts empty and is
     * not used when rendering button titles.
     */
    protected RenderValues mMappings = new RenderValues();
    /**
     * Fragment that button actions run on; when it is null, actions run on this dialog fragment
     * itself.
     */
    private Fragment parentNavFragment;

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment with container id 0, so it has no host view and appears only as its
        // dialog; commit schedules the transaction rather than running it at once.
        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(0, this, tag);
        transaction.commit();
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        ButtonClickListener clickListener = new ButtonClickListener();
        // A new, empty context, so button titles are rendered without any of the values held in
        // mMappings.
        RenderValues mustacheContext = new RenderValues();

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }

        if (!TextUtils.isEmpty(mMessage)) {
            builder.setMessage(mMessage);
        }

        if (mButtons != null) {
            try {
                // Buttons are mapped by position: index 0 becomes the negative button, 1 the
                // neutral one and 2 the positive one, and any entries past index 2 are ignored. A
                // missing title is rendered from an empty string.
                if (mButtons.size() > 0) {
                    Object o = mButtons.get(0).get("title");
                    builder.setNegativeButton(TemplateEngine.render(o == null ? ""
                                    : o.toString(), mustacheContext),
                            clickListener);
                }
                if (mButtons.size() > 1) {
                    Object o = mButtons.get(1).get("title");
                    builder.setNeutralButton(TemplateEngine.render(o == null ? ""
                                    : o.toString(), mustacheContext),
                            clickListener);
                }
                if (mButtons.size() > 2) {
                    Object title = mButtons.get(2)
                            .get("title");
                    builder.setPositiveButton(TemplateEngine.render(title == null ? ""
                                    : title.toString(), mustacheContext),
                            clickListener);
                }
            } catch (Exception e) {
                // If adding a button fails, the buttons added before the failure stay and the
                // later ones are skipped.
                Logger.warn(TAG, "Unable to add buttons to dialog", e);
            }
        } else {
            // Without a button list, these buttons bypass ButtonClickListener and only dismiss the
            // dialog; a single-button text takes precedence over the translated default dismiss
            // label.
            if (mSingleButtonText != null) {
                builder.setNeutralButton(
                        mSingleButtonText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
            } else {
                builder.setNegativeButton(
                        Injection.provideTrHelper().tr("general.dismiss"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
            }
        }
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, clearing the dismiss message keeps the teardown of the view on
        // a configuration change from reporting a dismissal, which would otherwise remove the
        // fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public void setButtons(List<Map<String, Object>> buttons) {
        mButtons = buttons;
    }

    public void setBeforeStart(boolean beforeStart) {
        mBeforeStart = beforeStart;
        // Passing false does not make the dialog cancelable again. The flag is also passed to
        // ModalBottomSheetValue.parse when string targets are parsed.
        if (beforeStart) {
            this.setCancelable(false);
        }
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setSingleButton(String singleButton) {
        mSingleButtonText = singleButton;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Handles every click from a list-driven button, mapping which back to the same index that was
     * used when the button was added in onCreateDialog.
     */
    final class ButtonClickListener implements DialogInterface.OnClickListener {

        private AlertDialogFragment fragment = AlertDialogFragment.this;

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            Map<String, Object> button = null;
            // The subclass hook runs before the button's target is executed.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    fragment.onPositiveButtonClick(dialog);
                    button = fragment.mButtons.get(2);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    fragment.onNeutralButtonClick(dialog);
                    button = fragment.mButtons.get(1);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    fragment.onNegativeButtonClick(dialog);
                    button = fragment.mButtons.get(0);
                    break;
            }

            if (button != null) {
                try {
                    Object action = button.get("target");
                    PrireRoFunction f;
                    // A map target is converted directly. Any other value is turned into a string,
                    // rendered with mMappings and then parsed; a null target becomes an empty
                    // string.
                    if (action instanceof Map) {
                        f = ModalBottomSheetValue.fromMap((Map) action).toFunction();
                    } else {
                        String mustache = action == null ? "" : action.toString();
                        f = ModalBottomSheetValue.parse(
                                TemplateEngine.render(mustache, fragment.mMappings),
                                fragment.mBeforeStart
                        ).toFunction();
                    }

                    f.execute(fragment.parentNavFragment != null ? fragment.parentNavFragment : fragment);

                    // Broadcasts before_start_executed locally so listeners learn that a
                    // before-start function ran without a UI of its own.
                    if (f.isBeforeStartFunctionWithoutUi()) {
                        Intent intent = new Intent("before_start_executed");
                        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
                    }

                } catch (Exception e) {
                    Logger.warn(TAG, "Unable to execute button template!", e);
                }
            }

            // The dialog is dismissed whether the target succeeded, failed or was absent.
            dialog.dismiss();
        }
    }

    /**
     * Empty hooks for subclasses, called from ButtonClickListener before the matching button's
     * target runs.
     */
    protected void onPositiveButtonClick(DialogInterface dialog) {
    }

    protected void onNeutralButtonClick(DialogInterface dialog) {
    }

    protected void onNegativeButtonClick(DialogInterface dialog) {
    }

    public void setParentNavFragment(Fragment parentNavFragment) {
        this.parentNavFragment = parentNavFragment;
    }

    public Fragment getParentNavFragment() {
        return parentNavFragment;
    }
}
