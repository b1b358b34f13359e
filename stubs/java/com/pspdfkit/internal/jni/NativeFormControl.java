// Stand-in for the PDF SDK's native core, which no registry serves; a form field's control: the
// selected option indexes of a choice field, kept in memory.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public class NativeFormControl {
  private ArrayList<Integer> selectedIndexes = new ArrayList<>();

  public ArrayList<Integer> getSelectedIndexes() {
    return new ArrayList<>(selectedIndexes);
  }

  public boolean setSelectedIndexes(ArrayList<Integer> indexes) {
    selectedIndexes = new ArrayList<>(indexes);
    return true;
  }
}
