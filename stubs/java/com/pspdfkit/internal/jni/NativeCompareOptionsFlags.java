// Stand-in for the PDF SDK's native core, which no registry serves; how search text is compared.
package com.pspdfkit.internal.jni;

public enum NativeCompareOptionsFlags {
  CASE_INSENSITIVE,
  DIACRITIC_INSENSITIVE,
  SMART_SEARCH
}
