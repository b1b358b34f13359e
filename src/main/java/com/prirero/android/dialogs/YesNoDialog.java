package com.prirero.android.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AlertDialog;

public class YesNoDialog extends SimpleDialog {
	/**
	 * Defaults are no-ops, so a button whose listener was passed as null has no action of its own.
	 */
	private DialogInterface.OnClickListener onYesListener = (dialog, which) -> {

    };
	private DialogInterface.OnClickListener onNoListener = (dialog, which) -> {

    };

	/**
	 * The listeners belong to the screen that showed the dialog and are not kept, so a dialog the
	 * system re-creates closes at once rather than offering buttons that do nothing.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) dismiss();
	}

	@Override
	protected void onBuilderConstructed(AlertDialog.Builder builder) {
		builder.setPositiveButton(trHelper.translateKey("general.ok"), onYesListener);
		// The "no" answer uses the neutral slot, not the negative one.
		builder.setNeutralButton(trHelper.translateKey("general.cancel"), onNoListener);
	}

	public void showSelf(FragmentManager manager, String title, String text, DialogInterface.OnClickListener onYes) {
		showSelf(manager, title, text, onYes, null);
	}

	public void showSelf(FragmentManager manager, String title, String text,
	                     DialogInterface.OnClickListener onYes, DialogInterface.OnClickListener onNo) {
		// A null argument keeps the current listener, so one set by an earlier call stays in
		// place.
		if(onYes != null)
			onYesListener = onYes;
		if(onNo != null)
			onNoListener = onNo;
		super.showSelf(manager, title, text);
	}

	@Override
	public String getDialogPrefixName() {
		return "yes_no_dialog";
	}
}
