// Stand-in for the PDF SDK, which no registry serves; the colour picker view of the property inspector:
// a palette that tells its listener the picked colour (the stand-in shows no palette).
package com.pspdfkit.internal.views.picker;

import android.content.Context;
import android.view.View;

public class a {
  /** Told the colour picked in a picker. */
  public interface a_2 {
    void a(a picker, int color);
  }

  private final View view;
  private a_2 listener;

  public a(Context context) {
    this.view = new View(context);
  }

  public View getView() {
    return view;
  }

  public void setListener(a_2 listener) {
    this.listener = listener;
  }
}
