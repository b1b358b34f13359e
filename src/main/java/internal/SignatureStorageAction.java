/*
 * Rx action that, when run, hands the captured signature list to
 * BuiltInFictitiousFunctionClassFactory on the signature storage, which it reaches through the
 * host's this$0 fragment. Whatever that call throws passes out of run, as the Action contract
 * allows.
 */
package internal;

import com.pspdfkit.ui.signatures.ElectronicSignatureFragment;

public final class SignatureStorageAction implements io.reactivex.functions.Action {

    private ElectronicSignatureFragment.native_onBookmarkMouseUpEvent host;
    private java.util.List signatures;

    public SignatureStorageAction(ElectronicSignatureFragment.native_onBookmarkMouseUpEvent host, java.util.List signatures) {
        this.host = host;
        this.signatures = signatures;
    }

    @Override
    public final void run() throws Exception {
        ElectronicSignatureFragment.native_onBookmarkMouseUpEvent host = this.host;
        java.util.List signatures = this.signatures;
        host.this$0.getSignatureStorage().BuiltInFictitiousFunctionClassFactory(signatures);
    }
}
