// Stand-in for the PDF SDK, which no registry serves; what validating a digital signature found.
package com.pspdfkit.signatures;

public class DigitalSignatureValidationResult {
  public enum ValidationStatus {
    VALID,
    WARNING,
    ERROR
  }

  public final ValidationStatus status;

  public DigitalSignatureValidationResult(ValidationStatus status) {
    this.status = status;
  }
}
