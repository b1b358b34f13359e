/*
 * Shows an alert, which the user cannot cancel, asking for an SD card to be inserted, with its
 * title and message looked up by key from the string table.
 */
package com.prirero.android.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.prirero.android.R;

import androidx.appcompat.app.AlertDialog;
import o.StringProvider;
import o.StringTable;

public class NoStorageDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Without buttons or cancelling, the alert stays until code dismisses it.
		setCancelable(false);

		StringTable str = StringProvider.getInstance();
        Dialog dialog = new AlertDialog.Builder(getActivity())
        .setTitle(str.getString("general.sd_card_missed"))
        .setMessage(str.getString("general.insert_sd_card"))
	    .setIcon(R.drawable.alert)
	    .create();
        return dialog;
    }
}
