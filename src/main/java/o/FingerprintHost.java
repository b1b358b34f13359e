/*
 * Groups two nested contracts: an empty Listener marker, and a Presenter that accepts a
 * fingerprint crypto object and shows itself through a FragmentManager.
 */
package o;

import android.hardware.fingerprint.FingerprintManager;

import androidx.fragment.app.FragmentManager;

public interface FingerprintHost {

    public interface Listener {
    }

    public interface Presenter {
        void setCryptoObject(FingerprintManager.CryptoObject cryptoObject);

        void show(FragmentManager fragmentManager);
    }
}
