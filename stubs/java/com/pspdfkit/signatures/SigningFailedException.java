// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.signatures;

import com.pspdfkit.exceptions.PSPDFKitException;

public class SigningFailedException extends PSPDFKitException {
  public SigningFailedException(Throwable cause) {
    super("Signing failed", cause);
  }
}
