// Stand-in for the PDF SDK, which no registry serves; the signature picker dialog, with the store of
// saved signatures (kept in memory).
package com.pspdfkit.ui.signatures;

import androidx.appcompat.app.AppCompatDialogFragment;

public class SignaturePickerFragment extends AppCompatDialogFragment {
  private final ElectronicSignatureFragment.SignatureStorage signatureStorage = new ElectronicSignatureFragment.SignatureStorage();

  public ElectronicSignatureFragment.SignatureStorage getSignatureStorage() {
    return signatureStorage;
  }

  /** A callback of the dialog, with the dialog it belongs to. */
  public static class effectTypeIsVoIP {
    public final SignaturePickerFragment this$0;

    public effectTypeIsVoIP(SignaturePickerFragment fragment) {
      this.this$0 = fragment;
    }
  }
}
