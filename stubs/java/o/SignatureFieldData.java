// Stand-in for the PDF SDK, which no registry serves; a signature form field: its native handle and
// its digital signature's info.
package o;

public class SignatureFieldData extends BaseField {
    public final FieldDelegate fieldHandle;
    public final com.pspdfkit.signatures.DigitalSignatureInfo signatureInfo;

    public SignatureFieldData(FieldDelegate delegate, com.pspdfkit.signatures.DigitalSignatureInfo signatureInfo) {
        super(delegate);
        this.fieldHandle = delegate;
        this.signatureInfo = signatureInfo;
    }
}
