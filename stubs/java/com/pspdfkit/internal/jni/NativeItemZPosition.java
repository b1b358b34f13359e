// Stand-in for the PDF SDK's native core, which no registry serves; whether merged content goes under
// or over the page content, in the order of PageZOrder.
package com.pspdfkit.internal.jni;

public enum NativeItemZPosition {
  BACKGROUND,
  FOREGROUND
}
