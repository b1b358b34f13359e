// Stand-in for the PDF SDK, which no registry serves; its collection helper: a set of page indexes
// as the native core takes it.
package com.pspdfkit.internal;

import java.util.HashSet;
import java.util.Set;

public final class jq {
  private jq() {
  }

  public static HashSet<Integer> a(Set<Integer> pages) {
    return new HashSet<>(pages);
  }
}
