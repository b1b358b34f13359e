// Stand-in for the PDF SDK, which no registry serves; a task of the document processor (only what
// is done with annotations is described here).
package com.pspdfkit.document.processor;

public class PdfProcessorTask {
  public enum AnnotationProcessingMode {
    KEEP,
    PRINT,
    DELETE
  }
}
