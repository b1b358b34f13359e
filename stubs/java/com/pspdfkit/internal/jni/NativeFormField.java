// Stand-in for the PDF SDK's native core, which no registry serves; a form field of a document: its
// name. No document has form fields here.
package com.pspdfkit.internal.jni;

public class NativeFormField {
  private final String name;

  public NativeFormField(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
