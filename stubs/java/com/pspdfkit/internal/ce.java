// Stand-in for the PDF SDK, which no registry serves; its keyboard helpers.
package com.pspdfkit.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

  /**
   * Sets the soft-input mode of the window of the context's activity and answers the mode it had
   * (48, adjust-nothing, when the context has no activity).
   */
  public static int a(Context context, int mode) {
    Context current = context;
    while (current instanceof ContextWrapper && !(current instanceof Activity)) {
      current = ((ContextWrapper) current).getBaseContext();
    }
    if (!(current instanceof Activity)) {
      return 48;
    }
    android.view.Window window = ((Activity) current).getWindow();
    int previous = window.getAttributes().softInputMode;
    window.setSoftInputMode(mode);
    return previous;
  }

  /** Takes the focus (and so the keyboard's target) away from a view. */
  public static void e(View view) {
    view.clearFocus();
  }

  /** Told when the soft keyboard is shown or hidden. */
  public interface e {
    void a(boolean visible);
  }
}
