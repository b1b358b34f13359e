// Stand-in for the PDF SDK, which no registry serves; the digital signature of a signature form field:
// its signer's name.
package com.pspdfkit.signatures;

public class DigitalSignatureInfo {
  public final String name;

  public DigitalSignatureInfo(String name) {
    this.name = name;
  }
}
