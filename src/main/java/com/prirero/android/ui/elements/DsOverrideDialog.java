/*
 * Dialog for entering a custom DS address, prefilled with the last one used. newInstance puts that
 * address into the arguments bundle and keeps the listener in a field. onCreateDialog reads the
 * address back, prefills the EditText and builds a non-cancelable alert with OK and Cancel. The OK
 * handler reads the text but passes nothing on, so neither button hands the entered address to any
 * caller.
 */
package com.prirero.android.ui.elements;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.prirero.android.R;

import androidx.appcompat.app.AlertDialog;

public class DsOverrideDialog extends DialogFragment {

    public interface DsOverrideListener {

    }

    private static final String LAST_USED_CUSTOM_DS_URL = "last_used_custom_ds_url";

    private EditText mAddress;

    private DsOverrideListener mListener;

    public static DsOverrideDialog newInstance(String lastUsedCustomDsUrl, DsOverrideListener listener) {
        final DsOverrideDialog dialog = new DsOverrideDialog();
        dialog.setDsOverrideDialog(listener);

        Bundle arguments = new Bundle();
        arguments.putString(LAST_USED_CUSTOM_DS_URL, lastUsedCustomDsUrl);
        dialog.setArguments(arguments);
        return dialog;
    }

    private void setDsOverrideDialog(DsOverrideListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        // Relies on the arguments that newInstance sets, because getString is called on the result
        // of getArguments() directly.
        String url = getArguments().getString(LAST_USED_CUSTOM_DS_URL);

        final LayoutInflater inflater = getActivity().getLayoutInflater();

        setCancelable(false);

        // The layout's root is cast to EditText and kept in mAddress, so the OK handler can read
        // it later.
        mAddress = (EditText)inflater.inflate(R.layout.ds_override_dialog, null);
        mAddress.setText(url);

        b.setView(mAddress)
                .setTitle("DS Override")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The listener interface declares no callbacks, so nothing is forwarded.
                        DsOverrideListener listener = mListener;
                        mAddress.getText();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DsOverrideListener listener = mListener;
                    }
                });
        return b.create();
    }
}
