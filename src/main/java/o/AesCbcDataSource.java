/*
 * Decrypts an upstream media stream with AES in CBC mode with PKCS7 padding, using the key and IV
 * given at construction. open builds a new decrypting Cipher and wraps the upstream source in a
 * LazyOpenInputStream, then in a CipherInputStream, and forces the lazy stream's opener to run
 * before returning. read then pulls already decrypted bytes through that stream. The URI, response
 * headers and transfer listeners come straight from the upstream source. close drops the cipher
 * stream and closes the upstream source only when a stream was set.
 */
package o;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import android.net.Uri;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AesCbcDataSource implements DataSource {
    private CipherInputStream cipherStream;
    private final byte[] iv;
    private final byte[] key;
    private final DataSource upstream;

    public AesCbcDataSource(DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Cipher aesCipher;
        IvParameterSpec ivParameterSpec;
        try {
            // A new Cipher is made on each open, so every open decrypts from the start of the IV
            // chain instead of going on from an earlier session.
            aesCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        SecretKey key = new SecretKeySpec(this.key, "AES");
        ivParameterSpec = new IvParameterSpec(iv);
        try {
            // Mode 2 is Cipher.DECRYPT_MODE; init fails with InvalidKeyException if the key length
            // is not a valid AES size, such as 16, 24 or 32 bytes.
            aesCipher.init(2, key, ivParameterSpec);
            LazyOpenInputStream lazyOpenInputStream = 
                    new LazyOpenInputStream(this.upstream, dataSpec);

            cipherStream = new CipherInputStream(lazyOpenInputStream, aesCipher);
            // Open the upstream source once before decrypted data is read
            if (!lazyOpenInputStream.opened) {
                lazyOpenInputStream.opener.open(lazyOpenInputStream.index);
                lazyOpenInputStream.opened = true;
            }
            // Returning -1 reports the length as unknown, so the caller keeps reading until read
            // signals end of input.
            return -1;
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // CipherInputStream holds back the final block until padding is checked, so a call can
        // return fewer bytes than asked even before the end.
        int realBytesRead = this.cipherStream.read(buffer, offset, length);
        // Any negative count from the cipher stream is passed on as -1, the end-of-input result.
        if (realBytesRead < 0) {
            return -1;
        }

        return realBytesRead;
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void close() throws IOException {
        // The null check makes close a no-op when no stream was set or close already ran, so the
        // upstream source is closed at most once per open.
        if (this.cipherStream != null) {
            this.cipherStream = null;
            this.upstream.close();
        }
    }
}
