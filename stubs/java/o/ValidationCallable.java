// Stand-in for the PDF SDK, which no registry serves; validates a digital signature. The stand-in has
// no signature engine, so no signature can be found valid: the result is an error.
package o;

import com.pspdfkit.signatures.DigitalSignatureInfo;
import com.pspdfkit.signatures.DigitalSignatureValidationResult;

import java.util.concurrent.Callable;

public final class ValidationCallable implements Callable<DigitalSignatureValidationResult> {
    private final DigitalSignatureInfo info;

    public ValidationCallable(DigitalSignatureInfo info) {
        this.info = info;
    }

    @Override
    public DigitalSignatureValidationResult call() {
        return new DigitalSignatureValidationResult(DigitalSignatureValidationResult.ValidationStatus.ERROR);
    }
}
