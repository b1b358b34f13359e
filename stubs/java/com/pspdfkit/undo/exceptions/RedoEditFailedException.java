// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.undo.exceptions;

import com.pspdfkit.exceptions.PSPDFKitException;

public class RedoEditFailedException extends PSPDFKitException {
  public RedoEditFailedException(String message) {
    super(message);
  }
}
