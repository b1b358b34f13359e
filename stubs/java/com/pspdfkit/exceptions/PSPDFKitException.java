// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.exceptions;

public class PSPDFKitException extends RuntimeException {
  public PSPDFKitException(String message) {
    super(message);
  }

  public PSPDFKitException(String message, Throwable cause) {
    super(message, cause);
  }
}
