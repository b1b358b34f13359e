/*
 * Dialog that unlocks an event by fingerprint, with a button to fall back to the master password.
 * onCreate creates the presenter, and setCryptoObject receives the crypto object. onCreateView
 * builds the callback around the system fingerprint manager, onResume starts authentication, and
 * onPause and hide cancel it. A successful scan reaches onAuthenticated, which hides the parent
 * lock fragment and then closes this dialog.
 */
package com.prirero.android.lock.event.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prirero.android.R;
import com.prirero.android.lock.event.show.ShowLockFragment;

import app.FingerprintPresenter;
import app.Injection;
import common.MainApplication;
import common.TrHelper;
import o.FingerprintAuthCallback;
import o.FingerprintHost;
import o.LockManager;

public class FingerprintDialog extends DialogFragment implements FingerprintHost.Presenter, FingerprintAuthCallback.Listener {
	private static final String HINT_TEXT = "event_lock.label.touch_sensor";
	private static final String BUTTON_TEXT = "event_lock.label.enter_master_password";
	private static final String TITLE_TEXT = "event_lock.label.unlock_event";
	private static final String NO_FINGERPRINT_REGISTERED_TEXT = "event_lock.error.fingerprint_setup_android";

	private FingerprintAuthCallback fingerprintCallback;
	private FingerprintManager.CryptoObject cryptoObject;
	private FingerprintHost.Listener presenter;

	private TrHelper translator = Injection.translator();

	public static FingerprintDialog newInstance() { return new FingerprintDialog(); }

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
		this.presenter = new FingerprintPresenter(LockManager.INSTANCE, this);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		this.getDialog().setTitle(translator.translate(TITLE_TEXT));
		// Not cancelable, so back or an outside tap cannot close it; within this class it closes
		// through the master-password button or a successful scan.
		this.setCancelable(false);

		final View view = inflater.inflate(R.layout.fingerprint_dialog, container, false);

		final TextView hintTextView = view.findViewById(R.id.fingerprintHint);
		hintTextView.setText(translator.translate(HINT_TEXT));

		final Button masterPasswordButton = view.findViewById(R.id.use_master_button);
		masterPasswordButton.setText(translator.translate(BUTTON_TEXT));

		// The master-password button only stops listening and closes this dialog; the parent lock
		// view is left in place.
		masterPasswordButton.setOnClickListener((View v) -> hide());

		final FingerprintManager fingerprintManager = (FingerprintManager) MainApplication.appContext().getSystemService(Context.FINGERPRINT_SERVICE);
		final FingerprintAuthCallback.ManagerHolder builder = new FingerprintAuthCallback.ManagerHolder(fingerprintManager);
		final ImageView fingerprintIconView = view.findViewById(R.id.fingerprintIcon);
		final TextView fingerprintHintView = view.findViewById(R.id.fingerprintHint);
		// The callback keeps the manager, the icon and hint views and this dialog as its listener.
		// The cancellation signal and cancelled flag on it are shared with onResume and
		// stopListening.
		fingerprintCallback = new FingerprintAuthCallback(builder.manager, fingerprintIconView, fingerprintHintView,
				FingerprintDialog.this, (byte) 0);

		// This must follow the callback's creation, because the registration check reads the
		// manager through fingerprintCallback.
		this.showNoFingerprintAlertIfNecessary(view);

		return view;
	}

	private void showNoFingerprintAlertIfNecessary(final View view) {
		if (isAnyFingerprintRegistered()) {
			final TextView noFingerprintAlertView = view.findViewById(R.id.noFingerprintAlertTextView);
			noFingerprintAlertView.setVisibility(View.GONE);
		} else {
			final TextView noFingerprintAlertView = view.findViewById(R.id.noFingerprintAlertTextView);
			noFingerprintAlertView.setText(translator.translate(NO_FINGERPRINT_REGISTERED_TEXT));
			noFingerprintAlertView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * True only if the device reports fingerprint hardware and at least one enrolled fingerprint.
	 * Otherwise onResume never starts authentication and the alert text is shown.
	 */
	private boolean isAnyFingerprintRegistered() {
		return fingerprintCallback.manager.isHardwareDetected()
			&& fingerprintCallback.manager.hasEnrolledFingerprints();
	}

	public Fragment getParentView() {
		return getParentFragment();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Time to listen for fingerprint scans
		if (cryptoObject != null) {
			if (isAnyFingerprintRegistered()) {
				// A fresh signal is used on every resume, because a cancelled CancellationSignal
				// cannot be reused. selfCancelled is cleared here and set in onPause() and hide() just
				// before cancelling.
				final CancellationSignal cancellationSignal = fingerprintCallback.cancellationSignal = new CancellationSignal();
				fingerprintCallback.cancelled = false;
				fingerprintCallback.manager.authenticate(cryptoObject, cancellationSignal, 0,
						fingerprintCallback, null);
				// Puts the fingerprint icon back on the image view as the new attempt starts.
				fingerprintCallback.imageView.setImageResource(R.drawable.ic_fp_40px);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Stop listening for fingerprint scans while in the background; onResume starts again
		stopListening();
	}

	@Override
	public void onAuthenticated() {
		// The parent lock view is hidden first, then scanning stops and the dialog closes.
		dismissLockView();
		hide();
	}

	@Override
	public void onError() {

	}

	@Override
	public void setCryptoObject(final FingerprintManager.CryptoObject cryptoObject) {
		this.cryptoObject = cryptoObject;
	}

	@Override
	public void show(final FragmentManager manager) {
		this.show(manager, "fingerprint_dialog");
	}

	public void hide() {
		stopListening();
		this.dismiss();
	}

	/**
	 * The signal is cleared after cancelling, so a second call (hide after onPause) finds null and
	 * does nothing.
	 */
	private void stopListening() {
		// Stop listening for fingerprint scans
		final CancellationSignal cancellationSignal = this.fingerprintCallback.cancellationSignal;
		if (cancellationSignal != null) {
			this.fingerprintCallback.cancelled = true;
			cancellationSignal.cancel();
			this.fingerprintCallback.cancellationSignal = null;
		}
	}

	private void dismissLockView() {
		if (this.getParentFragment() != null) {
			// The cast requires the parent to be a ShowLockFragment; with no parent, nothing is
			// hidden.
			final ShowLockFragment parentFragment = (ShowLockFragment) this.getParentFragment();
			parentFragment.hideView();
		}
	}
}
