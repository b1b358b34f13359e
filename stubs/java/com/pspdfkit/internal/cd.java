// Stand-in for the PDF SDK, which no registry serves; the part of an annotation's native record that
// holds its quadrilaterals (the text markup rectangles).
package com.pspdfkit.internal;

import java.util.ArrayList;
import java.util.List;

public class cd {
  private List<rk> quadrilaterals;

  public List<rk> getQuadrilaterals() {
    return quadrilaterals == null ? null : new ArrayList<>(quadrilaterals);
  }

  public void setQuadrilaterals(List<rk> quadrilaterals) {
    this.quadrilaterals = new ArrayList<>(quadrilaterals);
  }
}
