/*
 * Prepares an encrypt-and-decrypt Android Keystore key for fingerprint unlock and gives the host
 * presenter a cipher built on it. The constructor generates an AES-CBC key with PKCS7 padding
 * under the alias lock_key, and the key requires user authentication. initCipher then reads that
 * key back from AndroidKeyStore and puts a cipher into encrypt mode. Only when that succeeds is a
 * CryptoObject wrapping the cipher handed to the presenter. Key-generation failures are logged and
 * leave the presenter without a CryptoObject.
 */
package app;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;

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

import common.Logger;
import o.FingerprintHost;
import o.LockManager;

public final class FingerprintPresenter implements FingerprintHost.Listener {
    private static final String TAG = "FingerprintPresenter";
    private Cipher cipher;
    private LockManager callback;
    private FingerprintHost.Presenter listener;

    public FingerprintPresenter(LockManager callback, FingerprintHost.Presenter listener) {
        this.callback = callback;
        this.listener = listener;
        try {
            // The default-type key store is loaded but not kept. The key is read back later from
            // AndroidKeyStore instead.
            KeyStore.getInstance(KeyStore.getDefaultType()).load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purposes 3: encrypt and decrypt.
            keyGenerator.init(new KeyGenParameterSpec.Builder("lock_key", 3)
                    .setBlockModes("CBC")
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings("PKCS7Padding")
                    .build());
            keyGenerator.generateKey();
            // initCipher returns false when the cipher transformation is unavailable, and then no
            // CryptoObject is set.
            if (initCipher()) {
                listener.setCryptoObject(new FingerprintManager.CryptoObject(this.cipher));
            }
        } catch (NoSuchProviderException | NoSuchAlgorithmException | KeyStoreException | IOException
                | CertificateException | InvalidAlgorithmParameterException e) {
            Logger.debug(TAG, "Fingerprint auth is not available, was not able to generate a key ".concat(String.valueOf(e)));
        }
    }

    private boolean initCipher() {
        SecretKey secretKey;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            secretKey = (SecretKey) keyStore.getKey("lock_key", null);
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException e) {
            // This RuntimeException escapes the constructor, because the constructor's catch
            // clause lists only checked exceptions.
            throw new RuntimeException("Failed to init Cipher", e);
        }
        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. An InvalidKeyException is rethrown instead of being
            // reported as false.
            this.cipher.init(1, secretKey);
            return true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            return false;
        } catch (InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }
}
