package com.prirero.android.lock.app.fingerprint;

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

import app.Injection;
import common.AppContextHolder;
import common.FingerprintDialogContract;
import o.FingerprintAuthCallback;
import o.FingerprintAuthenticator;
import o.StringTable;

/**
 * View
 *
 * At the moment there is only one goal
 * display  the  fingerprint dialog
 */
public class FingerprintDialog extends DialogFragment implements FingerprintDialogContract.DialogView, FingerprintAuthCallback.Listener {

    /**
     * These are translation keys passed to trHelper, not display text.
     */
    private static final String TITLE_TEXT = "app_lock.label.unlock_event";
    private static final String HINT_TEXT = "app_lock.label.touch_sensor";
    private static final String BUTTON_TEXT = "app_lock.label.enter_master_password";
    private static final String NO_FINGERPRINT_REGISTERED_TEXT = "app_lock.error.fingerprint_setup_android";
    
    //Presenter
    private FingerprintDialogContract.Listener userActionListener;

    //support classes
    private final StringTable trHelper = Injection.strings();
    //FingerPrint lister
    private FingerprintManager.CryptoObject cryptoObject;
    /**
     * This is created in onCreateView; onResume and hide() both depend on it.
     */
    private FingerprintAuthCallback fingerprintCallback;

    /**
     * @return a new FingerprintDialog
     */
    public static FingerprintDialog newInstance() {
        return new FingerprintDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        //Presenter
        userActionListener = new FingerprintAuthenticator(Injection.defaultLockRepository(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setCancelable(false) stops back and outside taps from closing the dialog. Only the two
        // buttons close it, through hide().
        getDialog().setTitle(trHelper.getString(TITLE_TEXT));
        setCancelable(false);
        View dialogView = inflater.inflate(R.layout.fingerprint_dialog, container, false);
        //Init fingerPrints elements
        TextView hint = (TextView) dialogView.findViewById(R.id.fingerprintHint);
        hint.setText(trHelper.getString(HINT_TEXT));

        Button cancelButton = (Button) dialogView.findViewById(R.id.cancel);
        cancelButton.setText(trHelper.getString("general.cancel"));
        cancelButton.setOnClickListener(v -> hide());

        Button masterPassButton = (Button) dialogView.findViewById(R.id.use_master_button);
        masterPassButton.setText(trHelper.getString(BUTTON_TEXT));
        // This button closes the dialog the same way Cancel does and does nothing more here.
        masterPassButton.setOnClickListener(v -> hide());

        //Init fingerprint manager
        FingerprintManager fp = (FingerprintManager) AppContextHolder.INSTANCE.getContextProvider().get().getSystemService("fingerprint");
        FingerprintAuthCallback.ManagerHolder hardware = new FingerprintAuthCallback.ManagerHolder(fp);

        //Init icon
        ImageView fingerprintIcon = (ImageView) dialogView.findViewById(R.id.fingerprintIcon);

        //Init callback
        fingerprintCallback = new FingerprintAuthCallback(hardware.manager, fingerprintIcon, hint, this, (byte) 0);

        // This must run after fingerprintCallback is set, because it reads its manager.
        showNoFingerprintAlertIfNecessary(dialogView);
        return dialogView;
    }

    /**
     * Checks if fingerprint hardware is present and a fingerprint is enrolled, if not shows an alert.
     */
    private void showNoFingerprintAlertIfNecessary(View dialogView) {
        // The alert shows if either there is no sensor or no fingerprint is enrolled.
        if (!(fingerprintCallback.manager.isHardwareDetected()
                && fingerprintCallback.manager.hasEnrolledFingerprints())) {
            TextView alertTextView = (TextView) dialogView.findViewById(R.id.noFingerprintAlertTextView);
            alertTextView.setText(trHelper.getString(NO_FINGERPRINT_REGISTERED_TEXT));
            alertTextView.setVisibility(View.VISIBLE);
        } else {
            dialogView.findViewById(R.id.noFingerprintAlertTextView).setVisibility(View.GONE);
        }
    }

    @Override
    public Fragment getParentView() {
        return getParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listening starts only if setCryptoObject ran before this resume and a fingerprint is
        // enrolled. Otherwise the dialog just waits for a button. Each resume makes a new
        // CancellationSignal, and selfCancelled is cleared here and set by hide() and onPause()
        // just before they cancel.
        if (cryptoObject != null) {
            if (fingerprintCallback.manager.isHardwareDetected()
                    && fingerprintCallback.manager.hasEnrolledFingerprints()) {
                // start listening for a fingerprint
                CancellationSignal signal = fingerprintCallback.cancellationSignal = new CancellationSignal();
                fingerprintCallback.cancelled = false;
                // With a null handler, callbacks arrive on the main looper.
                fingerprintCallback.manager.authenticate(cryptoObject, signal, 0,
                        fingerprintCallback, null);
                // icon.get() can yield null, so it is checked before use.
                if (fingerprintCallback.imageView != null) {
                    fingerprintCallback.imageView.setImageResource(R.drawable.ic_fp_40px);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // stop listening while paused; onResume starts it again
        stopListening();
        super.onPause();
    }

    /**
     * Errors neither close nor change the dialog here.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onAuthenticated() {
        // Success is handed to the presenter; the dialog does not close itself here.
        userActionListener.onEvent();
    }

    @Override
    public void setCryptoObject(FingerprintManager.CryptoObject crypto) {
        // Call this before onResume, or no listening starts.
        this.cryptoObject = crypto;
    }

    public void show(FragmentManager sFragment) {
        show(sFragment, "fingerprint_dialog");
    }

    @Override
    public void hide() {
        stopListening();
        dismiss();
    }

    private void stopListening() {
        // stop listening for a fingerprint
        CancellationSignal signal = fingerprintCallback.cancellationSignal;
        // The signal is null if listening never started or was already cancelled; then there is
        // nothing to cancel. Nulling it prevents a second cancel.
        if (signal != null) {
            fingerprintCallback.cancelled = true;
            signal.cancel();
            fingerprintCallback.cancellationSignal = null;
        }
    }
}
