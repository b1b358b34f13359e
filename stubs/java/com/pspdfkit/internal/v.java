// Stand-in for the PDF SDK, which no registry serves; its string builder helper.
package com.pspdfkit.internal;

public final class v {
  private v() {
  }

  /** A builder that starts with the given text. */
  public static StringBuilder a(String start) {
    return new StringBuilder(start);
  }
}
