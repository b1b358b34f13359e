/*
 * Runnable that asks the input method manager to show the soft keyboard for the stored view.
 */
package o;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowSoftInputRunnable implements Runnable {
   private View view;

   public ShowSoftInputRunnable(View view) {
      this.view = view;
   }

   /**
    * Flag 1 is InputMethodManager.SHOW_IMPLICIT.
    */
   @Override
   public final void run() {
      ((InputMethodManager)this.view.getContext().getSystemService("input_method")).showSoftInput(this.view, 1);
   }
}
