// Stand-in for the PDF SDK's native core, which no registry serves; the flags of a text form field.
package com.pspdfkit.internal.jni;

public enum NativeFormTextFlags {
  MULTI_LINE,
  PASSWORD,
  DO_NOT_SPELL_CHECK,
  DO_NOT_SCROLL
}
