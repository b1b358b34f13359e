// Stand-in for the PDF SDK, which no registry serves; thrown where a feature is not covered by the
// licence.
package com.pspdfkit.exceptions;

public class InvalidPSPDFKitLicenseException extends PSPDFKitException {
  public InvalidPSPDFKitLicenseException(String message) {
    super(message);
  }
}
