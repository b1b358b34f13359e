// Stand-in for the PDF SDK's native core, which no registry serves; the control of a form field: which
// of its buttons (check boxes, radio buttons) are selected, and the selected option indexes of a
// choice field, kept in memory.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class NativeFormControl {
  private final Set<Integer> selected = new HashSet<>();
  private ArrayList<Integer> selectedIndexes = new ArrayList<>();

  public boolean isButtonSelected(int index) {
    return selected.contains(index);
  }

  public boolean selectButton(int index) {
    return selected.add(index);
  }

  public boolean deselectButton(int index) {
    return selected.remove(index);
  }

  public ArrayList<Integer> getSelectedIndexes() {
    return new ArrayList<>(selectedIndexes);
  }

  public boolean setSelectedIndexes(ArrayList<Integer> indexes) {
    selectedIndexes = new ArrayList<>(indexes);
    return true;
  }
}
