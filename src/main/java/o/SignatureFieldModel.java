/*
 * Signature form field element that reports FormType.SIGNATURE, exposes its SignatureFieldData,
 * and finds an ink or stamp signature annotation overlapping the field. Both signature-info
 * accessors run a license check first and throw InvalidPSPDFKitLicenseException when it fails.
 */
package o;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.forms.FormType;
import com.pspdfkit.internal.ld;
import com.pspdfkit.internal.s1;
import com.pspdfkit.internal.uf;
import com.pspdfkit.signatures.DigitalSignatureInfo;

import java.util.ArrayList;

public class SignatureFieldModel extends FieldElement {
    @Override
    public final FormType getType() {
        return FormType.SIGNATURE;
    }

    SignatureFieldModel(SignatureFieldData signatureFieldData, FieldWidget formFieldContext) {
        super(signatureFieldData, formFieldContext);
    }

    public final FieldAnnotation findSignatureAnnotation() {
        ld internalDocument = element.document.getInternalDocument();
        // Without an internal document there is nothing to search, so the lookup returns null.
        if (internalDocument == null) {
            return null;
        }
        // Asks the native form field for the ids of ink and stamp signatures that overlap this
        // field.
        ArrayList<Integer> overlappingInkAndStampSignatureIds = ((SignatureFieldData) super.getFieldData()).fieldHandle.getNativeFormField().getOverlappingInkAndStampSignatureIds(element.properties.a(0, Integer.MIN_VALUE).intValue());
        // An empty list means no overlapping signature, so null is returned.
        if (overlappingInkAndStampSignatureIds.isEmpty()) {
            return null;
        }
        // Only the first overlapping id is used; any further ids are ignored.
        return ((s1) internalDocument.c()).getAnnotation(element.properties.a(1, Integer.MIN_VALUE).intValue(), overlappingInkAndStampSignatureIds.get(0).intValue());
    }

    /**
     * Returns the same cast field data as the other methods, but with no license check.
     */
    public final SignatureFieldData getFormField() {
        return (SignatureFieldData) super.getFieldData();
    }

    public final DigitalSignatureInfo getSignatureInfo() {
        SignatureFieldData fieldData = (SignatureFieldData) super.getFieldData();
        // The check runs before any signature data is read, so a failing check never returns
        // signatureInfo.
        if (!uf.j().f()) {
            throw new InvalidPSPDFKitLicenseException("Retrieving digital signature information of a form field requires the digital signature feature in your license.");
        }
        return fieldData.signatureInfo;
    }

    public final boolean hasSignatureContents() {
        SignatureFieldData fieldData = (SignatureFieldData) super.getFieldData();
        if (!uf.j().f()) {
            throw new InvalidPSPDFKitLicenseException("Retrieving digital signature information of a form field requires the digital signature feature in your license.");
        }
        // Contents count as present only for a non-null, non-empty array; null or zero length
        // gives false.
        byte[] contents = fieldData.signatureInfo.native_onBookmarkMouseUpEvent;
        if (contents == null || contents.length == 0) {
            return false;
        }
        return true;
    }
}
