/*
 * Shows the change-lock-code form of a preference dialog and sends the entered passwords to the
 * preference's presenter. onBindDialogView reads the two flags from the arguments, binds the
 * views, and sets hints, input types and the app-lock alert. onClick records the pressed button,
 * and onDismiss submits the three fields only for the positive button when no alert is shown. The
 * presenter reports back through showError and clearErrors, and showError reopens the dialog saved
 * in onDismiss so the input can be corrected.
 */
package com.prirero.android.lock.event.edit;

import android.content.DialogInterface;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;
import com.prirero.android.lock.data.LockFieldType;

import androidx.appcompat.app.AlertDialog;
import app.Injection;
import com.google.android.material.textfield.TextInputEditText;
import common.TrHelper;

public class EditLockCodeDialog extends PreferenceDialogFragmentCompat implements DialogPreference.TargetFragment {
	public static final String KEY_ARG = "key";
	public static final String SHOW_DIGIT_KEYBOARD_ARG = "showDigitKeyboard";
	public static final String SHOW_APP_LOCK_ALERT_ARG = "showAppLockAlert";

	//i18n
	private static final String SUBTITLE_TEXT = "event_lock.label.subtitle";
	private static final String PASSWORD_OLD_HINT_TEXT = "event_lock.label.old_password";
	private static final String PASSWORD_NEW_HINT_TEXT = "event_lock.label.new_password";
	private static final String PASSWORD_CONFIRM_HINT_TEXT = "event_lock.label.confirm_new_password";
	private static final String APP_LOCK_ENABLED_ERROR_MSG = "App lock is set, event lock is disabled";

	private TextView editLockSubtitleTextView;
	private TextInputLayout oldPasswordTextInputLayout;
	private TextInputLayout newPasswordTextInputLayout;
	private TextInputLayout newPasswordConfirmTextInputLayout;
	private TextInputEditText oldPasswordTextInputEditText;
	private TextInputEditText newPasswordTextInputEditText;
	private TextInputEditText newPasswordConfirmTextInputEditText;
	/**
	 * Set by onClick and read in onDismiss. It starts at 0, which matches no button constant
	 * (BUTTON_POSITIVE is -1), so a dialog closed without a button press submits nothing.
	 */
	private int whichButtonClicked;
	/**
	 * Saved in onDismiss so that showError can show the same dialog again; it stays null until the
	 * first dismissal.
	 */
	private AlertDialog alertDialog;

	private boolean showDigitKeyboard;
	private boolean showAppLockAlert;


	@Override
	public void onBindDialogView(View view) {
		super.onBindDialogView(view);

		showDigitKeyboard = getArguments().getBoolean(SHOW_DIGIT_KEYBOARD_ARG);
		showAppLockAlert = getArguments().getBoolean(SHOW_APP_LOCK_ALERT_ARG);

		oldPasswordTextInputLayout = view.findViewById(R.id.oldPasswordTextInputLayout);
		newPasswordTextInputLayout = view.findViewById(R.id.newPasswordTextInputLayout);
		newPasswordConfirmTextInputLayout = view.findViewById(R.id.newPasswordConfirmTextInputLayout);

		oldPasswordTextInputEditText = view.findViewById(R.id.oldPasswordTextInputEditText);
		newPasswordTextInputEditText = view.findViewById(R.id.newPasswordTextInputEditText);
		newPasswordConfirmTextInputEditText = view.findViewById(R.id.newPasswordConfirmTextInputEditText);
		editLockSubtitleTextView = view.findViewById(R.id.event_lock_subtitle);

		// Order matters: showAppLockAlert runs last so its message replaces the translated
		// subtitle set here; swapping the calls would overwrite the alert text.
		setI18NTranslations();
		useDigitKeyboard();
		showAppLockAlert();


	}

