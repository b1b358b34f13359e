// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.document.processor;

import com.pspdfkit.exceptions.PSPDFKitException;

public class PdfProcessorException extends PSPDFKitException {
  public PdfProcessorException(String message) {
    super(message);
  }
}
