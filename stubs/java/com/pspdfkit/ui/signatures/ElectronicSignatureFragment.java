// Stand-in for the PDF SDK, which no registry serves; the electronic signature dialog, with the store
// of saved signatures (the app signs no documents, so the store only keeps them in memory).
package com.pspdfkit.ui.signatures;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ElectronicSignatureFragment extends AppCompatDialogFragment {
  private final SignatureStorage signatureStorage = new SignatureStorage();
  private OnSignaturePickedListener listener;

  /** Told the signature the user picked. */
  public interface OnSignaturePickedListener {
    void onSignaturePicked(com.pspdfkit.signatures.Signature signature);
  }

  public void setOnSignaturePickedListener(OnSignaturePickedListener listener) {
    this.listener = listener;
  }

  public SignatureStorage getSignatureStorage() {
    return signatureStorage;
  }

  /** The saved signatures. */
  public static class SignatureStorage {
    private final List<Object> signatures = new ArrayList<>();

    /** Saves the signatures. */
    public void BuiltInFictitiousFunctionClassFactory(List<?> toSave) {
      signatures.addAll(toSave);
    }

    /** Saves one signature. */
    public void BuiltInFictitiousFunctionClassFactory(com.pspdfkit.signatures.Signature signature) {
      signatures.add(signature);
    }
  }

  /** A callback of the dialog, with the dialog it belongs to. */
  public static class native_onBookmarkMouseUpEvent {
    public final ElectronicSignatureFragment this$0;

    public native_onBookmarkMouseUpEvent(ElectronicSignatureFragment fragment) {
      this.this$0 = fragment;
    }

    /** Tells the dialog's listener the picked signature. */
    public void onSignaturePicked(com.pspdfkit.signatures.Signature signature) {
      if (this$0.listener != null) {
        this$0.listener.onSignaturePicked(signature);
      }
    }
  }
}
