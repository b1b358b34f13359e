/*
 * RSA helpers that parse a Base64-encoded X.509 public key and encrypt a string's bytes with that
 * key using OAEP padding. Each failure is logged under a fixed tag and then rethrown unchanged.
 */
package o;

import android.util.Base64;
import common.AppLogger;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaKeys {
    private static final String TAG;

    static {
        TAG = "RSAEncryptionUtil";
    }

    public static PublicKey parsePublicKey(String s) throws Exception {
        try {
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which
            // this catch does not log.
            byte[] decoded = Base64.decode(s, 0);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decoded);
            return KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
        } catch (NoSuchAlgorithmException e) {
            AppLogger.log(TAG, e.toString());
            throw e;
        } catch (InvalidKeySpecException e2) {
            AppLogger.log(TAG, e2.toString());
            throw e2;
        }
    }

    public static byte[] encrypt(String s, PublicKey publicKey) throws Exception {
        try {
            Cipher instance = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, publicKey);
            // Uses the platform default charset, UTF-8 on Android, and plaintext is limited to key
            // bytes minus 42 for SHA-1 OAEP; for example, a 2048-bit key allows 256 - 42 = 214
            // bytes.
            return instance.doFinal(s.getBytes());
        } catch (Exception e) {
            AppLogger.log(TAG, e.getMessage());
            throw e;
        }
    }
}
