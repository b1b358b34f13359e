// Stand-in for the PDF SDK's native core, which no registry serves; the control of a form field's
// buttons (check boxes, radio buttons): which of its buttons are selected, kept in memory.
package com.pspdfkit.internal.jni;

import java.util.HashSet;
import java.util.Set;

public class NativeFormControl {
  private final Set<Integer> selected = new HashSet<>();

  public boolean isButtonSelected(int index) {
    return selected.contains(index);
  }

  public boolean selectButton(int index) {
    return selected.add(index);
  }

  public boolean deselectButton(int index) {
    return selected.remove(index);
  }
}
