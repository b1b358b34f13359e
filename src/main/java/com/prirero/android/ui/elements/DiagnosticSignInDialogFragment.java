/*
 * Shows a dialog that asks for a diagnostic password and reports a match to the listener passed to
 * newInstance. The entered text is compared against a fixed list, and only an exact match with a
 * listener present triggers onPasswordMatched with the fragment's context. The title and message
 * come from AppDeps.getTranslations(). Cancelling, or a wrong entry, just closes the dialog
 * without any callback.
 */
package com.prirero.android.ui.elements;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.prirero.android.R;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import o.AppDeps;
import o.Translations;

public class DiagnosticSignInDialogFragment extends DialogFragment {

    public interface PasswordMatchListener{
        void onPasswordMatched(Context context);
    }

    /**
     * List.contains compares with equals, so the match is case-sensitive and surrounding
     * whitespace counts.
     */
    private List<String> passwords = Arrays.asList("<DIAGNOSTIC_PASSWORD_1>", "<DIAGNOSTIC_PASSWORD_2>", "<DIAGNOSTIC_PASSWORD_3>");
    private String mEnteredPassword;
    private PasswordMatchListener mListener;

    /** Creates a new instance. */
    public static DiagnosticSignInDialogFragment newInstance(PasswordMatchListener matchedPasswordListener) {
        final DiagnosticSignInDialogFragment fragment = new DiagnosticSignInDialogFragment();
        fragment.setMatchedPasswordListener(matchedPasswordListener);
        return fragment;
    }

    private void setMatchedPasswordListener(PasswordMatchListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        Translations translator = AppDeps.getTranslations();

        // Turns off dismissal by the back button and by touching outside, so the dialog closes
        // only through its buttons.
        setCancelable(false);

        // The layout's root must be an EditText, because the inflated view is cast to it and used
        // directly as the dialog's view.
        final EditText input = (EditText) inflater.inflate(R.layout.diagnostic_signin_dialog, null);

        b.setView(input).setTitle(translator.translate("diagnostic.validation.alert.title")).setMessage(translator.translate("diagnostic.validation.alert.text"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEnteredPassword = input.getText().toString();
                        if(passwords.contains(mEnteredPassword) && mListener!=null) {
                            mListener.onPasswordMatched(getContext());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        return b.create();
    }



}
