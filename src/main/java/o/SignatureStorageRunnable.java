/*
 * An Action that, when run, may save a signature through the storage of the
 * SignaturePickerFragment reached through the holder's this$0 reference. All three fields are set
 * once in the constructor and copied into locals at the start of run. When shouldStore is false,
 * run does nothing, so the holder is never touched.
 */
package o;

import com.pspdfkit.signatures.Signature;
import com.pspdfkit.ui.signatures.SignaturePickerFragment;

public final class SignatureStorageRunnable implements io.reactivex.functions.Action {

    /**
     * Must be non-null whenever shouldStore is true, because run dereferences it in that case.
     */
    private SignaturePickerFragment.effectTypeIsVoIP fragmentHolder;
    private boolean shouldStore;
    private Signature signature;

    public SignatureStorageRunnable(SignaturePickerFragment.effectTypeIsVoIP fragmentHolder,
                                    boolean shouldStore,
                                    Signature signature) {
        this.fragmentHolder = fragmentHolder;
        this.shouldStore = shouldStore;
        this.signature = signature;
    }

    @Override public final void run() throws Exception {
        SignaturePickerFragment.effectTypeIsVoIP fragmentHolder = this.fragmentHolder;
        boolean shouldStore = this.shouldStore;
        Signature signature = this.signature;

        // Hands the signature to the fragment's signature storage only when requested.
        if (shouldStore) {
            // Any exception from getting the storage or from the call leaves run, as its throws
            // clause allows.
            fragmentHolder.this$0.getSignatureStorage().BuiltInFictitiousFunctionClassFactory(signature);
        }
    }
}
