// Stand-in for the PDF SDK, which no registry serves; an electronic signature a user drew or typed:
// its signer's name.
package com.pspdfkit.signatures;

public class Signature {
  public final String signerName;

  public Signature(String signerName) {
    this.signerName = signerName;
  }

  @Override
  public String toString() {
    return "Signature{signerName=" + signerName + "}";
  }
}
