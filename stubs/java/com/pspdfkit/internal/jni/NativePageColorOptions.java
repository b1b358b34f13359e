// Stand-in for the PDF SDK's native core, which no registry serves; which page colours an adjustment
// changes.
package com.pspdfkit.internal.jni;

public enum NativePageColorOptions {
  STROKING,
  FILLING
}
