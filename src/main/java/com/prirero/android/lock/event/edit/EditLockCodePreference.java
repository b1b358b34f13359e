/*
 * Preference entry that opens the lock-code dialog and acts as the view side of the event-lock
 * presenter. The constructor wires a presenter to the shared LockManager instance and prepares the
 * dialog and its arguments. The presenter then drives the dialog through these callbacks, which
 * forward errors, dismissal and messages to it.
 */
package com.prirero.android.lock.event.edit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.preference.DialogPreference;

import com.prirero.android.R;
import com.prirero.android.lock.data.LockFieldType;

import o.EventLockContract;
import o.EventLockPresenter;
import o.LockManager;

public class EditLockCodePreference extends DialogPreference implements EventLockContract.LockView {
	private boolean showDigitKeyboard;
	private boolean showAppLockAlert;
	public EditLockCodeDialog dialog;
	EventLockContract.LockPresenter presenter;

	public EditLockCodePreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		presenter = new EventLockPresenter(LockManager.INSTANCE, this);

		setDialogLayoutResource(R.layout.edit_lock_code_dialog);
		setPositiveButtonText(getContext().getString(android.R.string.ok));
		setNegativeButtonText(getContext().getString(android.R.string.cancel));
		setDialogMessage(null);

		dialog = new EditLockCodeDialog();
		final Bundle bundle = new Bundle();
		// These arguments are read back in EditLockCodeDialog.onBindDialogView; the bundle holds
		// the flag values current at this point of the constructor.
		bundle.putString(EditLockCodeDialog.KEY_ARG, this.getKey());
		bundle.putBoolean(EditLockCodeDialog.SHOW_DIGIT_KEYBOARD_ARG, showDigitKeyboard);
		bundle.putBoolean(EditLockCodeDialog.SHOW_APP_LOCK_ALERT_ARG, showAppLockAlert);
		dialog.setArguments(bundle);
	}

	@Override
	public final void onPasswordSaved() {
		dialog.dismiss();
	}

	@Override
	public final void usePinInput() {
		this.showDigitKeyboard = true;
	}

	@Override
	public final void showFieldError(final LockFieldType type, final String message) {
		dialog.showError(type, message);
	}

	@Override
	public final void clearErrors() {
		dialog.clearErrors();
	}

	@Override
	public final void showMessage(final String message) {
		// Posting to the main looper lets the presenter call this from any thread, since the Toast
		// is then created and shown on the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(EditLockCodePreference.this.getContext(), message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public final void showLockedState() { this.showAppLockAlert = true; }
}
