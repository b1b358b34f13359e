/*
 * Shows an alert that storage is insufficient, with its title and message looked up by key from
 * the shared string table, and the user cannot cancel it.
 */
package com.prirero.android.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.prirero.android.R;

import androidx.appcompat.app.AlertDialog;
import o.StringProvider;
import o.StringTable;

public class InsufficientSpaceDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Back press and outside taps no longer close it, and it has no buttons, so only code can
		// dismiss it.
		setCancelable(false);

		StringTable str = StringProvider.getInstance();
        Dialog dialog = new AlertDialog.Builder(getActivity())
        .setTitle(str.getString("general.insufficient_storage"))
        .setMessage(str.getString("general.insufficient_storage_text"))
	    .setIcon(R.drawable.alert)
	    .create();
        return dialog;
    }
}
