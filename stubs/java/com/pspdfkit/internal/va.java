// Stand-in for the PDF SDK, which no registry serves; its string builder helper: appends a value, a
// character and a text.
package com.pspdfkit.internal;

public final class va {
  private va() {
  }

  public static StringBuilder a(StringBuilder builder, String value, char c, String text) {
    return builder.append(value).append(c).append(text);
  }
}
