// Stand-in for the PDF SDK, which no registry serves; its keyboard helpers.
package com.pspdfkit.internal;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ce {
  private ce() {
  }

  /** Hides the soft keyboard shown for a view. */
  public static void c(View view) {
    InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (manager != null) {
      manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
}
