package common;

import android.hardware.fingerprint.FingerprintManager;

import androidx.fragment.app.Fragment;

/**
 * Contract between the fingerprint dialog view and its listener. The listener's onEvent carries no
 * event data.
 */
public interface FingerprintDialogContract {
    public interface DialogView{

        /**
         * Hide the dialog view
         */
        void hide();

        /**
         * Set the {@link FingerprintManager.CryptoObject} to authenticate with.
         */
        void setCryptoObject(FingerprintManager.CryptoObject cryptoObject);

        /**
         * Return the parent fragment of the {@link DialogView}.
         */
        Fragment getParentView();
    }

    interface Listener{

        /**
         * Notifies this listener of an event.
         */
        void onEvent();

    }

}
