/*
 * Starts validation of a PDF digital signature as an RxJava Single, rejecting a null argument and
 * a failed license check before any work is set up.
 */
package o;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.signatures.DigitalSignatureInfo;
import com.pspdfkit.signatures.DigitalSignatureValidationResult;

public final class SignatureValidator {
    public static io.reactivex.Single<DigitalSignatureValidationResult> validate(DigitalSignatureInfo digitalSignatureInfo) {
        if(digitalSignatureInfo == null) {
            throw new NullPointerException("digitalSignatureInfo may not be null.");
        } else if(!com.pspdfkit.internal.uf.j().f()) {
            throw new InvalidPSPDFKitLicenseException("Validating signatures of a PDF document requires the digital signature feature in your license.");
        } else {
            // fromCallable defers ValidationCallable until subscription and invokes it once per
            // subscriber.
            return io.reactivex.Single.fromCallable(new ValidationCallable(digitalSignatureInfo));
        }
    }
}
