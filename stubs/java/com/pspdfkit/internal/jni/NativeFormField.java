// Stand-in for the PDF SDK's native core, which no registry serves; a form field of a document: its
// name. No document has form fields here.
package com.pspdfkit.internal.jni;

public class NativeFormField {
  private final String name;

  public NativeFormField(String name) {
    this.name = name;
  }

  private String editingContents = "";

  /** The text being edited in a text field. */
  public String getEditingContents() {
    return editingContents;
  }

  /** The ids of the ink and stamp signatures over a widget (none: no document has any here). */
  public java.util.ArrayList<Integer> getOverlappingInkAndStampSignatureIds(int widgetId) {
    return new java.util.ArrayList<>();
  }

  public String getName() {
    return name;
  }
}
