// Stand-in for the PDF SDK, which no registry serves; turns search compare options into the native
// core's flags.
package com.pspdfkit.internal;

import com.pspdfkit.document.search.CompareOptions;
import com.pspdfkit.internal.jni.NativeCompareOptionsFlags;

import java.util.EnumSet;

public final class eg {
  private eg() {
  }

  public static EnumSet<NativeCompareOptionsFlags> a(EnumSet<CompareOptions> options) {
    EnumSet<NativeCompareOptionsFlags> flags = EnumSet.noneOf(NativeCompareOptionsFlags.class);
    for (CompareOptions option : options) {
      flags.add(NativeCompareOptionsFlags.valueOf(option.name()));
    }
    return flags;
  }
}
