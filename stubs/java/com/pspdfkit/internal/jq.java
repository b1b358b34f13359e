// Stand-in for the PDF SDK, which no registry serves; its collection helper: a set of page indexes
// as the native core takes it.
package com.pspdfkit.internal;

import com.pspdfkit.datastructures.Range;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class jq {
  private jq() {
  }

  public static HashSet<Integer> a(Set<Integer> pages) {
    return new HashSet<>(pages);
  }

  /** A list of page ranges as the native core takes it. */
  public static ArrayList<Range> a(List<Range> ranges) {
    return ranges == null ? new ArrayList<>() : new ArrayList<>(ranges);
  }
}