	/**
	 * The old-password field takes masked text in both branches. Only the new and confirm fields
	 * switch to a numeric keypad, with the password transformation still masking the digits.
	 */
	private void useDigitKeyboard() {
		if (showDigitKeyboard) {
			oldPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			oldPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			newPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			newPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			newPasswordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			newPasswordConfirmTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			return;
		}

		oldPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		oldPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		newPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		newPasswordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		newPasswordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		newPasswordConfirmTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

	}

	/**
	 * When the app lock is set, all three input layouts are hidden and the subtitle shows only the
	 * alert, leaving nothing to type into; onDismiss also skips the password change in this case.
	 */
	private void showAppLockAlert() {
		if(showAppLockAlert) {
			oldPasswordTextInputLayout.setVisibility(View.GONE);
			newPasswordTextInputLayout.setVisibility(View.GONE);
			newPasswordConfirmTextInputLayout.setVisibility(View.GONE);
			editLockSubtitleTextView.setText(APP_LOCK_ENABLED_ERROR_MSG);
		}
	}

	private void setI18NTranslations() {
		final TrHelper translator = Injection.translator();
		oldPasswordTextInputLayout.setHint(translator.translate(PASSWORD_OLD_HINT_TEXT));
		newPasswordTextInputLayout.setHint(translator.translate(PASSWORD_NEW_HINT_TEXT));
		newPasswordConfirmTextInputLayout.setHint(translator.translate(PASSWORD_CONFIRM_HINT_TEXT));
		editLockSubtitleTextView.setText(translator.translate(SUBTITLE_TEXT));
	}

	@Override
	public void onDialogClosed(boolean positiveResult) { }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		super.onClick(dialog, which);
		whichButtonClicked = which;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		alertDialog = (AlertDialog) dialog;

		// Example: pressing OK records which = BUTTON_POSITIVE, so the three texts go to the
		// presenter; pressing Cancel records BUTTON_NEGATIVE and nothing is sent.
		if(!showAppLockAlert && whichButtonClicked == DialogInterface.BUTTON_POSITIVE) {
			final String oldPassword = oldPasswordTextInputEditText.getText().toString();
			final String newPassword = newPasswordTextInputEditText.getText().toString();
			final String confirmPassword = newPasswordConfirmTextInputEditText.getText().toString();

			// The presenter belongs to the preference and is reached through its package-private
			// field, so results come back through that preference's view callbacks.
			final EditLockCodePreference pref = (EditLockCodePreference) getPreference();
			pref.presenter.changePassword(oldPassword, newPassword, confirmPassword);
		}

		super.onDismiss(dialog);
	}

	@Override
	public Preference findPreference(CharSequence charSequence) {
		return getPreference();
	}

	/**
	 * Marks one field as wrong by enabling and setting the error on its layout; a type matching no
	 * case marks nothing but still reshows the dialog.
	 */
	public void showError(final LockFieldType type, final String message) {
		switch (type) {
			case OLD_PASSWORD:
				oldPasswordTextInputLayout.setErrorEnabled(true);
				oldPasswordTextInputLayout.setError(message);
				break;
			case PASSWORD:
				newPasswordTextInputLayout.setErrorEnabled(true);
				newPasswordTextInputLayout.setError(message);
				break;
			case CONFIRM_PASSWORD:
				newPasswordConfirmTextInputLayout.setErrorEnabled(true);
				newPasswordConfirmTextInputLayout.setError(message);
			default: break;
		}

		// Show the dialog again so it stays open after a validation error
		if (alertDialog != null) {
			alertDialog.show();
		}
	}

	/**
	 * Turns off error display and empties the message on all three layouts, undoing any earlier
	 * showError call.
	 */
	public void clearErrors() {
		oldPasswordTextInputLayout.setErrorEnabled(false);
		oldPasswordTextInputLayout.setError("");
		newPasswordTextInputLayout.setErrorEnabled(false);
		newPasswordTextInputLayout.setError("");
		newPasswordConfirmTextInputLayout.setErrorEnabled(false);
		newPasswordConfirmTextInputLayout.setError("");
	}
}
