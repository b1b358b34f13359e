package o;

import android.net.Uri;

/**
 * Listener for digital signing notifications.
 */
public interface DocumentSigningListener {

    /**
     * Receives the Uri of the signed output document.
     */
    void onDocumentSigned(Uri signedDocumentUri);

    void onSigningCancelled();

    /**
     * Carries the failure that ended signing.
     */
    void onDocumentSigningError(Throwable throwable);
}
