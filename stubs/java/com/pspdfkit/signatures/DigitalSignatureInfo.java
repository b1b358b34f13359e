// Stand-in for the PDF SDK, which no registry serves; the digital signature of a signature form field:
// its signer's name and its contents.
package com.pspdfkit.signatures;

public class DigitalSignatureInfo {
  public final String name;
  /** The signature's contents (null when unsigned). */
  public byte[] native_onBookmarkMouseUpEvent;

  public DigitalSignatureInfo(String name) {
    this.name = name;
  }
}
