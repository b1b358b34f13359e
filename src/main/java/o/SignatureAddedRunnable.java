/*
 * RxJava action run once a signature is handled: it logs a debug line when the added flag is true,
 * then hands the signature to the listener's onSignaturePicked. All three values are captured by
 * the constructor and copied to locals before use.
 */
package o;

import com.pspdfkit.signatures.Signature;
import com.pspdfkit.ui.signatures.ElectronicSignatureFragment;
import com.pspdfkit.utils.PdfLog;

public final class SignatureAddedRunnable implements io.reactivex.functions.Action {
    private ElectronicSignatureFragment.native_onBookmarkMouseUpEvent listener;
    private boolean added;
    private Signature signature;

    @Override
    public final void run() {
        ElectronicSignatureFragment.native_onBookmarkMouseUpEvent listener = this.listener;
        boolean added = this.added;
        Signature signature = this.signature;
        if (added) {
            PdfLog.d("PSPDFKit.ElectronicSignatureFragment", "Successfully added signature to the signature storage: " + signature, new Object[0]);
        }
        // Reached whether or not added is true, so the listener gets the signature even when
        // nothing was logged.
        listener.onSignaturePicked(signature);
    }

    public SignatureAddedRunnable(ElectronicSignatureFragment.native_onBookmarkMouseUpEvent listener, boolean added, Signature signature) {
        this.listener = listener;
        this.added = added;
        this.signature = signature;
    }
}
