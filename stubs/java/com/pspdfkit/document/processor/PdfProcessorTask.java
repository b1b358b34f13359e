// Stand-in for the PDF SDK, which no registry serves; a task of the document processor (only what
// is done with annotations is described here).
package com.pspdfkit.document.processor;

public class PdfProcessorTask {
  public enum AnnotationProcessingMode {
    KEEP,
    PRINT,
    DELETE
  }

  /** One change of a task, applied to the native configuration of a processor run. */
  public interface effectTypeIsVoIP {
    com.pspdfkit.internal.jni.NativeProcessorConfiguration BuiltInFictitiousFunctionClassFactory(com.pspdfkit.internal.jni.NativeProcessorConfiguration configuration);
  }

  /** Checks a colour given to a page colour adjustment: it must be opaque. */
  public static void BuiltInFictitiousFunctionClassFactory(com.pspdfkit.internal.jni.NativeProcessorConfiguration configuration, int color) {
    if ((color >>> 24) != 0xFF) {
      throw new IllegalArgumentException("Page colours must be opaque.");
    }
  }
}
