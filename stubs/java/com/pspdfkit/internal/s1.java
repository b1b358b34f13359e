// Stand-in for the PDF SDK, which no registry serves; a document's annotation store, which finds an
// annotation by page and object number. No document has annotations in the core here, so none is found.
package com.pspdfkit.internal;

import o.FieldAnnotation;

public class s1 {
  public FieldAnnotation getAnnotation(int pageIndex, int objectNumber) {
    return null;
  }
}
