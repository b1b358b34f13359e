// Stand-in for the PDF SDK, which no registry serves; a source of values that hands each one to its
// registered callbacks. The stand-in's sources produce no values of their own.
package com.pspdfkit.internal;

public class di {
  private ld document;
  private com.pspdfkit.configuration.PdfConfiguration configuration;
  private Object onHideListener;

  /** Binds the source to a document and the configuration it is shown with. */
  public void a(ld document, com.pspdfkit.configuration.PdfConfiguration configuration) {
    this.document = document;
    this.configuration = configuration;
  }

  /** The listener told when the source's view is hidden. */
  public void setOnHideListener(Object listener) {
    this.onHideListener = listener;
  }

  /** Gets each value of a source. */
  public interface b {
    void a(di source, Object payload);
  }
}
