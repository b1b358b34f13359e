// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.undo.exceptions;

import com.pspdfkit.exceptions.PSPDFKitException;

public class UndoEditFailedException extends PSPDFKitException {
  public UndoEditFailedException(String message) {
    super(message);
  }
}
