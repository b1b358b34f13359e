/*
 * Sets up fingerprint unlocking for a lock screen. The constructor creates an AES key in the
 * Android keystore that needs user authentication, initializes an encrypting cipher with it and
 * gives the dialog a CryptoObject wrapping that cipher. initCipher fills the cipher field, and the
 * constructor then wraps it. When onEvent fires while the dialog sits on a lock view, the stored
 * attempt value is set, the fingerprint flag is saved, the dialog is hidden and the lock view is
 * dismissed.
 */
package o;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.prirero.android.PrireRoActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public final class FingerprintAuthenticator implements common.FingerprintDialogContract.Listener {
    private static final String TAG = "FingerprintPresenter";

    private LockRepository preferenceStore;

    private common.FingerprintDialogContract.DialogView dialog;

    private Cipher cipher;

    /**
     * Each construction regenerates the key under the same alias, replacing any earlier key.
     * Checked keystore and generator failures are only logged, and the dialog then gets no
     * CryptoObject. The RuntimeException that initCipher can throw is not caught here and escapes
     * the constructor.
     */
    public FingerprintAuthenticator(LockRepository preferenceStore, common.FingerprintDialogContract.DialogView dialog) {
        this.preferenceStore = preferenceStore;
        this.dialog = dialog;
        try {
            KeyStore keyStore = KeyStore.getInstance( KeyStore.getDefaultType());
            keyStore.load(null);

            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The key can encrypt and decrypt with CBC and PKCS7 padding, and the keystore refuses
            // to use it until the user has authenticated.
            keyGenerator.init(new KeyGenParameterSpec.Builder(
                    "lock_key",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();

            // A false result means the cipher transformation is unavailable, so the dialog gets no
            // CryptoObject.
            if (initCipher()) {
                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                dialog.setCryptoObject(cryptoObject);
            }
        } catch (NoSuchProviderException
                | NoSuchAlgorithmException
                | KeyStoreException
                | CertificateException
                | IOException
                | InvalidAlgorithmParameterException e) {
            android.util.Log.e(TAG, "Fingerprint auth is not available, was not able to generate a key " + e);
        }
    }

    /**
     * Reloads the key by its alias from the Android keystore and sets the cipher field to
     * AES/CBC/PKCS7 in encrypt mode. It returns false only when the transformation is missing. A
     * keystore failure, an unreadable key or a rejected key throws RuntimeException instead.
     */
    private boolean initCipher() {
        SecretKey key;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            key = (SecretKey) keyStore.getKey("lock_key", null);
        } catch ( KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            return false;
        } catch (InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Acts only when the dialog's parent is a lock view; in any other case the event is ignored.
     */
    @Override
    public void onEvent() {
        if (dialog.getParentView() != null
                && dialog.getParentView() instanceof LockContract.View) {
            // Stores -1 under appLeftAttempts in the encrypted appLockPreferences store before the
            // lock closes.
            app.Injection.getEncryptedPreferences("appLockPreferences").edit()
                    .putInt("appLeftAttempts", -1).apply();
            UnlockRequest lockSettings = preferenceStore.getUserData();
            // With no saved user data the flag is not persisted, but the dialog is still hidden
            // and the lock dismissed. The result of the save is ignored.
            if (lockSettings != null) {
                lockSettings.useFingerprint = true;
                preferenceStore.saveUserData(lockSettings, new LockRepository.Callback<UnlockRequest>() {
                    @Override
                    public void onResult(UnlockRequest saved) {
                    }
                });
            }
            // The dialog is hidden before the parent lock view is dismissed, and
            // shared.ReflectionCache.methodCache is cleared when dismissal calls back with the
            // activity.
            dialog.hide();
            ((LockContract.View) dialog.getParentView())
                    .dismiss(new LockContract.View.OnDismiss() {
                @Override
                public void onDismiss(PrireRoActivity activity) {
                    shared.ReflectionCache.methodCache.clear();
                }
            });
        }
    }

}
